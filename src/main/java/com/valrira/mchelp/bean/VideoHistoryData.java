package com.valrira.mchelp.bean;

public class VideoHistoryData {

    private String id;
    private String cid;
    private String title;
    private String chapter_title;
    private String img;
    private String create_time;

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

    public String getTitle() {
        return title;
    }

    public String getChapter_title() {
        return chapter_title;
    }

    public String getImg() {
        return img;
    }

    public String getCreate_time() {
        return create_time;
    }
}
