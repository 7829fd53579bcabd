package com.valrira.mchelp.bean;

import java.util.List;

public class HostDataBean {

    private List<SubjectBean> subject;
    private List<AdsBean> ads;
    private List<FreesBean> frees;
    private List<TemaisBean> temais;
    private List<ModuleEntity> module2;

    public List<SubjectBean> getSubject() {
        return subject;
    }

    public void setSubject(List<SubjectBean> subject) {
        this.subject = subject;
    }

    public List<AdsBean> getAds() {
        return ads;
    }

    public void setAds(List<AdsBean> ads) {
        this.ads = ads;
    }

    public List<FreesBean> getFrees() {
        return frees;
    }

    public void setFrees(List<FreesBean> frees) {
        this.frees = frees;
    }

    public List<TemaisBean> getTemais() {
        return temais;
    }

    public void setTemais(List<TemaisBean> temais) {
        this.temais = temais;
    }

    public List<ModuleEntity> getModule2() {
        return module2;
    }

    public void setModule2(List<ModuleEntity> module2) {
        this.module2 = module2;
    }

    public static class SubjectBean {

        private String id;
        private String subject;
        private String icon2x;
        private String icon3x;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSubject() {
            return subject;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public String getIcon2x() {
            return icon2x;
        }

        public void setIcon2x(String icon2x) {
            this.icon2x = icon2x;
        }

        public String getIcon3x() {
            return icon3x;
        }

        public void setIcon3x(String icon3x) {
            this.icon3x = icon3x;
        }
    }

    public static class AdsBean {

        private String type;
        private String id;
        private String img;
        private String title;
        private String linkurl;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getLinkurl() {
            return linkurl;
        }

        public void setLinkurl(String linkurl) {
            this.linkurl = linkurl;
        }
    }

    public static class FreesBean {

        private String id;
        private String pl_id;
        private String title;
        private String img;
        private int islearning;
        private int favourable;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPl_id() {
            return pl_id;
        }

        public void setPl_id(String pl_id) {
            this.pl_id = pl_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public int getIslearning() {
            return islearning;
        }

        public void setIslearning(int islearning) {
            this.islearning = islearning;
        }

        public int getFavourable() {
            return favourable;
        }

        public void setFavourable(int favourable) {
            this.favourable = favourable;
        }
    }

    public static class TemaisBean {

        private String id;
        private String title;
        private String pic_url;
        private String price;
        private String yprice;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPic_url() {
            return pic_url;
        }

        public void setPic_url(String pic_url) {
            this.pic_url = pic_url;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getYprice() {
            return yprice;
        }

        public void setYprice(String yprice) {
            this.yprice = yprice;
        }
    }

    public static class ModuleEntity {

        private String id;
        private String name;
        private List<ChaptersEntity> chapters;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<ChaptersEntity> getChapters() {
            return chapters;
        }

        public void setChapters(List<ChaptersEntity> chapters) {
            this.chapters = chapters;
        }

        public static class ChaptersEntity {

            private String id;
            private String cid;
            private String sid;
            private String mid;
            private String title;
            private String desc;
            private String img2;
            private String pic_url;
            private String price;
            private String yprice;
            private String q_num;
            private String videos;
            private String total_videos;
            private String version;
            private int buyers;
            private int have_buy;
            private int in_cart;
            private int posts;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCid() {
                return cid;
            }

            public void setCid(String cid) {
                this.cid = cid;
            }

            public String getSid() {
                return sid;
            }

            public void setSid(String sid) {
                this.sid = sid;
            }

            public String getMid() {
                return mid;
            }

            public void setMid(String mid) {
                this.mid = mid;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public String getImg2() {
                return img2;
            }

            public void setImg2(String img2) {
                this.img2 = img2;
            }

            public String getPic_url() {
                return pic_url;
            }

            public void setPic_url(String pic_url) {
                this.pic_url = pic_url;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getYprice() {
                return yprice;
            }

            public void setYprice(String yprice) {
                this.yprice = yprice;
            }

            public String getQ_num() {
                return q_num;
            }

            public void setQ_num(String q_num) {
                this.q_num = q_num;
            }

            public String getVideos() {
                return videos;
            }

            public void setVideos(String videos) {
                this.videos = videos;
            }

            public String getTotal_videos() {
                return total_videos;
            }

            public void setTotal_videos(String total_videos) {
                this.total_videos = total_videos;
            }

            public String getVersion() {
                return version;
            }

            public void setVersion(String version) {
                this.version = version;
            }

            public int getBuyers() {
                return buyers;
            }

            public void setBuyers(int buyers) {
                this.buyers = buyers;
            }

            public int getHave_buy() {
                return have_buy;
            }

            public void setHave_buy(int have_buy) {
                this.have_buy = have_buy;
            }

            public int getIn_cart() {
                return in_cart;
            }

            public void setIn_cart(int in_cart) {
                this.in_cart = in_cart;
            }

            public int getPosts() {
                return posts;
            }

            public void setPosts(int posts) {
                this.posts = posts;
            }
        }
    }
}
