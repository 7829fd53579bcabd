// Stand-in for the PolyV video SDK (not served): gesture on the video view (左半边下滑); start is true on
// the first report of a gesture, end on its last.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnGestureLeftDownListener {

    void callback(boolean start, boolean end);
}
