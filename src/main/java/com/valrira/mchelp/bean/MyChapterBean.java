package com.valrira.mchelp.bean;

import java.util.List;

public class MyChapterBean {

    private List<ModulesBean> modules;
    private List<CourseBean> course;

    public List<ModulesBean> getModules() {
        return modules;
    }

    public void setModules(List<ModulesBean> modules) {
        this.modules = modules;
    }

    public List<CourseBean> getCourse() {
        return course;
    }

    public void setCourse(List<CourseBean> course) {
        this.course = course;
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

    public static class CourseBean {

        private String cid;
        private String sid;
        private String mid;
        private String title;
        private String img;
        private String videos;
        private String total_videos;
        private String total_questions;
        private int complete_videos;
        private int complete_questions;
        private int expire_day;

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

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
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

        public String getTotal_questions() {
            return total_questions;
        }

        public void setTotal_questions(String total_questions) {
            this.total_questions = total_questions;
        }

        public int getComplete_videos() {
            return complete_videos;
        }

        public void setComplete_videos(int complete_videos) {
            this.complete_videos = complete_videos;
        }

        public int getComplete_questions() {
            return complete_questions;
        }

        public void setComplete_questions(int complete_questions) {
            this.complete_questions = complete_questions;
        }

        public int getExpire_day() {
            return expire_day;
        }

        public void setExpire_day(int expire_day) {
            this.expire_day = expire_day;
        }
    }
}
