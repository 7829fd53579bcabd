/*
 * Asks for storage, camera and phone-state permissions together before SplashActivity continues.
 * requestStoragePermissions reports onPermissionGranted at once when all four are held, and
 * otherwise asks the system with code 1. SplashActivity must pass the result to
 * handleRequestResult, which reports granted only when every entry in grantResults is granted.
 */
package com.valrira.mchelp.activity;

import android.os.Build;
import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class SplashPermissions {

    private static final int REQUEST_STORAGES = 1;

    private static final String[] PERMISSIONS = new String[]{
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.CAMERA,
            android.Manifest.permission.READ_PHONE_STATE};

    static void requestStoragePermissions(SplashActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, PERMISSIONS)) {
            activity.onPermissionGranted();
        } else {
            ActivityCompat.requestPermissions(activity, PERMISSIONS, REQUEST_STORAGES);
        }
    }

    static void handleRequestResult(SplashActivity activity, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_STORAGES:
                // Same rule as the call flow: for targets below M the live check decides, so
                // denial wins even if grantResults looks granted.
                if(PermissionUtils.getTargetSdkVersion(activity) < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions(activity, PERMISSIONS)){
                    activity.onPermissionDenied();
                } else if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.onPermissionGranted();
                } else {
                    activity.onPermissionDenied();
                }
        }
    }
}
