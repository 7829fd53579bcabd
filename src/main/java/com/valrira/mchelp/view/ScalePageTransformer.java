package com.valrira.mchelp.view;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 画廊效果:两边的页面缩小
 */
public class ScalePageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.85f;

    @Override
    public void transformPage(View page, float position) {
        //有padding时position以页面左边到ViewPager内容左边的距离计算
        ViewPager pager = (ViewPager) page.getParent();
        if (pager != null && page.getWidth() > 0) {
            position = (float) (page.getLeft() - pager.getScrollX() - pager.getPaddingLeft()) / page.getWidth();
        }
        float scale = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.min(1f, Math.abs(position)));
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
