// Stand-in for the PolyV video SDK (not served): playback begins after the preload.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnPreloadPlayListener {

    void onPlay();
}
