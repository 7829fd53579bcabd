// Stand-in for the PolyV video SDK (not served): the video is ready and starts playing.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnPreparedListener2 {

    void onPrepared();
}
