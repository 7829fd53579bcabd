package com.valrira.mchelp.view;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * 查看大图:可双指缩放、双击放大/还原、放大后拖动,
 * 并能从缩略图位置放大显示(animateFrom)、缩回到缩略图位置(animateTo)
 */
public class PhotoView extends AppCompatImageView {

    private static final float MAX_SCALE = 3f;
    private static final long ANIM_DURATION = 300;

    private boolean zoomEnabled;
    private float scale = 1f;
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public PhotoView(Context context) {
        super(context);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                setZoom(scale * detector.getScaleFactor());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                setZoom(scale > 1f ? 1f : 2f);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (scale > 1f) {
                    float maxX = getWidth() * (scale - 1) / 2;
                    float maxY = getHeight() * (scale - 1) / 2;
                    setTranslationX(Math.max(-maxX, Math.min(maxX, getTranslationX() - distanceX)));
                    setTranslationY(Math.max(-maxY, Math.min(maxY, getTranslationY() - distanceY)));
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 开启缩放
     */
    public void enable() {
        zoomEnabled = true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!zoomEnabled) {
            return super.onTouchEvent(event);
        }
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        //放大时不让ViewPager翻页
        getParent().requestDisallowInterceptTouchEvent(scale > 1f || event.getPointerCount() > 1);
        return true;
    }

    private void setZoom(float newScale) {
        scale = Math.max(1f, Math.min(MAX_SCALE, newScale));
        setPivotX(getWidth() / 2f);
        setPivotY(getHeight() / 2f);
        setScaleX(scale);
        setScaleY(scale);
        if (scale == 1f) {
            setTranslationX(0);
            setTranslationY(0);
        }
    }

    /**
     * 取得图片控件在屏幕上的位置和大小
     */
    public static PhotoInfo getImageInfo(ImageView imageView) {
        int[] location = new int[2];
        imageView.getLocationOnScreen(location);
        PhotoInfo info = new PhotoInfo();
        info.left = location[0];
        info.top = location[1];
        info.width = imageView.getWidth();
        info.height = imageView.getHeight();
        return info;
    }

    /**
     * 从缩略图的位置放大到全屏
     */
    public void animateFrom(final PhotoInfo info) {
        post(new Runnable() {
            @Override
            public void run() {
                resetZoom();
                toInfo(info);
                animate().translationX(0).translationY(0).scaleX(1f).scaleY(1f)
                        .setDuration(ANIM_DURATION).withEndAction(new Runnable() {
                            @Override
                            public void run() {
                                resetZoom();
                            }
                        }).start();
            }
        });
    }

    /**
     * 缩回到缩略图的位置,结束后执行onEnd
     */
    public void animateTo(PhotoInfo info, final Runnable onEnd) {
        resetZoom();
        int[] location = new int[2];
        getLocationOnScreen(location);
        float sx = getWidth() == 0 ? 1f : (float) info.width / getWidth();
        float sy = getHeight() == 0 ? 1f : (float) info.height / getHeight();
        setPivotX(0);
        setPivotY(0);
        animate().translationX(info.left - location[0]).translationY(info.top - location[1])
                .scaleX(sx).scaleY(sy).setDuration(ANIM_DURATION).withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        onEnd.run();
                        resetZoom();
                    }
                }).start();
    }

    //把控件变换到缩略图的位置
    private void toInfo(PhotoInfo info) {
        int[] location = new int[2];
        getLocationOnScreen(location);
        setPivotX(0);
        setPivotY(0);
        setTranslationX(info.left - location[0]);
        setTranslationY(info.top - location[1]);
        setScaleX(getWidth() == 0 ? 1f : (float) info.width / getWidth());
        setScaleY(getHeight() == 0 ? 1f : (float) info.height / getHeight());
    }

    private void resetZoom() {
        animate().cancel();
        scale = 1f;
        setScaleX(1f);
        setScaleY(1f);
        setTranslationX(0);
        setTranslationY(0);
    }
}
