/*
 * Stores one course entry as plain fields, with a setter and a getter for each; no method computes
 * or checks anything. The price fields mprice, yprice, price and y_mprice are strings. The counts
 * are mixed: buyers, posts and have_buy are ints, but videos, total_videos and q_num are strings,
 * so callers must parse before doing arithmetic. Until set, string fields read null and int fields
 * read 0.
 */
package com.valrira.mchelp.bean;

public class UseCouponCourseBean {

    /**
     * An int, so an unset value reads 0 and cannot be told apart from an explicit 0.
     */
    private int have_buy;
    private String mprice;
    private int buyers;
    private String mid;
    private String yprice;
    private String videos;
    private String title;
    private String total_videos;
    private int posts;
    private String version;
    private String sid;
    /**
     * Integer.parseInt on a null or non-numeric price throws NumberFormatException, so check the
     * text before parsing it.
     */
    private String price;
    private String id;
    private String pic_url;
    private String y_mprice;
    /**
     * A string here, while ShoppingCartBean.ChaptersBean stores its q_num as an int, so moving a
     * value between the two needs a conversion.
     */
    private String q_num;
    private String img2;
    private String desc;

    public void setHave_buy(int have_buy) {
        this.have_buy = have_buy;
    }

    public void setMprice(String mprice) {
        this.mprice = mprice;
    }

    public void setBuyers(int buyers) {
        this.buyers = buyers;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public void setYprice(String yprice) {
        this.yprice = yprice;
    }

    public void setVideos(String videos) {
        this.videos = videos;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotal_videos(String total_videos) {
        this.total_videos = total_videos;
    }

    public void setPosts(int posts) {
        this.posts = posts;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public void setY_mprice(String y_mprice) {
        this.y_mprice = y_mprice;
    }

    public void setQ_num(String q_num) {
        this.q_num = q_num;
    }

    public void setImg2(String img2) {
        this.img2 = img2;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * The getters come after the setters and return each field as stored, with no default put in
     * place of a null string.
     */
    public int getHave_buy() {
        return have_buy;
    }

    public String getMprice() {
        return mprice;
    }

    public int getBuyers() {
        return buyers;
    }

    public String getMid() {
        return mid;
    }

    public String getYprice() {
        return yprice;
    }

    public String getVideos() {
        return videos;
    }

    public String getTitle() {
        return title;
    }

    public String getTotal_videos() {
        return total_videos;
    }

    public int getPosts() {
        return posts;
    }

    public String getVersion() {
        return version;
    }

    public String getSid() {
        return sid;
    }

    public String getPrice() {
        return price;
    }

    public String getId() {
        return id;
    }

    public String getPic_url() {
        return pic_url;
    }

    public String getY_mprice() {
        return y_mprice;
    }

    public String getQ_num() {
        return q_num;
    }

    public String getImg2() {
        return img2;
    }

    public String getDesc() {
        return desc;
    }
}
