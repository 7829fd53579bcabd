package com.valrira.mchelp.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VideoDetailBean {

    private String title;
    private String pic_url;
    private String author;
    private String desc;
    private String price;
    private String yprice;
    private int is_buy;
    private int in_cart;
    private int last_study;
    private int user_star;
    private int complete_video;
    private int complete_question;
    private String video_num;
    private String total_video_num;
    private String question_num;
    private String star;
    private String buyer_num;
    private ExerciseBean exercise;
    private TryVideoBean try_video;
    private List<VideosBean> videos;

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

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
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

    public int getIs_buy() {
        return is_buy;
    }

    public void setIs_buy(int is_buy) {
        this.is_buy = is_buy;
    }

    public int getIn_cart() {
        return in_cart;
    }

    public void setIn_cart(int in_cart) {
        this.in_cart = in_cart;
    }

    public int getLast_study() {
        return last_study;
    }

    public void setLast_study(int last_study) {
        this.last_study = last_study;
    }

    public int getUser_star() {
        return user_star;
    }

    public void setUser_star(int user_star) {
        this.user_star = user_star;
    }

    public int getComplete_video() {
        return complete_video;
    }

    public void setComplete_video(int complete_video) {
        this.complete_video = complete_video;
    }

    public int getComplete_question() {
        return complete_question;
    }

    public void setComplete_question(int complete_question) {
        this.complete_question = complete_question;
    }

    public String getVideo_num() {
        return video_num;
    }

    public void setVideo_num(String video_num) {
        this.video_num = video_num;
    }

    public String getTotal_video_num() {
        return total_video_num;
    }

    public void setTotal_video_num(String total_video_num) {
        this.total_video_num = total_video_num;
    }

    public String getQuestion_num() {
        return question_num;
    }

    public void setQuestion_num(String question_num) {
        this.question_num = question_num;
    }

    public String getStar() {
        return star;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public String getBuyer_num() {
        return buyer_num;
    }

    public void setBuyer_num(String buyer_num) {
        this.buyer_num = buyer_num;
    }

    public ExerciseBean getExercise() {
        return exercise;
    }

    public void setExercise(ExerciseBean exercise) {
        this.exercise = exercise;
    }

    public TryVideoBean getTry_video() {
        return try_video;
    }

    public void setTry_video(TryVideoBean try_video) {
        this.try_video = try_video;
    }

    public List<VideosBean> getVideos() {
        return videos;
    }

    public void setVideos(List<VideosBean> videos) {
        this.videos = videos;
    }

    public static class ExerciseBean {

        private String id;
        private String q_num;
        @SerializedName("do")
        private String doX;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getQ_num() {
            return q_num;
        }

        public void setQ_num(String q_num) {
            this.q_num = q_num;
        }

        public String getDoX() {
            return doX;
        }

        public void setDoX(String doX) {
            this.doX = doX;
        }
    }

    public static class TryVideoBean {

        private String pl_id;

        public String getPl_id() {
            return pl_id;
        }

        public void setPl_id(String pl_id) {
            this.pl_id = pl_id;
        }
    }

    public static class VideosBean {

        private String vid;
        private String pl_id;
        private String title;
        private String img;
        private String desc;
        private String isfree;
        private String is_complete;
        private String last_position;
        private String question_num;
        private String dateline;
        private String like;
        private int liked;
        private int complete_question;
        private String rate_rate;
        private String user_credits;
        private String total_cridits;

        public String getVid() {
            return vid;
        }

        public void setVid(String vid) {
            this.vid = vid;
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

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getIsfree() {
            return isfree;
        }

        public void setIsfree(String isfree) {
            this.isfree = isfree;
        }

        public String getIs_complete() {
            return is_complete;
        }

        public void setIs_complete(String is_complete) {
            this.is_complete = is_complete;
        }

        public String getLast_position() {
            return last_position;
        }

        public void setLast_position(String last_position) {
            this.last_position = last_position;
        }

        public String getQuestion_num() {
            return question_num;
        }

        public void setQuestion_num(String question_num) {
            this.question_num = question_num;
        }

        public String getDateline() {
            return dateline;
        }

        public void setDateline(String dateline) {
            this.dateline = dateline;
        }

        public String getLike() {
            return like;
        }

        public void setLike(String like) {
            this.like = like;
        }

        public int getLiked() {
            return liked;
        }

        public void setLiked(int liked) {
            this.liked = liked;
        }

        public int getComplete_question() {
            return complete_question;
        }

        public void setComplete_question(int complete_question) {
            this.complete_question = complete_question;
        }

        public String getRate_rate() {
            return rate_rate;
        }

        public void setRate_rate(String rate_rate) {
            this.rate_rate = rate_rate;
        }

        public String getUser_credits() {
            return user_credits;
        }

        public void setUser_credits(String user_credits) {
            this.user_credits = user_credits;
        }

        public String getTotal_cridits() {
            return total_cridits;
        }

        public void setTotal_cridits(String total_cridits) {
            this.total_cridits = total_cridits;
        }
    }
}
