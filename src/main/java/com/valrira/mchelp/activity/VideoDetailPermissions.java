/*
 * Gets storage permission before VideoDetailActivity handles a video, and carries the requested
 * position and autoPlay flag across the asynchronous permission dialog. The static pendingRequest
 * links the request method to the result handler. It is set when permission is missing, used to
 * deliver the saved arguments on grant, and cleared once a result is processed. The activity must
 * forward results for request code 6 to handlePermissionResult.
 */
package com.valrira.mchelp.activity;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionUtils;
import permission.PermissionRetryCallback;

final class VideoDetailPermissions {
    private static final String[] storagePermissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    /**
     * Static, so there is only one pending request at a time. A second call made before the result
     * arrives replaces the first request's position and autoPlay.
     */
    private static PermissionRetryCallback pendingRequest;

    static void requestVideoDetailPermission(VideoDetailActivity activity, int position,
                                             boolean autoPlay){
        if(PermissionUtils.hasSelfPermissions(activity,storagePermissions)){
            activity.onStorageGranted(position,autoPlay);
        }else{
            // Created before the branch so that both the rationale path and the direct system
            // request can use the same saved arguments.
            pendingRequest = new VideoDetailPermissions.PendingVideoRequest(activity,position,autoPlay);
            if(PermissionUtils.shouldShowRequestPermissionRationale(activity,storagePermissions)){
                activity.showStorageRationale(pendingRequest);
            }else{
                ActivityCompat.requestPermissions(activity,storagePermissions,6);
            }
        }
    }

    static void handlePermissionResult(VideoDetailActivity activity, int requestCode,
                                       int[] grantResults){
        // Results for other codes are ignored and leave pendingRequest untouched.
        if(requestCode==6){
            // Results are ignored when targeting below API 23 while the permissions are still missing.
            if(PermissionUtils.getTargetSdkVersion(activity)>=23||PermissionUtils.hasSelfPermissions(activity,storagePermissions)){
                if(PermissionUtils.verifyPermissions(grantResults)){
                    // On a grant, the saved position and autoPlay reach the activity through
                    // grant. When no request is pending, a grant calls nothing.
                    if(pendingRequest!=null){
                        pendingRequest.grant();
                    }
                }else if(!PermissionUtils.shouldShowRequestPermissionRationale(activity,storagePermissions)){
                    activity.onStorageNeverAskAgain();
                }

                // Cleared after both a grant and a denial, but only inside the target-SDK check. A
                // result skipped by that check leaves the pending request in place.
                pendingRequest = null;
            }
        }

    }

    private static final class PendingVideoRequest implements PermissionRetryCallback {
        private final WeakReference<VideoDetailActivity> activityRef;
        private final int position;
        /**
         * Stores the autoPlay argument. grant passes it back as the second argument of
         * onStorageGranted.
         */
        private final boolean expanded;

        private PendingVideoRequest(VideoDetailActivity activity, int position, boolean expanded) {
            this.activityRef = new WeakReference<>(activity);
            this.position = position;
            this.expanded = expanded;
        }

        @Override
        public void proceed() {
            VideoDetailActivity activity = this.activityRef.get();
            if (activity != null) {
                ActivityCompat.requestPermissions(activity, VideoDetailPermissions.storagePermissions, 6);
            }

        }

        @Override
        public void cancel() {
        }

        /**
         * Re-delivers the stored position and flag. If the activity has been collected, grant does
         * nothing.
         */
        @Override
        public void grant() {
            VideoDetailActivity activity = this.activityRef.get();
            if (activity != null) {
                activity.onStorageGranted(this.position, this.expanded);
            }

        }
    }
}
