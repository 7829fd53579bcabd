package com.valrira.mchelp.bean;

public class ShopCarAddData {

    private int exist;

    public int getExist() {
        return exist;
    }

    public void setExist(int exist) {
        this.exist = exist;
    }
}
