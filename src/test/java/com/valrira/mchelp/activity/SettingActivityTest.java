package com.valrira.mchelp.activity;

import android.content.Intent;

import com.valrira.mchelp.R;
import com.valrira.mchelp.ServerTest;
import com.valrira.mchelp.fragment.MineFragment;
import com.valrira.mchelp.net.RefreshTokenData;
import com.valrira.mchelp.net.TokenStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import prefs.SpUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** The settings screen, opened from the Mine tab: the profile it shows, and logging out. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest extends ServerTest {

    @Test
    public void settingsShowTheProfileAndLogOut() {
        TokenStore.getTokenStore().setRefreshTokenData(new RefreshTokenData(server.tokenFor("13800000001"), null));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.llMine.performClick();
        main.getSupportFragmentManager().executePendingTransactions();
        MineFragment mine = (MineFragment) main.getSupportFragmentManager().findFragmentByTag(MineFragment.class.getName());
        waitUntil(() -> SpUtils.getObject(main, "USER_DATA") != null);
        nextStartedActivity(0);
        mine.getView().findViewById(R.id.rl_setting).performClick();
        Intent next = nextStartedActivity(0);
        assertEquals(".activity.SettingActivity", next.getComponent().getShortClassName());

        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, next).setup().get();
        assertEquals("小明", setting.tvNick.getText().toString());
        assertEquals("手机：13800000001", setting.tvPhonenum.getText().toString());
        assertNotNull(TokenStore.getTokenStore().getToken());

        setting.cvLogout.performClick();
        assertEquals(".activity.OneClickLoginActivity", nextStartedActivity(0).getComponent().getShortClassName());
        assertNull(TokenStore.getTokenStore().getToken());
    }
}
