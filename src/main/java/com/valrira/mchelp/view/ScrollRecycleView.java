package com.valrira.mchelp.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

/**
 * 能通知滑动方向的RecyclerView(向下滑动时隐藏悬浮按钮,向上滑动时显示)
 */
public class ScrollRecycleView extends RecyclerView {

    private ScrollDirectionListener scrollDirectionListener;
    private int lastDirection;

    public ScrollRecycleView(Context context) {
        super(context);
    }

    public void setOnScrollDirectionListener(ScrollDirectionListener listener) {
        this.scrollDirectionListener = listener;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (scrollDirectionListener == null || dy == 0) {
            return;
        }
        int direction = dy > 0 ? 1 : -1;
        if (direction == lastDirection) {
            return;
        }
        lastDirection = direction;
        if (direction > 0) {
            scrollDirectionListener.hideFab();
        } else {
            scrollDirectionListener.showFab();
        }
    }

    public interface ScrollDirectionListener {
        /**
         * 向下滑动(内容上移)
         */
        void hideFab();

        /**
         * 向上滑动
         */
        void showFab();
    }
}
