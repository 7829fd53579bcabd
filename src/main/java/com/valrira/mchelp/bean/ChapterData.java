package com.valrira.mchelp.bean;

import java.util.List;

public class ChapterData {

    private List<VersionsBean> versions;
    private List<CourseBean> course;
    private List<PagckageBean> packages;
    private List<ModulesBean> modules;

    public List<VersionsBean> getVersions() {
        return versions;
    }

    public void setVersions(List<VersionsBean> versions) {
        this.versions = versions;
    }

    public List<CourseBean> getCourse() {
        return course;
    }

    public void setCourse(List<CourseBean> course) {
        this.course = course;
    }

    public List<PagckageBean> getPackages() {
        return packages;
    }

    public void setPackages(List<PagckageBean> packages) {
        this.packages = packages;
    }

    public List<ModulesBean> getModules() {
        return modules;
    }

    public void setModules(List<ModulesBean> modules) {
        this.modules = modules;
    }

    public static class VersionsBean {

        private int id;
        private String name;
        private List<GradesBean> grades;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<GradesBean> getGrades() {
            return grades;
        }

        public void setGrades(List<GradesBean> grades) {
            this.grades = grades;
        }

        public static class GradesBean {

            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }

    public static class CourseBean {

        private String id;
        private String cid;
        private String mid;
        private String title;
        private String description;
        private String pic_url;
        private String price;
        private String yprice;
        private String videos;
        private String total_videos;
        private String q_num;
        private int buyers;
        private int have_buy;
        private int in_cart;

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

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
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

        public String getQ_num() {
            return q_num;
        }

        public void setQ_num(String q_num) {
            this.q_num = q_num;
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
    }

    /**
     * 课程中心里的套餐，与套餐列表的套餐相同
     */
    public static class PagckageBean extends com.valrira.mchelp.bean.PagckageBean {
    }

    public static class ModulesBean {

        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
