/*
 * Downloads an app update APK in the background and then starts its install. onStart runs on the
 * main thread for each start request and checks the static downloadState: it shows a toast while a
 * download is running, installs the file already downloaded, or otherwise queues the intent.
 * onHandleIntent, on IntentService's worker thread, streams apkUrl over HttpURLConnection into the
 * public Downloads folder and updates one ongoing notification as the percentage changes. On
 * success it sets state 2, marks the notification complete, clears the cache and launches the
 * installer; on failure it resets the state to 0.
 */
package com.valrira.mchelp.service;

import android.app.IntentService;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.widget.Toast;

import storage.CacheUtils;

import com.valrira.mchelp.R;
import com.valrira.mchelp.utils.AppUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class UpDataService extends IntentService {

    private String apkPath;
    /**
     * Static, so the value outlives a single service instance for as long as the process lives;
     * onCreate still resets it to 0 whenever the service is created.
     */
    private static int downloadState;//下载状态：0 未开始，1 下载中，2 已下载

    public UpDataService() {
        super("UpDataService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        downloadState = 0;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onStart(Intent intent, int startId) {
        // IntentService.onStartCommand calls onStart, so this check runs before anything is
        // queued. Only state 0 reaches super.onStart, which hands the intent to onHandleIntent.
        if (downloadState == 1) {
            //正在下载，不重复下载
            Toast.makeText(this, "更新已在进行，请稍后", Toast.LENGTH_SHORT).show();
        } else if (downloadState == 2) {
            //下载完成未安装
            AppUtils.installApk(this, new File(apkPath));
        } else {
            super.onStart(intent, startId);
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Log.e("TAG", "onHandleIntent");
        downloadState = 1;
        String versionName = intent.getStringExtra("versionName");
        String apkUrl = intent.getStringExtra("apkUrl");
        Log.e("TAG", "arkurl" + apkUrl);
        try {
            // For example, "2.1.0" becomes "2_1_0", giving mchelp_2_1_0.apk. A missing versionName
            // extra makes replace throw; the exception is caught, and the null then concatenates
            // to mchelp_null.apk.
            versionName = versionName.replace(".", "_");
        } catch (Exception e) {
            e.printStackTrace();
            versionName = null;
        }
        String fileName = "mchelp_" + versionName + ".apk";
        apkPath = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath(), fileName).getAbsolutePath();
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.mipmap.icon_logo)
                .setContentTitle("mchelp正在下载...").setContentText("已下载0%").setOngoing(true);

        // The same notification id is used for every progress update, for completion and for the
        // cancel in onDestroy, so each notify replaces the earlier notification.
        notificationManager.notify(31415926, builder.build());

        BufferedInputStream bis = null;
        BufferedOutputStream fbos = null;
        boolean downloaded = false;
        try {
            fbos = new BufferedOutputStream(new FileOutputStream(new File(apkPath)));
            URL url = new URL(apkUrl);
            HttpURLConnection httpConnection = (HttpURLConnection) url.openConnection();
            httpConnection.setRequestMethod("GET");
            httpConnection.setDoInput(true);
            httpConnection.setDoOutput(false);
            httpConnection.connect();
            int responseCode = httpConnection.getResponseCode();
            // Any status other than 200 skips the copy and leaves downloaded false, so the state
            // returns to 0.
            if (responseCode == HttpURLConnection.HTTP_OK) {
                int len;//本次读取的长度
                int tempLen = 0;//累加的长度
                int size = httpConnection.getContentLength();
                int tempPercent = 0;//记录已经通知的下载进度值
                byte[] bufTemp = new byte[8192];
                bis = new BufferedInputStream(httpConnection.getInputStream());//输入流
                while ((len = bis.read(bufTemp)) != -1) {
                    tempLen = tempLen + len;
                    fbos.write(bufTemp, 0, len);
                    fbos.flush();
                    // The percentage is cumulative bytes over Content-Length, truncated to an int.
                    // For example, 4096 of 8192 bytes gives 50.
                    int percent = (int) (((float) tempLen / size) * 100);

                    // Notifying only when the whole-number percent changes means one update per
                    // distinct value instead of one per 8 KB chunk.
                    if (percent != tempPercent) {
                        builder.setProgress(100, percent, false);
                        builder.setContentText("已下载 " + percent + " %");
                        notificationManager.notify(31415926, builder.build());
                        tempPercent = percent;
                    }

                }
                downloaded = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (bis != null) {
                try {
                    bis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fbos != null) {
                try {
                    fbos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Resetting to 0 lets the next start request queue a fresh download.
        if (!downloaded) {
            downloadState = 0;
            return;
        }
        downloadState = 2;
        Toast.makeText(UpDataService.this, "下载完成", Toast.LENGTH_SHORT).show();
        builder.setContentTitle("下载完成").setContentText("已经下载100%");
        // Auto-cancel lets a tap dismiss the finished notification.
        builder.setAutoCancel(true);
        notificationManager.notify(31415926, builder.build());
        //清空缓存
        CacheUtils.clearAllCache(UpDataService.this);
        AppUtils.installApk(UpDataService.this, new File(apkPath));
        //关闭服务
        stopSelf();
    }

    @Override
    public void onDestroy() {
        // Removes the notification under the shared id whenever the service is destroyed, whatever
        // the outcome of the download.
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notificationManager.cancel(31415926);
        Log.e("TAG", "更新服务关闭");
        super.onDestroy();
    }


}
