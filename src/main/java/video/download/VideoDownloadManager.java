package video.download;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.valrira.mchelp.bean.VideoDownloadInfo;

import java.util.LinkedList;

public class VideoDownloadManager {
    private static VideoDownloadManager instance;
    private FinishedDbHelper finishedHelper;    // 已完成数据库操作
    private DownloadingDbHelper downloadingHelper;// 下载中数据库操作

    public static VideoDownloadManager getInstance(Context context) {
        if (instance == null) {
            synchronized (VideoDownloadManager.class) {
                if (instance == null) {
                    instance = new VideoDownloadManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public VideoDownloadManager(Context context) {
        finishedHelper = FinishedDbHelper.getInstance(context, 2);
        downloadingHelper = DownloadingDbHelper.getInstance(context, 2);
    }

    /**
     * 插入新的下载中任务
     */
    public void insertDownloading(VideoDownloadInfo vdi) {
        downloadingHelper.getWritableDatabase().execSQL(
                "insert into videodownloading(vid,title,duration,filesize,bitrate,q_num,savedir,exercisejson,deadline) values(?,?,?,?,?,?,?,?,?)",
                new Object[]{vdi.getVid(), vdi.getTitle(),
                        vdi.getDuration(),
                        vdi.getFilesize(), vdi.getBitrate(),
                        vdi.getQ_num(), vdi.getSavedir(),
                        vdi.getExerciseJson(),vdi.getDeadline()});
    }

    /**
     * 插入新的下载完成任务
     */
    public void insertFinished(VideoDownloadInfo vdi) {
        finishedHelper.getWritableDatabase().execSQL(
                "insert into videodownloadfinish(vid,title,duration,filesize,bitrate,q_num,savedir,exercisejson,deadline) values(?,?,?,?,?,?,?,?,?)",
                new Object[]{vdi.getVid(), vdi.getTitle(),
                        vdi.getDuration(),
                        vdi.getFilesize(), vdi.getBitrate(),
                        vdi.getQ_num(), vdi.getSavedir(),
                        vdi.getExerciseJson(),vdi.getDeadline()});
    }

    /**
     * 删除下载中任务
     */
    public void deleteDownloading(VideoDownloadInfo v) {
        downloadingHelper.getWritableDatabase().execSQL(
                "delete from videodownloading where vid=? and bitrate=?",
                new Object[]{v.getVid(), v.getBitrate()});
    }

    public void deleteDownloadingByVid(String vid) {
        downloadingHelper.getWritableDatabase()
                .execSQL("delete from videodownloading where vid=?", new Object[]{vid});
    }

    /**
     * 删除已经完成任务
     */
    public void deleteFinished(VideoDownloadInfo v) {
        finishedHelper.getWritableDatabase().execSQL(
                "delete from videodownloadfinish where vid=? and bitrate=?",
                new Object[]{v.getVid(), v.getBitrate()});
    }

    public void updatePercent(String vid, int bitrate, int percent) {
        downloadingHelper.getWritableDatabase().execSQL(
                "update videodownloading set percent=? where vid=? and bitrate=?",
                new Object[]{percent, vid, bitrate});
    }

    /**
     * 查找VID对应的下载中条目是否存在
     */
    public boolean isDownloading(String vid) {
        Log.i("===>",downloadingHelper.toString());
        Cursor cursor = downloadingHelper.getWritableDatabase()
                .rawQuery("select * from videodownloading where vid=?", new String[]{vid});
        boolean result;
        if (cursor.getCount() > 0) {
            result = true;
            cursor.close();
        } else {
            cursor.close();
            result = false;
        }
        return result;
    }

    /**
     * 查找VID对应的已完成条目是否存在
     */
    public boolean isFinished(String vid) {
        Cursor cursor = finishedHelper.getWritableDatabase()
                .rawQuery("select * from videodownloadfinish where vid=?",
                        new String[]{vid});
        boolean result;
        if (cursor.getCount() > 0) {
            result = true;
            cursor.close();
        } else {
            cursor.close();
            result = false;
        }
        return result;
    }

    /**
     * 查出所有正在进行任务
     */
    public LinkedList<VideoDownloadInfo> getDownloadings() {
        LinkedList<VideoDownloadInfo> result = new LinkedList<VideoDownloadInfo>();
        Cursor cursor = downloadingHelper
                .getWritableDatabase()
                .rawQuery(
                        "select vid,title,duration,filesize,bitrate,q_num,savedir,exercisejson,deadline,percent from videodownloading",
                        null);
        while (cursor.moveToNext()) {
            String vid = cursor.getString(cursor.getColumnIndex("vid"));
            String title = cursor.getString(cursor.getColumnIndex("title"));
            String duration = cursor
                    .getString(cursor.getColumnIndex("duration"));
            long filesize = cursor.getInt(cursor.getColumnIndex("filesize"));
            int bitrate = cursor.getInt(cursor.getColumnIndex("bitrate"));
            int percent = cursor.getInt(cursor.getColumnIndex("percent"));
            int q_num = cursor.getInt(cursor.getColumnIndex("q_num"));
            String sdcard = cursor.getString(cursor.getColumnIndex("savedir"));
            String exerciseJson = cursor.getString(cursor.getColumnIndex("exercisejson"));
            String deadline = cursor.getString(cursor.getColumnIndex("deadline"));
            VideoDownloadInfo vdi = new VideoDownloadInfo(vid, duration,
                    filesize, q_num, bitrate, sdcard,exerciseJson,deadline);
            vdi.setPercent(percent);
            vdi.setTitle(title);
            vdi.setFlag(1);

            result.addLast(vdi);
        }
        cursor.close();
        return result;
    }

    /**
     * 下载中取出单个条目
     */
    public VideoDownloadInfo getDownloading(String vid) {
        VideoDownloadInfo vdi = null;
        Cursor cursor = downloadingHelper
                .getWritableDatabase()
                .rawQuery(
                        "select vid,title,duration,filesize,bitrate,q_num,savedir,exercisejson,deadline,percent from videodownloading where vid=?",
                        new String[]{vid});
        while (cursor.moveToNext()) {
            String vid2 = cursor.getString(cursor.getColumnIndex("vid"));
            String title2 = cursor.getString(cursor.getColumnIndex("title"));
            String duration2 = cursor.getString(cursor
                    .getColumnIndex("duration"));
            long filesize2 = cursor.getInt(cursor.getColumnIndex("filesize"));
            int bitrate2 = cursor.getInt(cursor.getColumnIndex("bitrate"));
            int percent2 = cursor.getInt(cursor.getColumnIndex("percent"));
            int q_num2 = cursor.getInt(cursor.getColumnIndex("q_num"));
            String sdcard2 = cursor.getString(cursor.getColumnIndex("savedir"));
                String exerciseJson = cursor.getString(cursor.getColumnIndex("exercisejson"));
            String deadline = cursor.getString(cursor.getColumnIndex("deadline"));

            vdi = new VideoDownloadInfo(vid2, duration2, filesize2, q_num2,
                    bitrate2, sdcard2,exerciseJson,deadline);
            vdi.setPercent(percent2);
            vdi.setFlag(1);
            vdi.setTitle(title2);
        }
        cursor.close();
        return vdi;
    }

    /**
     * 取出所有已完成条目
     */
    public LinkedList<VideoDownloadInfo> getFinished() {
        LinkedList<VideoDownloadInfo> result = new LinkedList<VideoDownloadInfo>();
        Cursor cursor = finishedHelper
                .getWritableDatabase()
                .rawQuery(
                        "select vid,title,duration,filesize,bitrate,q_num,savedir,exercisejson,deadline,percent from videodownloadfinish",
                        null);
        while (cursor.moveToNext()) {
            String vid = cursor.getString(cursor.getColumnIndex("vid"));
            String title = cursor.getString(cursor.getColumnIndex("title"));
            String duration = cursor
                    .getString(cursor.getColumnIndex("duration"));
            int filesize = cursor.getInt(cursor.getColumnIndex("filesize"));
            int bitrate = cursor.getInt(cursor.getColumnIndex("bitrate"));
            int percent = cursor.getInt(cursor.getColumnIndex("percent"));
            int q_num = cursor.getInt(cursor.getColumnIndex("q_num"));
            String sdcard = cursor.getString(cursor.getColumnIndex("savedir"));
              String exerciseJson = cursor.getString(cursor.getColumnIndex("exercisejson"));
              String deadline = cursor.getString(cursor.getColumnIndex("deadline"));

            VideoDownloadInfo vdi = new VideoDownloadInfo(vid, duration,
                    filesize, q_num, bitrate, sdcard,exerciseJson,deadline);
            vdi.setPercent(percent);
            vdi.setTitle(title);
            vdi.setFlag(3);

            result.addLast(vdi);
        }
        cursor.close();
        return result;

    }
}
