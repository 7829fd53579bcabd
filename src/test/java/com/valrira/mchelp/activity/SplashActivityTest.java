package com.valrira.mchelp.activity;

import android.Manifest;
import android.app.Dialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.valrira.mchelp.R;
import com.valrira.mchelp.ServerTest;
import com.valrira.mchelp.fragment.HostFragment;
import com.valrira.mchelp.fragment.OrbitFragment;
import com.valrira.mchelp.net.RefreshTokenData;
import com.valrira.mchelp.net.TokenStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import prefs.SpUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The four ways the launcher's start leads, through SplashActivity. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest extends ServerTest {

    private static final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE};

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    private void returningUser() {
        SpUtils.putBoolean(app, "IS_NOT_FIRST_RUN", true);
        shadowOf(app).grantPermissions(PERMISSIONS);
    }

    private static String screen(Intent intent) {
        return intent.getComponent().getShortClassName();
    }

    @Test
    public void firstRunWithPermissionsDeniedShowsTheGuideThenTheLogin() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.onRequestPermissionsResult(1, PERMISSIONS, new int[]{PackageManager.PERMISSION_DENIED,
                PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        Intent next = nextStartedActivity(3000);
        assertEquals(".activity.GuideActivity", screen(next));

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, next).setup().get();
        assertEquals(3, guide.viewPagerGuide.getAdapter().getCount());
        guide.tvLogin.performClick();
        assertEquals(".activity.OneClickLoginActivity", screen(nextStartedActivity(0)));
        assertTrue(SpUtils.getBoolean(app, "IS_NOT_FIRST_RUN"));
    }

    @Test
    public void noStoredTokenGoesToTheLogin() {
        returningUser();
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(".activity.OneClickLoginActivity", screen(nextStartedActivity(3000)));
    }

    @Test
    public void aTokenTheServerRejectsCountsAsNoLogin() {
        returningUser();
        TokenStore.getTokenStore().setRefreshTokenData(new RefreshTokenData("expired", null));
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(".activity.DialogLoginOutActivity", screen(nextStartedActivity(3000)));
        assertEquals(".activity.OneClickLoginActivity", screen(nextStartedActivity(3000)));
    }

    @Test
    public void anAcceptedTokenOpensTheMainScreenWithTheWelcomeAndTheDeviceReport() {
        returningUser();
        logIn("13800000001");
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = nextStartedActivity(3000);
        assertEquals(".activity.MainActivity", screen(next));

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        Dialog welcome = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.findViewById(R.id.tv_days) != null) {
                welcome = dialog;
            }
        }
        assertEquals("4", ((TextView) welcome.findViewById(R.id.tv_days)).getText().toString());
        assertEquals("5", ((TextView) welcome.findViewById(R.id.tv_cridits)).getText().toString());
        waitUntil(() -> !server.deviceReports().isEmpty());

        main.llOrbit.performClick();
        main.getSupportFragmentManager().executePendingTransactions();
        Fragment host = main.getSupportFragmentManager().findFragmentByTag(HostFragment.class.getName());
        Fragment orbit = main.getSupportFragmentManager().findFragmentByTag(OrbitFragment.class.getName());
        assertTrue(host.isHidden());
        assertFalse(orbit.isHidden());
    }

    @Test
    public void noNetworkGoesToTheDownloads() {
        returningUser();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(".activity.DownloadListActivity", screen(nextStartedActivity(3000)));
    }
}
