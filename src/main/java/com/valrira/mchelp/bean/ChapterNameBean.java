package com.valrira.mchelp.bean;

public class ChapterNameBean {
}
