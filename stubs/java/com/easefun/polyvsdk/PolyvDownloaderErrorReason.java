// Stand-in for the PolyV video SDK (not served): why a download failed. The stand-in downloader
// does not fail, so it carries nothing.
package com.easefun.polyvsdk;

public class PolyvDownloaderErrorReason {
}
