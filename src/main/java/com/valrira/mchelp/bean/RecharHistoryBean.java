package com.valrira.mchelp.bean;

public class RecharHistoryBean {
}
