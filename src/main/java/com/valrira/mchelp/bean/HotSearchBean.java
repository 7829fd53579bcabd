package com.valrira.mchelp.bean;

import java.util.List;

public class HotSearchBean {

    private List<String> hot_keywords;

    public List<String> getHot_keywords() {
        return hot_keywords;
    }

    public void setHot_keywords(List<String> hot_keywords) {
        this.hot_keywords = hot_keywords;
    }
}
