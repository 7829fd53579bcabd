package com.valrira.mchelp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * 可展开的布局:布局中第一个子View为头部,第二个子View为展开的菜单部分
 */
public class CustomExpandableLayout extends LinearLayout {

    private View itemLayoutView;
    private View menuLayoutView;
    private FrameLayout menuContainer;

    public CustomExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        itemLayoutView = getChildAt(0);
        menuLayoutView = getChildAt(1);
        //菜单部分放进一个容器中,展开/收起只改变容器
        menuContainer = new FrameLayout(getContext());
        removeView(menuLayoutView);
        menuContainer.addView(menuLayoutView);
        addView(menuContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        menuContainer.setVisibility(GONE);
    }

    public View getItemLayoutView() {
        return itemLayoutView;
    }

    public View getMenuLayoutView() {
        return menuLayoutView;
    }

    public View getMenuContainerLayout() {
        return menuContainer;
    }

    public boolean isOpened() {
        return menuContainer.getVisibility() == VISIBLE;
    }

    public void open() {
        menuContainer.setVisibility(VISIBLE);
    }

    public void close() {
        menuContainer.setVisibility(GONE);
    }

    public void closeImmediately() {
        close();
    }

    /**
     * 收起并恢复容器的高度,下次展开时重新按内容计算
     */
    public void closeAndReset() {
        close();
        menuContainer.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        menuContainer.requestLayout();
    }
}
