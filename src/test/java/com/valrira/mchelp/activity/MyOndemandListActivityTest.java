package com.valrira.mchelp.activity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.valrira.mchelp.R;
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

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The pay-per-view videos the user bought, played full screen. */
@RunWith(RobolectricTestRunner.class)
public class MyOndemandListActivityTest extends ServerTest {

    @Before
    public void logInOnWifi() {
        TokenStore.getTokenStore().setRefreshTokenData(new RefreshTokenData(server.tokenFor("13800000001"), null));
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    @Test
    public void aBoughtVideoIsListedAndPlaysFullScreenToTheEnd() {
        // 买下了 102 课程里的第二集（点播，一天后到期）
        server.user("13800000001").videos.put("1022", System.currentTimeMillis() / 1000 + 86400);
        MyOndemandListActivity list = Robolectric.buildActivity(MyOndemandListActivity.class).setup().get();
        waitUntil(() -> list.lvOndemand.getCount() == 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, list.llBlank.getVisibility());
        View item = list.lvOndemand.getChildAt(0);
        assertEquals("常见文言虚词", ((TextView) item.findViewById(R.id.tv_video_name)).getText().toString());

        shadowOf(list.lvOndemand).performItemClick(0);
        Intent next = nextStartedActivity(0);
        VideoFullActivity player = Robolectric.buildActivity(VideoFullActivity.class, next).setup().get();
        waitUntil(() -> player.videoview.isPlaying());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(601));
        assertEquals(View.VISIBLE, player.rlAfterPlay.getVisibility());
    }
}
