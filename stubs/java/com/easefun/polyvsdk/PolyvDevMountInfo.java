// Stand-in for the PolyV video SDK (not served): the storages a download can go to, answered from
// the real filesystem. The removable SD card is the one the system names in SECONDARY_STORAGE.
package com.easefun.polyvsdk;

import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import java.io.File;

public class PolyvDevMountInfo {

    private static final PolyvDevMountInfo INSTANCE = new PolyvDevMountInfo();

    private PolyvDevMountInfo() {
    }

    public static PolyvDevMountInfo getInstance() {
        return INSTANCE;
    }

    // 外置SD卡目录，没有时为空串
    public String getExternalSDCardPath() {
        String secondary = System.getenv("SECONDARY_STORAGE");
        if (TextUtils.isEmpty(secondary)) {
            return "";
        }
        for (String path : secondary.split(":")) {
            File dir = new File(path);
            if (dir.isDirectory() && dir.canWrite()) {
                return path;
            }
        }
        return "";
    }

    // 内置SD卡目录
    public String getInternalSDCardPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    public long getSDCardTotalSpace() {
        String path = getExternalSDCardPath();
        return TextUtils.isEmpty(path) ? 0 : new StatFs(path).getTotalBytes();
    }

    public long getSDCardAvailSpace() {
        String path = getExternalSDCardPath();
        return TextUtils.isEmpty(path) ? 0 : new StatFs(path).getAvailableBytes();
    }

    public static long getTotalInternalMemorySize() {
        return new StatFs(Environment.getDataDirectory().getPath()).getTotalBytes();
    }

    public static long getAvailableInternalMemorySize() {
        return new StatFs(Environment.getDataDirectory().getPath()).getAvailableBytes();
    }
}
