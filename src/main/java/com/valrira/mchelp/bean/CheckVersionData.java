package com.valrira.mchelp.bean;

public class CheckVersionData {

    private String version;  //最新版本名
    private String url;      //最新版本的安装包地址

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
