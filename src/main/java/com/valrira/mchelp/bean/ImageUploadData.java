package com.valrira.mchelp.bean;

public class ImageUploadData {

    private String image;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
