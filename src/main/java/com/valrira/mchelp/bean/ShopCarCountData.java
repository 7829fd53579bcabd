package com.valrira.mchelp.bean;

public class ShopCarCountData {

    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
