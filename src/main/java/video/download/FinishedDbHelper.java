package video.download;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 已下载完成视频的数据库
 */
public class FinishedDbHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "videodownloadfinish.db";
    private static FinishedDbHelper instance;

    public static FinishedDbHelper getInstance(Context context, int version) {
        if (instance == null) {
            synchronized (FinishedDbHelper.class) {
                if (instance == null) {
                    instance = new FinishedDbHelper(context.getApplicationContext(), version);
                }
            }
        }
        return instance;
    }

    private FinishedDbHelper(Context context, int version) {
        super(context, DB_NAME, null, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table if not exists videodownloadfinish(vid varchar(40),title varchar(100),duration varchar(20),"
                + "filesize int,bitrate int,q_num int,savedir varchar(200),exercisejson text,deadline varchar(40),"
                + "percent int default 0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("drop table if exists videodownloadfinish");
        onCreate(db);
    }
}
