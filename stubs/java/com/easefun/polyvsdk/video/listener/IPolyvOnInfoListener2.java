// Stand-in for the PolyV video SDK (not served): player information, e.g. buffering start (701)
// and end (702).
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnInfoListener2 {

    boolean onInfo(int what, int extra);
}
