package com.valrira.mchelp.activity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.valrira.mchelp.ServerTest;
import com.valrira.mchelp.net.RefreshTokenData;
import com.valrira.mchelp.net.TokenStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The full-screen player fetches a video by its id only when the user may watch it. */
@RunWith(RobolectricTestRunner.class)
public class VideoFullActivityTest extends ServerTest {

    @Before
    public void logInOnWifi() {
        TokenStore.getTokenStore().setRefreshTokenData(new RefreshTokenData(server.tokenFor("13800000001"), null));
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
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
}
