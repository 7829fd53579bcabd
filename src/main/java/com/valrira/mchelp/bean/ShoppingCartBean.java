/*
 * Holds a shopping cart as plain data: a uid string and one ContentsBean, which keeps two lists,
 * chapters and packages, whose items share the ChaptersBean type. Nothing here computes or checks
 * values; each accessor reads or writes one field. Getters hand back the stored references, so a
 * list taken from getChapters or getPackages and changed by the caller changes the cart itself.
 * Fields start as null, or 0 for ints, until a setter or the ChaptersBean constructor fills them.
 */
package com.valrira.mchelp.bean;

import java.util.List;

public class ShoppingCartBean {

    private String uid;
    /**
     * Null until setContents is called, so getContents().getChapters() throws NullPointerException
     * on a fresh cart.
     */
    private ContentsBean contents;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public ContentsBean getContents() {
        return contents;
    }

    public void setContents(ContentsBean contents) {
        this.contents = contents;
    }

    /**
     * Static nested type, so it can be created without a ShoppingCartBean instance, as new
     * ShoppingCartBean.ContentsBean().
     */
    public static class ContentsBean {
        private List<ChaptersBean> chapters;
        /**
         * Its element type is ChaptersBean, the same as chapters, so one class describes the
         * entries of both lists.
         */
        private List<ChaptersBean> packages;

        public List<ChaptersBean> getChapters() {
            return chapters;
        }

        public void setChapters(List<ChaptersBean> chapters) {
            this.chapters = chapters;
        }

        public List<ChaptersBean> getPackages() {
            return packages;
        }

        public void setPackages(List<ChaptersBean> packages) {
            this.packages = packages;
        }

        /**
         * One cart line; this single type serves for entries in both lists of ContentsBean.
         */
        public static class ChaptersBean {

            private String total_videos;
            private String sname;
            private String id;
            private int qty;
            /**
             * Held as text while yprice is an int, so comparing the two needs a conversion by the
             * caller.
             */
            private String price;
            private String img;
            private String name;
            private int is_package;
            private int yprice;
            private String cids;
            private int count;
            private int videos;
            private int q_num;
            private int expire_day;

            /**
             * The only constructor, so new ChaptersBean() does not compile and every entry must be
             * built with all fourteen values, in the same order as the fields. Several int
             * parameters sit side by side (count, videos, q_num, expire_day), so swapping two of
             * them still compiles and silently stores values in the wrong fields.
             */
            public ChaptersBean(String total_videos, String sname,
                                String id, int qty, String price, String img,
                                String name, int is_package, int yprice, String cids,
                                int count, int videos, int q_num, int expire_day) {
                this.total_videos = total_videos;
                this.sname = sname;
                this.id = id;
                this.qty = qty;
                this.price = price;
                this.img = img;
                this.name = name;
                this.is_package = is_package;
                this.yprice = yprice;
                this.cids = cids;
                this.count = count;
                this.videos = videos;
                this.q_num = q_num;
                this.expire_day = expire_day;
            }

            public int getYprice() {
                return yprice;
            }

            public void setYprice(int yprice) {
                this.yprice = yprice;
            }

            public String getCids() {
                return cids;
            }

            public void setCids(String cids) {
                this.cids = cids;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public int getVideos() {
                return videos;
            }

            public void setVideos(int videos) {
                this.videos = videos;
            }

            public int getQ_num() {
                return q_num;
            }

            public void setQ_num(int q_num) {
                this.q_num = q_num;
            }

            public int getExpire_day() {
                return expire_day;
            }

            public void setExpire_day(int expire_day) {
                this.expire_day = expire_day;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public int getQty() {
                return qty;
            }

            public void setQty(int qty) {
                this.qty = qty;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getIs_package() {
                return is_package;
            }

            public void setIs_package(int is_package) {
                this.is_package = is_package;
            }

            public String getTotal_videos() {
                return total_videos;
            }

            public void setTotal_videos(String total_videos) {
                this.total_videos = total_videos;
            }

            public String getSname() {
                return sname;
            }

            public void setSname(String sname) {
                this.sname = sname;
            }
        }
    }
}
