/*
 * Gates AboutCJKTActivity's phone-call action behind the CALL_PHONE runtime permission.
 * requestCallPhone takes one of three routes: it calls straight through when the permission is
 * already held, hands the activity a rationale callback, or asks the system. The activity must
 * forward its permission result to handleRequestResult, which resolves request code 0 to callPhone
 * or showCallPermissionDenied.
 */
package com.valrira.mchelp.activity;

import android.Manifest;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class CallPhonePermissions {

    /**
     * The direct request and the rationale callback's proceed both use this code, so
     * handleRequestResult recognises either route.
     */
    private static final int REQUEST_CALL_PHONE = 0;

    private static final String[] PERMISSIONS = new String[]{
            Manifest.permission.CALL_PHONE};

    static void requestCallPhone(AboutCJKTActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, PERMISSIONS)) {
            activity.callPhone();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(activity, PERMISSIONS)) {
            // The activity decides how to show the rationale, and the callback's proceed or cancel
            // then finishes the flow.
            activity.runPermissionAction(new CallPhoneRationaleCallback(activity));
        } else {
            ActivityCompat.requestPermissions(activity, PERMISSIONS, REQUEST_CALL_PHONE);
        }
    }

    static void handleRequestResult(AboutCJKTActivity activity, int requestCode,
                                    int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CALL_PHONE:
                // For targets below M the grant array cannot be relied on, so the live permission
                // state is checked first, and a missing permission counts as denied whatever
                // grantResults holds.
                if(PermissionUtils.getTargetSdkVersion(activity) < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions(activity, PERMISSIONS)){
                    activity.showCallPermissionDenied();
                } else if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.callPhone();
                } else {
                    activity.showCallPermissionDenied();
                }
        }
    }

    /**
     * Holds the activity only weakly, so a pending rationale does not keep a destroyed activity
     * alive. Both actions do nothing once the activity has been collected.
     */
    private static final class CallPhoneRationaleCallback implements PermissionRequest {

        private final WeakReference<AboutCJKTActivity> activityRef;

        private CallPhoneRationaleCallback(AboutCJKTActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void proceed() {
            AboutCJKTActivity activity = activityRef.get();
            if (activity != null) {
                ActivityCompat.requestPermissions(activity, PERMISSIONS, REQUEST_CALL_PHONE);
            }
        }

        @Override
        public void cancel() {
            AboutCJKTActivity activity = activityRef.get();
            if (activity != null) {
                activity.showCallPermissionDenied();
            }
        }
    }
}
