package com.valrira.mchelp.bean;

import java.util.List;

public class FindMoreAppBean {

    private List<ListEntity> list;

    public List<ListEntity> getList() {
        return list;
    }

    public void setList(List<ListEntity> list) {
        this.list = list;
    }

    public static class ListEntity {

        private String img;
        private String desc;
        private String title;
        private String linkurl;
        private String on_line;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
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

        public String getOn_line() {
            return on_line;
        }

        public void setOn_line(String on_line) {
            this.on_line = on_line;
        }
    }
}
