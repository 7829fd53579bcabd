package com.canyinghao.canrefresh.cjktloading;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.canyinghao.canrefresh.RefreshHeader;
import com.valrira.mchelp.R;

/**
 * 列表下拉刷新的头部：逐帧动画
 */
public class CjktRefreshView extends FrameLayout implements RefreshHeader {
    private ImageView frameImage;
    private AnimationDrawable frameAnimation;

    public CjktRefreshView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CjktRefreshView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        addView(LayoutInflater.from(getContext()).inflate(R.layout.cjkt_refrsh_header, null));

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        frameImage = (ImageView) findViewById(R.id.iv_frame_ani);
        frameImage.setBackgroundResource(R.drawable.refresh_header);
        frameAnimation = (AnimationDrawable) frameImage.getBackground(); // 获取动画对象
    }

    @Override
    public void reset() {
        frameAnimation.stop();
        frameAnimation.selectDrawable(0);  // 回到第一帧
    }

    @Override
    public void complete() {

    }

    @Override
    public void stop() {
        frameAnimation.stop();  // 停止动画
    }

    @Override
    public void start() {
        frameAnimation.start();  // 启动动画
    }

    @Override
    public void onPull(float distanceY) {

    }

    @Override
    public void onScroll(float distanceY) {

    }

    @Override
    public void setIsHeaderOrFooter(boolean isHeader) {

    }
}
