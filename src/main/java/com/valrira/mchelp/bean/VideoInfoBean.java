package com.valrira.mchelp.bean;

public class VideoInfoBean {

    private String id;
    private String sid;
    private String mid;
    /**
     * String values such as cid must be compared with equals rather than ==, since two equal
     * strings need not be the same object.
     */
    private String cid;
    private String cc_id;
    private String title;
    private String cc_category;
    private String videourl;
    private String timelen;
    private Object copyright;
    private String description;
    private String keywords;
    /**
     * credits, lock_credits and ques_credits are strings, and Integer.parseInt on a null or
     * non-numeric value throws NumberFormatException, so check the value before parsing it.
     */
    private String credits;
    private String lock_credits;
    private String ques_credits;
    private String pic_url;
    /**
     * plays, like and share are strings too, so sorting by them as text puts "10" before "9".
     */
    private String plays;
    private String disorder;
    private String q_num;
    private String questions;
    /**
     * These is-prefixed fields and status are strings, so a test compares text with equals, and an
     * unset value is null, not 0.
     */
    private String isdel;
    private String istry;
    private String isexercise;
    private String status;
    /**
     * Object rather than String, so the value is whatever was stored, possibly null; check it with
     * instanceof before casting.
     */
    private Object last_playtime;
    /**
     * create_time and update_time are kept as unparsed strings; this class does no date parsing or
     * time zone handling.
     */
    private String create_time;
    private String update_time;
    private String pl_id;
    private String isfree;
    /**
     * An Object here, unlike the String img in other beans, so passing it where text is expected
     * needs a check and a cast, or String.valueOf, which turns null into the text "null".
     */
    private Object img;
    private String file;
    private Object freeorder;
    private String like;
    private String share;
    private String difficulty;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getCc_id() {
        return cc_id;
    }

    public void setCc_id(String cc_id) {
        this.cc_id = cc_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCc_category() {
        return cc_category;
    }

    public void setCc_category(String cc_category) {
        this.cc_category = cc_category;
    }

    public String getVideourl() {
        return videourl;
    }

    public void setVideourl(String videourl) {
        this.videourl = videourl;
    }

    public String getTimelen() {
        return timelen;
    }

    public void setTimelen(String timelen) {
        this.timelen = timelen;
    }

    public Object getCopyright() {
        return copyright;
    }

    public void setCopyright(Object copyright) {
        this.copyright = copyright;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public String getCredits() {
        return credits;
    }

    public void setCredits(String credits) {
        this.credits = credits;
    }

    public String getLock_credits() {
        return lock_credits;
    }

    public void setLock_credits(String lock_credits) {
        this.lock_credits = lock_credits;
    }

    public String getQues_credits() {
        return ques_credits;
    }

    public void setQues_credits(String ques_credits) {
        this.ques_credits = ques_credits;
    }

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public String getPlays() {
        return plays;
    }

    public void setPlays(String plays) {
        this.plays = plays;
    }

    public String getDisorder() {
        return disorder;
    }

    public void setDisorder(String disorder) {
        this.disorder = disorder;
    }

    public String getQ_num() {
        return q_num;
    }

    public void setQ_num(String q_num) {
        this.q_num = q_num;
    }

    public String getQuestions() {
        return questions;
    }

    public void setQuestions(String questions) {
        this.questions = questions;
    }

    public String getIsdel() {
        return isdel;
    }

    public void setIsdel(String isdel) {
        this.isdel = isdel;
    }

    public String getIstry() {
        return istry;
    }

    public void setIstry(String istry) {
        this.istry = istry;
    }

    public String getIsexercise() {
        return isexercise;
    }

    public void setIsexercise(String isexercise) {
        this.isexercise = isexercise;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Object getLast_playtime() {
        return last_playtime;
    }

    public void setLast_playtime(Object last_playtime) {
        this.last_playtime = last_playtime;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getPl_id() {
        return pl_id;
    }

    public void setPl_id(String pl_id) {
        this.pl_id = pl_id;
    }

    public String getIsfree() {
        return isfree;
    }

    public void setIsfree(String isfree) {
        this.isfree = isfree;
    }

    /**
     * Returns the stored Object as is; a cast such as (String) getImg() throws ClassCastException
     * if another type was stored.
     */
    public Object getImg() {
        return img;
    }

    public void setImg(Object img) {
        this.img = img;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public Object getFreeorder() {
        return freeorder;
    }

    public void setFreeorder(Object freeorder) {
        this.freeorder = freeorder;
    }

    public String getLike() {
        return like;
    }

    public void setLike(String like) {
        this.like = like;
    }

    public String getShare() {
        return share;
    }

    public void setShare(String share) {
        this.share = share;
    }

    public String getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(String difficulty) {
        this.difficulty = difficulty;
    }

    /**
     * Reads the ppt field declared at the end of the class; Java lets methods use a field declared
     * after them, so where it is declared has no effect.
     */
    public Object getPpt() {
        return ppt;
    }

    public void setPpt(Object ppt) {
        this.ppt = ppt;
    }

    private Object ppt;

}
