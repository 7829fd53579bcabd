package video.download;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 下载中视频的数据库
 */
public class DownloadingDbHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "videodownloading.db";
    private static DownloadingDbHelper instance;

    public static DownloadingDbHelper getInstance(Context context, int version) {
        if (instance == null) {
            synchronized (DownloadingDbHelper.class) {
                if (instance == null) {
                    instance = new DownloadingDbHelper(context.getApplicationContext(), version);
                }
            }
        }
        return instance;
    }

    private DownloadingDbHelper(Context context, int version) {
        super(context, DB_NAME, null, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table if not exists videodownloading(vid varchar(40),title varchar(100),duration varchar(20),"
                + "filesize int,bitrate int,q_num int,savedir varchar(200),exercisejson text,deadline varchar(40),"
                + "percent int default 0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("drop table if exists videodownloading");
        onCreate(db);
    }
}
