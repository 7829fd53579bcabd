// Stand-in for CanRefresh (not served): what CanRefreshLayout asks of its header and footer views.
package com.canyinghao.canrefresh;

public interface RefreshHeader {

    // 回到初始状态
    void reset();

    // 刷新（加载）完成
    void complete();

    // 停止刷新（加载）动画
    void stop();

    // 开始刷新（加载）动画
    void start();

    // 手指拖动中，distanceY 为拉出的距离与视图高度之比
    void onPull(float distanceY);

    // 内容位移变化，distanceY 为位移像素
    void onScroll(float distanceY);

    // 作为头部（true）还是底部（false）使用
    void setIsHeaderOrFooter(boolean isHeader);
}
