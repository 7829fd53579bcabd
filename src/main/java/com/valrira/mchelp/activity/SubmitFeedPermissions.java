/*
 * Runs the runtime permission flow for SubmitFeedActivity, with two request codes: camera plus
 * storage uses code 2, and storage alone uses code 3. Each request method first checks whether the
 * permissions are already held. If they are, it calls the activity's granted callback at once. If
 * not, it either has the activity show a rationale, passing a callback whose proceed re-issues the
 * system request, or it opens the system dialog directly. The activity must forward its permission
 * results to handlePermissionResult, which maps the request code back to the granted or
 * never-ask-again callbacks.
 */
package com.valrira.mchelp.activity;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class SubmitFeedPermissions {
    /**
     * Shared by requestCameraAndStorage, handlePermissionResult and the camera callback, so the
     * check, the request and the result all cover the same three permissions.
     */
    private static final String[] cameraAndStoragePermissions = new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    private static final String[] storagePermissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    /**
     * There are three outcomes. If all three permissions are held, onCameraAndStorageGranted runs
     * synchronously. If Android says a rationale is due, the activity shows it and nothing is
     * requested until the callback's proceed runs. Otherwise the system dialog opens and the
     * answer arrives later through handlePermissionResult with code 2.
     */
    static void requestCameraAndStorage(SubmitFeedActivity activity){
        if(PermissionUtils.hasSelfPermissions(activity,cameraAndStoragePermissions)){
            activity.onCameraAndStorageGranted();
        }else{
            if(PermissionUtils.shouldShowRequestPermissionRationale(activity,cameraAndStoragePermissions)){
                activity.showCameraAndStorageRationale(new CameraStoragePermissionCallback(activity));
            }else{
                ActivityCompat.requestPermissions(activity,cameraAndStoragePermissions,2);
            }
        }
    }

    /**
     * Same three-way flow as requestCameraAndStorage, but only for the two storage permissions and
     * with request code 3.
     */
    static void requestStorage(SubmitFeedActivity activity){
        if(PermissionUtils.hasSelfPermissions(activity,storagePermissions)){
            activity.onStorageGranted();
        }else{
            if(PermissionUtils.shouldShowRequestPermissionRationale(activity,storagePermissions)){
                activity.showStorageRationale(new StoragePermissionCallback(activity));
            }else{
                ActivityCompat.requestPermissions(activity,storagePermissions,3);
            }
        }
    }

    // Results are ignored when targeting below API 23 while the permissions are still missing.
    static void handlePermissionResult(SubmitFeedActivity activity, int requestCode,
                                       int[] grantResults){
        // Code 2 goes to the else-if branch at the bottom and code 3 goes to the inner branch. Any
        // other code matches neither, so the activity can forward results that belong to other
        // requests.
        if(requestCode!=2){
            if(requestCode==3&&(PermissionUtils.getTargetSdkVersion(activity)>=23||PermissionUtils.hasSelfPermissions(activity,storagePermissions))){
                // verifyPermissions must accept every entry in grantResults. A partial grant, such
                // as read granted but write denied, takes the denial path.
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
     * Handed to the activity's rationale UI. Its proceed re-issues the request with the same code
     * 2, so the answer comes back through handlePermissionResult.
     */
    private final static class CameraStoragePermissionCallback implements PermissionRequest {
        private final WeakReference<SubmitFeedActivity> activityRef;

        private CameraStoragePermissionCallback(SubmitFeedActivity activity){this.activityRef = new WeakReference<>(activity);}

        @Override
        public void proceed() {
            // The activity is held only weakly. If it has been collected by the time the user
            // answers the rationale, proceed does nothing.
            SubmitFeedActivity activity = this.activityRef.get();
            if(activity!=null){
                ActivityCompat.requestPermissions(activity,SubmitFeedPermissions.cameraAndStoragePermissions,2);
            }
        }

        /**
         * Declining the rationale triggers no callback on the activity.
         */
        @Override
        public void cancel() {

        }
    }

    private final static class StoragePermissionCallback implements PermissionRequest {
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
