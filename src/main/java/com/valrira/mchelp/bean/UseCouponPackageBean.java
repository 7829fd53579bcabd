/*
 * Stores one package entry as plain fields with a setter and a getter each. Only getImg changes
 * its value: it turns an empty img into null, so callers test a single case, while every other
 * getter returns its field as stored. price is a string while yprice is an int, and video_num,
 * course_num and question_num are ints but buyer_num is a string.
 */
package com.valrira.mchelp.bean;

public class UseCouponPackageBean {

    private String buyer_num;
    private String img;
    private int onshelf;
    private String expiry_date;
    private int yprice;
    private String title;
    private int question_num;
    private int hide;
    private String price;
    private int video_num;
    private String id;
    private String desc_img;
    private String img2;
    private int course_num;
    private String desc;

    /**
     * Setters store their argument as given; setImg keeps an empty string, and the conversion
     * happens only on read.
     */
    public void setBuyer_num(String buyer_num) {
        this.buyer_num = buyer_num;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setOnshelf(int onshelf) {
        this.onshelf = onshelf;
    }

    public void setExpiry_date(String expiry_date) {
        this.expiry_date = expiry_date;
    }

    public void setYprice(int yprice) {
        this.yprice = yprice;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setQuestion_num(int question_num) {
        this.question_num = question_num;
    }

    public void setHide(int hide) {
        this.hide = hide;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setVideo_num(int video_num) {
        this.video_num = video_num;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setDesc_img(String desc_img) {
        this.desc_img = desc_img;
    }

    public void setImg2(String img2) {
        this.img2 = img2;
    }

    public void setCourse_num(int course_num) {
        this.course_num = course_num;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getBuyer_num() {
        return buyer_num;
    }

    /**
     * "".equals(img) never dereferences img, so a null img returns null, an empty string also
     * returns null, and any other text, even whitespace, is returned as is.
     */
    public String getImg() {
        return "".equals(img)?null:img;
    }

    public int getOnshelf() {
        return onshelf;
    }

    public String getExpiry_date() {
        return expiry_date;
    }

    public int getYprice() {
        return yprice;
    }

    public String getTitle() {
        return title;
    }

    public int getQuestion_num() {
        return question_num;
    }

    public int getHide() {
        return hide;
    }

    public String getPrice() {
        return price;
    }

    public int getVideo_num() {
        return video_num;
    }

    public String getId() {
        return id;
    }

    public String getDesc_img() {
        return desc_img;
    }

    /**
     * Unlike getImg, this has no empty-string check, so an empty img2 comes back as an empty
     * string.
     */
    public String getImg2() {
        return img2;
    }

    public int getCourse_num() {
        return course_num;
    }

    public String getDesc() {
        return desc;
    }
}
