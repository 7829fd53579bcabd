// Stand-in for the PolyV video SDK (not served): a video view as a media controller is given it.
package com.easefun.polyvsdk.video;

public interface IPolyvVideoView {
}
