package com.valrira.mchelp.bean;

public class RegisterBean {

    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
