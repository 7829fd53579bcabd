package com.valrira.mchelp.activity;

import android.content.Intent;
import android.os.Looper;

import com.valrira.mchelp.R;
import com.valrira.mchelp.Screen;
import com.valrira.mchelp.ServerTest;
import com.valrira.mchelp.fragment.MineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Find more apps (mobile/rebate/getAppList), from the Mine tab. */
@RunWith(RobolectricTestRunner.class)
public class FindMoreActivityTest extends ServerTest {

    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void theMineTabOpensTheOtherAppsAndAnAppOpensItsPage() {
        logIn("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_mine).performClick();
        main.getSupportFragmentManager().executePendingTransactions();
        MineFragment mine = (MineFragment) main.getSupportFragmentManager().findFragmentByTag(MineFragment.class.getName());
        mine.getView().findViewById(R.id.iv_findmore).performClick();

        FindMoreActivity screen = Robolectric.buildActivity(FindMoreActivity.class, next()).setup().get();
        waitUntil(() -> screen.rvOtherApp.getAdapter().getItemCount() == 3);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Screen.texts(screen.rvOtherApp.getChildAt(1)).containsAll(Arrays.asList("名词帮英语",
                "单词、语法、听力一站学习。", "28764次学习")));
        screen.rvOtherApp.getChildAt(1).performClick();
        Intent page = next();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("http://apps.example/english", page.getDataString());
    }
}
