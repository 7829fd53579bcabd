// Stand-in for the PolyV video SDK (not served): the base of a playback control panel that a
// PolyvVideoView is given; the app's own MediaController fills it in.
package com.easefun.polyvsdk.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public abstract class PolyvBaseMediaController extends FrameLayout {

    public PolyvBaseMediaController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract boolean isShowing();

    public abstract void setAnchorView(View view);

    public abstract void setMediaPlayer(IPolyvVideoView player);

    public abstract void show();

    // timeout 毫秒后自动隐藏
    public abstract void show(int timeout);

    public abstract void hide();
}
