package com.valrira.mchelp.bean;

/**
 * 视频排行榜中的用户
 */
public class user {
}
