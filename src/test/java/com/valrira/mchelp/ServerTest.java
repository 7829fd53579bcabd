package com.valrira.mchelp;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.content.FileProvider;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.Map;

import java.util.function.BooleanSupplier;

import com.valrira.mchelp.net.RefreshTokenData;
import com.valrira.mchelp.net.RetrofitClient;
import com.valrira.mchelp.net.TokenStore;

import backend.LocalServer;
import butterknife.internal.DebouncingOnClickListener;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Tests against the local backend replacement: starts it, points the app's server setting at it,
 * and waits on the main looper for the app's answers.
 */
public abstract class ServerTest {

    protected LocalServer server;

    @Before
    public void startServer() throws ReflectiveOperationException {
        // a click bound by ButterKnife is ignored until a post re-enables clicks; the looper reset after
        // the last test may have dropped that post, which would leave every bound click of this test dead
        Field clicksEnabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicksEnabled.setAccessible(true);
        clicksEnabled.setBoolean(null, true);
        // FileProvider keeps the roots it found under the first test's folders: find them again under this test's
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        server = LocalServer.start();
        System.setProperty("mchelp.server", server.url());
        // a new start of the app: no login kept from an earlier test
        TokenStore.getTokenStore().setRefreshTokenData(null);
    }

    @After
    public void stopServer() throws ReflectiveOperationException {
        // the answers to the app's calls still under way are handled in this test: after the looper reset
        // they would reach the next test's looper (a dead screen's callback there can break that test)
        InvocationHandler api = Proxy.getInvocationHandler(RetrofitClient.getAPIService());
        Field retrofit = api.getClass().getDeclaredField("this$0");
        retrofit.setAccessible(true);
        Dispatcher calls = ((OkHttpClient) ((Retrofit) retrofit.get(api)).callFactory()).dispatcher();
        waitUntil(() -> calls.runningCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
        server.stop();
        System.clearProperty("mchelp.server");
    }

    /** The app of the package is installed on the phone. */
    protected static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** The device holds the login of the seed user with the phone number. */
    protected void logIn(String phone) {
        TokenStore.getTokenStore().setRefreshTokenData(new RefreshTokenData(server.tokenFor(phone), null));
    }

    /** The phone is on wifi (the video screens play without asking). */
    protected static void onWifi() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** Runs the main looper until the condition holds (the server's answer has been handled). */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Lets time pass on the main looper in small steps, while the server answers, until the app starts
     * another screen; null when none is started within maxMillis of the app's time.
     */
    protected static Intent nextStartedActivity(long maxMillis) {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        for (long t = 0; t <= maxMillis; t += 20) {
            Intent next = app.getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                return next;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return null;
    }
}
