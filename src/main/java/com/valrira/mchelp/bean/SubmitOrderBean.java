package com.valrira.mchelp.bean;

public class SubmitOrderBean {

    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
