package com.valrira.mchelp.view;

/**
 * 图片在屏幕上的位置和大小,用于PhotoView的放大/缩回动画
 */
public class PhotoInfo {

    int left;
    int top;
    int width;
    int height;
}
