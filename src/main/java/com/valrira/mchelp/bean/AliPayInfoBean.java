package com.valrira.mchelp.bean;

public class AliPayInfoBean {
}
