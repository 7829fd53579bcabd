package com.valrira.mchelp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.valrira.mchelp.R;

import com.valrira.mchelp.ServerTest;
import com.valrira.mchelp.service.SmallVideoService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The full-screen player fetches a video by its id only when the user may watch it, and hands it to the floating player and back. */
@RunWith(RobolectricTestRunner.class)
public class VideoFullActivityTest extends ServerTest {

    @Before
    public void logInOnWifi() {
        logIn("13800000001");
        onWifi();
    }

    /** Opens the player as the on-demand list does. */
    private static VideoFullActivity play(String vid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoFullActivity.class)
                .putExtra("vid", vid).putExtra("canShare", false);
        return Robolectric.buildActivity(VideoFullActivity.class, intent).setup().get();
    }

    @Test
    public void aPaidVideoPlaysOnlyUntilItExpiresAndAFreeOneAlways() {
        // 102 课程没买；第二集的点播昨天到期，第一集免费
        server.user("13800000001").videos.put("1022", System.currentTimeMillis() / 1000 - 86400);
        VideoFullActivity expired = play("1022");
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("您尚未购买该视频", ShadowToast.getTextOfLatestToast());
        assertFalse(expired.videoview.isPlaying());

        VideoFullActivity free = play("1021");
        waitUntil(() -> free.videoview.isPlaying());
    }

    @Test
    public void backFromTheFloatingPlayerTheVideoGoesOnWhereItWas() {
        VideoFullActivity full = play("1021");
        waitUntil(() -> full.videoview.isPlaying());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(100));
        ShadowSettings.setCanDrawOverlays(true);
        full.findViewById(R.id.itv_small_window).performClick();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Intent small = app.getNextStartedService();
        assertEquals(SmallVideoService.class.getName(), small.getComponent().getClassName());
        Robolectric.buildService(SmallVideoService.class, small).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        // a tap on the floating window
        WindowManager windows = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(windows)).getViews();
        View floating = views.get(views.size() - 1);
        long t = SystemClock.uptimeMillis();
        floating.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, -1, -1, 0));
        floating.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, -1, -1, 0));
        Intent back = app.getNextStartedActivity();
        assertEquals(VideoFullActivity.class.getName(), back.getComponent().getClassName());

        VideoFullActivity again = Robolectric.buildActivity(VideoFullActivity.class, back).setup().get();
        waitUntil(() -> again.videoview.isPlaying());
        assertTrue(Math.abs(again.videoview.getCurrentPosition() - 105 * 1000) < 1000);
    }
}
