// Stand-in for the PolyV video SDK (not served): downloads one video in one definition. Nothing
// is fetched from a video host: a started download reports onStart, then writes the video's file
// (of its file size, in PolyvSDKClient's download folder) in ten steps, one every 300 ms, reporting
// each step's progress, then success, all on the main looper. A file that cannot be written
// reports a failure. stop() pauses it where it is, start() goes on from there, deleteVideo() drops
// it and removes its file.
package com.easefun.polyvsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.easefun.polyvsdk.download.listener.IPolyvDownloaderProgressListener;
import com.easefun.polyvsdk.download.listener.IPolyvDownloaderStartListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class PolyvDownloader {

    private static final int STEPS = 10;
    private static final long STEP_DELAY = 300;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String vid;
    private final int bitRate;
    private final long total;

    private long current;
    private boolean downloading;
    // 下载写入的文件（第一次开始时定在当时的下载目录）
    private File file;
    private IPolyvDownloaderProgressListener progressListener;
    private IPolyvDownloaderStartListener startListener;

    // 下载一步：把这一步的内容写到文件末尾
    private final Runnable stepTask = new Runnable() {
        @Override
        public void run() {
            if (!downloading) {
                return;
            }
            long next = Math.min(total, current + total / STEPS);
            try {
                append(next - current);
            } catch (IOException e) {
                downloading = false;
                if (progressListener != null) {
                    progressListener.onDownloadFail(new PolyvDownloaderErrorReason());
                }
                return;
            }
            current = next;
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
        this.vid = vid;
        this.bitRate = bitRate;
        this.total = Video.fileSizeOf(bitRate);
    }

    private void append(long length) throws IOException {
        file.getParentFile().mkdirs();
        byte[] buffer = new byte[64 * 1024];
        try (FileOutputStream out = new FileOutputStream(file, true)) {
            for (long left = length; left > 0; left -= buffer.length) {
                out.write(buffer, 0, (int) Math.min(left, buffer.length));
            }
        }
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
        if (file == null) {
            file = new File(PolyvSDKClient.getInstance().getDownloadDir(), vid + "_" + bitRate + ".mp4");
        }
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

    // 删除已下载的内容和它的文件
    public void deleteVideo() {
        stop();
        current = 0;
        if (file != null) {
            file.delete();
            file = null;
        }
    }
}
