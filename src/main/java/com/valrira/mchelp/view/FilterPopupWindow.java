package com.valrira.mchelp.view;

import android.graphics.Rect;
import android.view.View;
import android.widget.PopupWindow;

/**
 * 筛选弹窗:显示在锚点下方,铺满锚点以下的屏幕
 */
public class FilterPopupWindow extends PopupWindow {

    public FilterPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    @Override
    public void showAsDropDown(View anchor) {
        Rect rect = new Rect();
        anchor.getGlobalVisibleRect(rect);
        int height = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
        setHeight(height);
        super.showAsDropDown(anchor);
    }
}
