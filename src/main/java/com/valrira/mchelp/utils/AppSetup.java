package com.valrira.mchelp.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * 应用目录、图片文件名、拍照与相册路径工具
 */
public class AppSetup {
    /*反馈拍照图片名*/
    public static final String CAMERA_IMAGE_NAME = "camera_image.jpg";
    /*压缩后图片名*/
    public static final String IMAGE_FILE_NAME = "compress_image.jpg";
    /*头像拍照图片名*/
    public static String photoFileName = "avatar_photo.jpg";
    /*头像裁剪图片名*/
    public static String cropFileName = "avatar_crop.jpg";

    /*应用根目录，以分隔符结尾*/
    public static String getAppDir() {
        return Environment.getExternalStorageDirectory().getAbsolutePath()
                + File.separator + "mchelp" + File.separator;
    }

    /*图片目录，以分隔符结尾*/
    public static String getPictureDir() {
        return getAppDir() + "pictures" + File.separator;
    }

    /*打开相机拍照，照片存到output*/
    public static void startCamera(Activity activity, File output, int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, getFileUri(activity, output));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /*文件Uri，7.0以上用FileProvider*/
    public static Uri getFileUri(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        }
        return Uri.fromFile(file);
    }

    /*相册返回的Uri转为文件路径*/
    public static String getPathFromUri(Context context, Uri uri) {
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                // primary:path
                String[] split = docId.split(":");
                return Environment.getExternalStorageDirectory() + File.separator + split[1];
            } else if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // image:id
                String id = docId.split(":")[1];
                return queryDataColumn(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        MediaStore.Images.Media._ID + "=?", new String[]{id});
            }
        }
        return queryDataColumn(context, uri, null, null);
    }

    private static String queryDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
        if (cursor == null) {
            return null;
        }
        try {
            if (cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
            return null;
        } finally {
            cursor.close();
        }
    }
}
