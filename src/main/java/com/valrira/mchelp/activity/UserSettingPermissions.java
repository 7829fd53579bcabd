/*
 * Runs the same permission flow as the feed screen, but for UserSettingActivity: camera plus
 * storage uses request code 4 and storage alone uses code 5. Each request method either calls the
 * granted callback at once when the permissions are held, lets the activity show a rationale with
 * a callback that re-requests on proceed, or opens the system dialog. handlePermissionResult must
 * receive the activity's permission results. It maps codes 4 and 5 back to the granted or
 * never-ask-again callbacks and ignores other codes.
 */
package com.valrira.mchelp.activity;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class UserSettingPermissions {
    /**
     * Used by the check, the request and the result handling for code 4, so all three see the same
     * camera and storage set.
     */
    private static final String[] cameraAndStoragePermissions = new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    private static final String[] storagePermissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    /**
     * If the permissions are already held, onCameraAndStorageGranted is called synchronously.
     * Otherwise a rationale is shown when Android asks for one. Failing that, the system dialog
     * opens with code 4, and its answer is expected back in handlePermissionResult.
     */
    static void requestCameraAndStorage(UserSettingActivity activity){
        if(PermissionUtils.hasSelfPermissions(activity,cameraAndStoragePermissions)){
            activity.onCameraAndStorageGranted();
        }else{
            if(PermissionUtils.shouldShowRequestPermissionRationale(activity,cameraAndStoragePermissions)){
                activity.showCameraAndStorageRationale(new UserSettingPermissions.CameraStoragePermissionCallback(activity));
            }else{
                ActivityCompat.requestPermissions(activity,cameraAndStoragePermissions,4);
            }
        }
    }

    /**
     * Same flow for storage alone, with code 5; the rationale callback re-requests with that same
     * code.
     */
    static void requestStorage(UserSettingActivity activity){
        if(PermissionUtils.hasSelfPermissions(activity,storagePermissions)){
            activity.onStorageGranted();
        }else{
            if(PermissionUtils.shouldShowRequestPermissionRationale(activity,storagePermissions)){
                activity.showStorageRationale(new UserSettingPermissions.StoragePermissionCallback(activity));
            }else{
                ActivityCompat.requestPermissions(activity,storagePermissions,5);
            }
        }
    }

    // Results are ignored when targeting below API 23 while the permissions are still missing.
    static void handlePermissionResult(UserSettingActivity activity, int requestCode,
                                       int[] grantResults){
        // Code 4 reaches the else-if branch and code 5 the inner branch. Codes used by other
        // requests fall through with no effect.
        if(requestCode!=4){
            if(requestCode==5&&(PermissionUtils.getTargetSdkVersion(activity)>=23||PermissionUtils.hasSelfPermissions(activity,storagePermissions))){
                // The callback fires only if every entry in grantResults is a grant, so granting
                // just one storage permission counts as a denial.
                if(PermissionUtils.verifyPermissions(grantResults)){
                    activity.onStorageGranted();
                }else if(!PermissionUtils.shouldShowRequestPermissionRationale(activity,storagePermissions)){
                    activity.onStorageNeverAskAgain();
                }
            }
        }else if(PermissionUtils.getTargetSdkVersion(activity)>=23||PermissionUtils.hasSelfPermissions(activity,cameraAndStoragePermissions)){
            if(PermissionUtils.verifyPermissions(grantResults)){
                activity.onCameraAndStorageGranted();
            }else if(!PermissionUtils.shouldShowRequestPermissionRationale(activity,cameraAndStoragePermissions)){
                activity.onCameraAndStorageNeverAskAgain();
            }
        }
    }

    /**
     * Passed to showCameraAndStorageRationale. Through a weak reference it re-requests with code 4
     * when the user proceeds.
     */
    private final static class CameraStoragePermissionCallback implements PermissionRequest {
        private final WeakReference<UserSettingActivity> activityRef;

        private CameraStoragePermissionCallback(UserSettingActivity activity){this.activityRef = new WeakReference<>(activity);}

        @Override
        public void proceed() {
            // If the activity is gone by the time the rationale is answered, the weak reference is
            // empty and no request is made.
            UserSettingActivity activity = this.activityRef.get();
            if(activity!=null){
                ActivityCompat.requestPermissions(activity,UserSettingPermissions.cameraAndStoragePermissions,4);
            }
        }

        /**
         * Cancelling the rationale calls nothing on the activity.
         */
        @Override
        public void cancel() {

        }
    }

    private final static class StoragePermissionCallback implements PermissionRequest {
        private final WeakReference<UserSettingActivity> activityRef;

        /**
         * Holds the activity weakly so a rationale that is still showing does not keep the
         * activity reachable through this callback.
         */
        private StoragePermissionCallback(UserSettingActivity activity){this.activityRef = new WeakReference<>(activity);}

        @Override
        public void proceed() {
            UserSettingActivity activity = this.activityRef.get();
            if(activity!=null){
                ActivityCompat.requestPermissions(activity,UserSettingPermissions.storagePermissions,5);
            }

        }

        @Override
        public void cancel() {

        }
    }
}
