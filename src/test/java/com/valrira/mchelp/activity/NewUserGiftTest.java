package com.valrira.mchelp.activity;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.valrira.mchelp.R;
import com.valrira.mchelp.ServerTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The gift dialog the main screen shows a new user: the gift package's courses, once. */
@RunWith(RobolectricTestRunner.class)
public class NewUserGiftTest extends ServerTest {

    private static final String PHONE = "13800000002";

    @Before
    public void logIn() {
        logIn(PHONE);
    }

    private static Dialog shownWith(int viewId) {
        Dialog found = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(viewId) != null) {
                found = dialog;
            }
        }
        return found;
    }

    /** Opens the main screen as the login does for a new user and takes the gift. */
    private static void takeTheGift() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("newUser", true);
        Robolectric.buildActivity(MainActivity.class, intent).setup();
        shownWith(R.id.iv_coupon_dialog_enter).findViewById(R.id.iv_coupon_dialog_enter).performClick();
    }

    @Test
    public void theGiftOpensItsCoursesOnce() {
        takeTheGift();
        Intent next = nextStartedActivity(3000);
        assertEquals(".activity.MyCourseActivity", next.getComponent().getShortClassName());
        User me = server.user(PHONE);
        assertTrue(me.courses.contains("101"));
        assertTrue(me.packages.contains("321"));
        ActivityController<MyCourseActivity> courses = Robolectric.buildActivity(MyCourseActivity.class, next).setup();
        TextView days = (TextView) shownWith(R.id.tv_coupon_dialog_success_time).findViewById(R.id.tv_coupon_dialog_success_time);
        assertEquals("7天", days.getText().toString());
        courses.destroy();

        takeTheGift();
        waitUntil(() -> "兑换失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(nextStartedActivity(0));
    }
}
