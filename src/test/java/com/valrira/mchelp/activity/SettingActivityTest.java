package com.valrira.mchelp.activity;

import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import com.valrira.mchelp.R;
import com.valrira.mchelp.ServerTest;
import com.valrira.mchelp.fragment.MineFragment;
import com.valrira.mchelp.net.TokenStore;
import com.valrira.mchelp.service.UpDataService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import prefs.SpUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The settings screen, opened from the Mine tab: the profile it shows, logging out, and the update check. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest extends ServerTest {

    @Test
    public void settingsShowTheProfileAndLogOut() {
        logIn("13800000001");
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

    private SettingActivity openSettings() {
        logIn("13800000001");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        waitUntil(() -> setting.tvNick.getText().length() > 0);
        assertEquals("V1.0.0", ((TextView) setting.pivCheckUpdata.getChildAt(1)).getText().toString());
        return setting;
    }

    @Test
    public void aNewerVersionOnTheServerIsDownloadedAndOfferedForInstall() throws Exception {
        SettingActivity setting = openSettings();
        setting.pivCheckUpdata.performClick();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        waitUntil(() -> app.peekNextStartedService() != null);
        Intent update = app.getNextStartedService();
        assertEquals(UpDataService.class.getName(), update.getComponent().getClassName());
        assertEquals("1.1.0", update.getStringExtra("versionName"));
        assertEquals(server.url() + "apk/mchelp_1.1.0.apk", update.getStringExtra("apkUrl"));

        // on a phone the public folders are under the external storage, whose files the app's FileProvider shares
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        Robolectric.buildService(UpDataService.class, update).create().startCommand(0, 1);
        waitUntil(() -> app.peekNextStartedActivity() != null);
        Intent install = app.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "mchelp_1_1_0.apk");
        assertEquals(262144, apk.length());
    }

    @Test
    public void theSameVersionOnTheServerIsUpToDate() {
        server.home.appVersion().version = "1.0.0";
        SettingActivity setting = openSettings();
        setting.pivCheckUpdata.performClick();
        waitUntil(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }
}
