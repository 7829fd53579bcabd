// Stand-in for the PolyV video SDK (not served): gesture on the video view (右半边上滑); start is true on
// the first report of a gesture, end on its last.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnGestureRightUpListener {

    void callback(boolean start, boolean end);
}
