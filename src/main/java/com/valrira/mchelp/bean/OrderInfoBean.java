package com.valrira.mchelp.bean;

import java.util.List;

public class OrderInfoBean {

    private String price;
    private int coins;
    private List<OrderCommonBean> orders;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getCoins() {
        return coins;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    public List<OrderCommonBean> getOrders() {
        return orders;
    }

    public void setOrders(List<OrderCommonBean> orders) {
        this.orders = orders;
    }

    public static class OrderCommonBean {

        private String name;
        private String img;
        private String validity;
        private String price;
        private String yprice;
        private int is_package;
        private int count;
        private int videos;
        private int q_num;
        private List<String> chapters;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getValidity() {
            return validity;
        }

        public void setValidity(String validity) {
            this.validity = validity;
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

        public int getIs_package() {
            return is_package;
        }

        public void setIs_package(int is_package) {
            this.is_package = is_package;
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

        public List<String> getChapters() {
            return chapters;
        }

        public void setChapters(List<String> chapters) {
            this.chapters = chapters;
        }
    }
}
