// Stand-in for the PolyV video SDK (not served): the older name of the download progress listener,
// the same callbacks as IPolyvDownloaderProgressListener.
package com.easefun.polyvsdk;

import com.easefun.polyvsdk.download.listener.IPolyvDownloaderProgressListener;

public interface PolyvDownloadProgressListener extends IPolyvDownloaderProgressListener {
}
