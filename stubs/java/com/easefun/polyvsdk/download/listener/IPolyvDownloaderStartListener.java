// Stand-in for the PolyV video SDK (not served): told when a video download starts.
package com.easefun.polyvsdk.download.listener;

public interface IPolyvDownloaderStartListener {

    void onStart();
}
