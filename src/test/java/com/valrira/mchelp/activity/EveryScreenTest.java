package com.valrira.mchelp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.valrira.mchelp.ServerTest;
import com.valrira.mchelp.bean.PersonalBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import prefs.SpUtils;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Every activity of the manifest can be created and resumed, with the local server running. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class EveryScreenTest extends ServerTest {

    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<Object[]> activities() throws Exception {
        String manifest = new String(Files.readAllBytes(Paths.get("src/main/AndroidManifest.xml")), "UTF-8");
        Matcher m = Pattern.compile("<activity\\s+android:name=\"\\.activity\\.(\\w+)\"").matcher(manifest);
        List<Object[]> names = new ArrayList<>();
        while (m.find()) {
            names.add(new Object[]{m.group(1)});
        }
        return names;
    }

    private final String name;

    public EveryScreenTest(String name) {
        this.name = name;
    }

    @Test
    public void createsAndResumes() throws Exception {
        Class<? extends Activity> type = Class.forName("com.valrira.mchelp.activity." + name).asSubclass(Activity.class);
        Intent intent = new Intent().putExtras(extrasOfTheCaller());
        SpUtils.putObject(RuntimeEnvironment.getApplication(), "USER_DATA", new PersonalBean());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.getWindow().getDecorView());
    }

    /** The extras each screen's caller always hands over. */
    private Bundle extrasOfTheCaller() {
        Bundle b = new Bundle();
        switch (name) {
            case "AccountSafeActivity": b.putString("phoneNum", "13800000001"); break;
            case "EmailSettingActivity": b.putInt("type", 1); break;
            case "GradeSettingActivity": b.putStringArray("gradeArray", new String[]{"七年级", "八年级"}); break;
            case "LotteryActivity": b.putInt("hasLotteryCount", 1); b.putString("vid", "1"); break;
            case "PackageDetailActivity": b.putString("sid", "1"); break;
            case "PayActivity": b.putInt("payMoney", 100); break;
            case "PhoneSettingActivity": b.putString("type", "1"); break;
            case "ReExerciseActivity2": b.putString("vid", "1"); break;
            case "SchoolSettingActivity": b.putInt("gradeid", 7); b.putString("areaid", "1"); break;
            case "SubjectSettingActivity": b.putString("subject", "语文"); break;
            case "WebDisActivity": b.putString("jump_url", "file:///android_asset/junior-middle-school-chinese-tutoring.html"); break;
            default: break;
        }
        return b;
    }
}
