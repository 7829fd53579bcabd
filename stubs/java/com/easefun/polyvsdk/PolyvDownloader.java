// Stand-in for the PolyV video SDK (not served): downloads one video in one definition. Nothing
// is fetched here: a started download reports onStart, then its progress in ten steps (one every
// 300 ms) up to the video's file size, then success, all on the main looper. stop() pauses it
// where it is, start() goes on from there, deleteVideo() drops it.
package com.easefun.polyvsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.easefun.polyvsdk.download.listener.IPolyvDownloaderProgressListener;
import com.easefun.polyvsdk.download.listener.IPolyvDownloaderStartListener;

public class PolyvDownloader {

    private static final int STEPS = 10;
    private static final long STEP_DELAY = 300;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final long total;

    private long current;
    private boolean downloading;
    private IPolyvDownloaderProgressListener progressListener;
    private IPolyvDownloaderStartListener startListener;

    // 下载一步
    private final Runnable stepTask = new Runnable() {
        @Override
        public void run() {
            if (!downloading) {
                return;
            }
            current = Math.min(total, current + total / STEPS);
            if (progressListener != null) {
                progressListener.onDownload(current, total);
            }
            if (current < total) {
                handler.postDelayed(this, STEP_DELAY);
            } else {
                downloading = false;
                if (progressListener != null) {
                    progressListener.onDownloadSuccess();
                }
            }
        }
    };

    PolyvDownloader(String vid, int bitRate) {
        this.total = Video.fileSizeOf(bitRate);
    }

    public void setPolyvDownloadProressListener(IPolyvDownloaderProgressListener listener) {
        this.progressListener = listener;
    }

    public void setPolyvDownloadStartListener(IPolyvDownloaderStartListener listener) {
        this.startListener = listener;
    }

    public void start() {
        if (downloading) {
            return;
        }
        downloading = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (startListener != null) {
                    startListener.onStart();
                }
            }
        });
        handler.postDelayed(stepTask, STEP_DELAY);
    }

    public void start(Context context) {
        start();
    }

    public void stop() {
        downloading = false;
        handler.removeCallbacks(stepTask);
    }

    public boolean isDownloading() {
        return downloading;
    }

    // 删除已下载的内容
    public void deleteVideo() {
        stop();
        current = 0;
    }
}
