package com.valrira.mchelp.activity;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permission.PermissionCallback;
import permission.PermissionHelper;

final class SubmitFeedPermissions {
    private static final String[] cameraAndStoragePermissions = new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    private static final String[] storagePermissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    static void requestCameraAndStorage(SubmitFeedActivity activity){
        if(PermissionHelper.hasSelfPermissions(activity,cameraAndStoragePermissions)){
            activity.onCameraAndStorageGranted();
        }else{
            if(PermissionHelper.shouldShowRationale(activity,cameraAndStoragePermissions)){
                activity.showCameraAndStorageRationale(new CameraStoragePermissionCallback(activity));
            }else{
                ActivityCompat.requestPermissions(activity,cameraAndStoragePermissions,2);
            }
        }
    }

    static void requestStorage(SubmitFeedActivity activity){
        if(PermissionHelper.hasSelfPermissions(activity,storagePermissions)){
            activity.onStorageGranted();
        }else{
            if(PermissionHelper.shouldShowRationale(activity,storagePermissions)){
                activity.showStorageRationale(new StoragePermissionCallback(activity));
            }else{
                ActivityCompat.requestPermissions(activity,storagePermissions,3);
            }
        }
    }

    // Results are ignored when targeting below API 23 while the permissions are still missing.
    static void handlePermissionResult(SubmitFeedActivity activity, int requestCode,
                                       int[] grantResults){
        if(requestCode!=2){
            if(requestCode==3&&(PermissionHelper.getTargetSdkVersion(activity)>=23||PermissionHelper.hasSelfPermissions(activity,storagePermissions))){
                if(PermissionHelper.verifyPermissions(grantResults)){
                    activity.onStorageGranted();
                }else if(!PermissionHelper.shouldShowRationale(activity,storagePermissions)){
                    activity.onStorageNeverAskAgain();
                }
            }
        }else if(PermissionHelper.getTargetSdkVersion(activity)>=23||PermissionHelper.hasSelfPermissions(activity,cameraAndStoragePermissions)){
            if(PermissionHelper.verifyPermissions(grantResults)){
                activity.onCameraAndStorageGranted();
            }else if(!PermissionHelper.shouldShowRationale(activity,cameraAndStoragePermissions)){
                activity.onCameraAndStorageNeverAskAgain();
            }
        }
    }

    private final static class CameraStoragePermissionCallback implements PermissionCallback {
        private final WeakReference<SubmitFeedActivity> activityRef;

        private CameraStoragePermissionCallback(SubmitFeedActivity activity){this.activityRef = new WeakReference<>(activity);}

        @Override
        public void proceed() {
            SubmitFeedActivity activity = this.activityRef.get();
            if(activity!=null){
                ActivityCompat.requestPermissions(activity,SubmitFeedPermissions.cameraAndStoragePermissions,2);
            }
        }

        @Override
        public void cancel() {

        }
    }

    private final static class StoragePermissionCallback implements PermissionCallback {
        private final WeakReference<SubmitFeedActivity> activityRef;
        private StoragePermissionCallback(SubmitFeedActivity activity){this.activityRef = new WeakReference<>(activity);}
        @Override
        public void proceed() {
            SubmitFeedActivity activity = this.activityRef.get();
            if(activity!=null){
                ActivityCompat.requestPermissions(activity,SubmitFeedPermissions.storagePermissions,3);
            }

        }
        @Override
        public void cancel() {

        }
    }
}
