// Stand-in for CanRefresh (not served): a small pull-to-refresh / pull-to-load-more layout.
// Its children are found by role and position: a RefreshHeader view before the content is the
// header, the first other view is the content, a RefreshHeader view after it is the footer.
// Pulling the content down past the header's height refreshes, pulling it up past the footer's
// height loads more; refreshComplete()/loadMoreComplete() put it back.
package com.canyinghao.canrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class CanRefreshLayout extends ViewGroup {

    public interface OnRefreshListener {
        void onRefresh();
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private View headerView;
    private View contentView;
    private View footerView;

    private OnRefreshListener onRefreshListener;
    private OnLoadMoreListener onLoadMoreListener;

    private boolean refreshing;
    private boolean loadingMore;

    private final int touchSlop;
    private float downY;
    private boolean dragging;
    // 拖动方向：true 为下拉刷新，false 为上拉加载
    private boolean pullingDown;
    // 内容位移，下拉为正，上拉为负
    private int offset;

    public CanRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (contentView == null && child instanceof RefreshHeader) {
                headerView = child;
            } else if (contentView == null) {
                contentView = child;
            } else if (child instanceof RefreshHeader) {
                footerView = child;
            }
        }
        if (headerView != null) {
            ((RefreshHeader) headerView).setIsHeaderOrFooter(true);
        }
        if (footerView != null) {
            ((RefreshHeader) footerView).setIsHeaderOrFooter(false);
        }
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    public void refreshComplete() {
        if (!refreshing) {
            return;
        }
        refreshing = false;
        RefreshHeader header = (RefreshHeader) headerView;
        header.stop();
        header.complete();
        moveTo(0);
        header.reset();
    }

    public void loadMoreComplete() {
        if (!loadingMore) {
            return;
        }
        loadingMore = false;
        RefreshHeader footer = (RefreshHeader) footerView;
        footer.stop();
        footer.complete();
        moveTo(0);
        footer.reset();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        if (contentView != null) {
            measureChild(contentView, widthMeasureSpec, heightMeasureSpec);
            width = contentView.getMeasuredWidth();
            height = contentView.getMeasuredHeight();
        }
        if (headerView != null) {
            measureChild(headerView, widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        }
        if (footerView != null) {
            measureChild(footerView, widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = b - t - getPaddingBottom();
        if (contentView != null) {
            contentView.layout(left, top, left + contentView.getMeasuredWidth(), top + contentView.getMeasuredHeight());
        }
        // 头部在内容上方，底部在内容下方，平时都在可见区域外
        if (headerView != null) {
            headerView.layout(left, top - headerView.getMeasuredHeight(), left + headerView.getMeasuredWidth(), top);
        }
        if (footerView != null) {
            footerView.layout(left, bottom, left + footerView.getMeasuredWidth(), bottom + footerView.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (refreshing || loadingMore || contentView == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                checkDragStart(ev.getY() - downY);
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (refreshing || loadingMore || contentView == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // 内容不处理触摸时由这里接手
                downY = ev.getY();
                dragging = false;
                return canRefresh() || canLoadMore();
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    checkDragStart(ev.getY() - downY);
                    return true;
                }
                // 阻尼：位移为手指移动距离的一半
                int distance = (int) ((ev.getY() - downY) / 2);
                if (pullingDown) {
                    moveTo(Math.max(0, distance));
                    ((RefreshHeader) headerView).onPull(ratio(offset, headerView));
                } else {
                    moveTo(Math.min(0, distance));
                    ((RefreshHeader) footerView).onPull(ratio(-offset, footerView));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) {
                    return super.onTouchEvent(ev);
                }
                dragging = false;
                if (pullingDown && offset > 0 && offset >= headerView.getHeight()) {
                    startRefresh();
                } else if (!pullingDown && offset < 0 && -offset >= footerView.getHeight()) {
                    startLoadMore();
                } else {
                    moveTo(0);
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    // 移动超过阈值且内容已到顶（底）时开始拖动
    private void checkDragStart(float dy) {
        if (dy > touchSlop && canRefresh() && !contentView.canScrollVertically(-1)) {
            dragging = true;
            pullingDown = true;
        } else if (dy < -touchSlop && canLoadMore() && !contentView.canScrollVertically(1)) {
            dragging = true;
            pullingDown = false;
        }
    }

    private boolean canRefresh() {
        return headerView != null && onRefreshListener != null;
    }

    private boolean canLoadMore() {
        return footerView != null && onLoadMoreListener != null;
    }

    private void startRefresh() {
        refreshing = true;
        moveTo(headerView.getHeight());
        ((RefreshHeader) headerView).start();
        onRefreshListener.onRefresh();
    }

    private void startLoadMore() {
        loadingMore = true;
        moveTo(-footerView.getHeight());
        ((RefreshHeader) footerView).start();
        onLoadMoreListener.onLoadMore();
    }

    // 移动内容及头部、底部
    private void moveTo(int newOffset) {
        offset = newOffset;
        for (View view : new View[]{headerView, contentView, footerView}) {
            if (view != null) {
                view.setTranslationY(offset);
            }
        }
        if (offset >= 0 && headerView != null) {
            ((RefreshHeader) headerView).onScroll(offset);
        }
        if (offset <= 0 && footerView != null) {
            ((RefreshHeader) footerView).onScroll(offset);
        }
    }

    private static float ratio(int distance, View view) {
        return view.getHeight() == 0 ? 1f : (float) distance / view.getHeight();
    }
}
