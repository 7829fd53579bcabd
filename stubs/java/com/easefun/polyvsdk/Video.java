// Stand-in for the PolyV video SDK (not served): a video's description. No PolyV server can be
// reached here, so every vid is described the same way: three definitions and a ten minute
// length; the file size grows with the definition. loadVideo answers on the main looper.
package com.easefun.polyvsdk;

import android.os.Handler;
import android.os.Looper;

public class Video {

    // 时长（秒）
    public static final int DURATION_SECONDS = 600;
    // 清晰度个数
    public static final int DF_NUM = 3;
    // 流畅清晰度的文件大小（字节）
    private static final long BASE_FILE_SIZE = 20L * 1024 * 1024;

    public interface OnVideoLoaded {
        void onloaded(Video video);
    }

    private final String vid;

    private Video(String vid) {
        this.vid = vid;
    }

    public static void loadVideo(final String vid, final OnVideoLoaded listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onloaded(new Video(vid));
            }
        });
    }

    public String getVid() {
        return vid;
    }

    public int getDfNum() {
        return DF_NUM;
    }

    // 时长（秒）
    public String getDuration() {
        return String.valueOf(DURATION_SECONDS);
    }

    // 指定清晰度的文件大小（字节）
    public long getFileSize(int bitRate) {
        return fileSizeOf(bitRate);
    }

    static long fileSizeOf(int bitRate) {
        return BASE_FILE_SIZE * Math.max(1, bitRate);
    }
}
