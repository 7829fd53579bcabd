package com.valrira.mchelp;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.valrira.mchelp.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import prefs.SpUtils;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (not a test; left out of the test run): runs the app in its host, Robolectric, as the launcher
 * does, against the local server, and prints each screen it reaches until the first that waits for the user.
 * <pre>mvn -B test -Dtest=Start [-Dmchelp.user=13800000001]</pre>
 * With mchelp.user the device holds the login of that user of the server's seed data.
 */
@RunWith(RobolectricTestRunner.class)
public class Start extends ServerTest {

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // a device that has run the app before, whose user allows what the app asks for
        SpUtils.putBoolean(app, "IS_NOT_FIRST_RUN", true);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE);
        String user = System.getProperty("mchelp.user");
        if (user != null) {
            logIn(user);
        }
        System.out.println("服务器: " + server.url());

        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity screen = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        print(screen);
        Intent next;
        while ((next = nextStartedActivity(5000)) != null) {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            screen = Robolectric.buildActivity(type, next).setup().get();
            print(screen);
        }
        System.out.println("== 等待用户操作: " + screen.getClass().getSimpleName());
    }

    /** Prints the screen and its dialogs, once the server's answers have been shown. */
    private static void print(Activity screen) throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        System.out.println("== " + screen.getClass().getSimpleName());
        System.out.println("   " + texts(screen.getWindow().getDecorView()));
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                System.out.println("   对话框: " + texts(dialog.getWindow().getDecorView()));
            }
        }
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() == 0 && view instanceof EditText && ((EditText) view).getHint() != null) {
                text = "[" + ((EditText) view).getHint() + "]";
            }
            if (text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts.addAll(texts(group.getChildAt(i)));
            }
        }
        return texts;
    }
}
