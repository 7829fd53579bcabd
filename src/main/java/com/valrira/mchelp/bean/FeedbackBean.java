package com.valrira.mchelp.bean;

import java.util.List;

public class FeedbackBean {

    private int count;
    private List<SuggestBean> suggest;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<SuggestBean> getSuggest() {
        return suggest;
    }

    public void setSuggest(List<SuggestBean> suggest) {
        this.suggest = suggest;
    }

    public static class SuggestBean {

        private String content;
        private String create_time;
        private String reply;
        private List<String> images;
        private String submit_type;
        private String question_id;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getReply() {
            return reply;
        }

        public void setReply(String reply) {
            this.reply = reply;
        }

        public List<String> getImages() {
            return images;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }

        public String getSubmit_type() {
            return submit_type;
        }

        public void setSubmit_type(String submit_type) {
            this.submit_type = submit_type;
        }

        public String getQuestion_id() {
            return question_id;
        }

        public void setQuestion_id(String question_id) {
            this.question_id = question_id;
        }
    }
}
