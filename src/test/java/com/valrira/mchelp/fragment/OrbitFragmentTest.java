package com.valrira.mchelp.fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.valrira.mchelp.R;
import com.valrira.mchelp.Screen;
import com.valrira.mchelp.ServerTest;
import com.valrira.mchelp.activity.InfoCenterActivity;
import com.valrira.mchelp.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The learning tab: the latest news from mobile/home/studyCenter, and the news center's pages. */
@RunWith(RobolectricTestRunner.class)
public class OrbitFragmentTest extends ServerTest {

    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void theLearningTabShowsTheThreeLatestNewsAndTheNewsCenterPagesThroughTheRest() {
        logIn("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_orbit).performClick();
        main.getSupportFragmentManager().executePendingTransactions();
        OrbitFragment orbit = (OrbitFragment) main.getSupportFragmentManager().findFragmentByTag(OrbitFragment.class.getName());
        waitUntil(() -> orbit.rvNews.getAdapter().getItemCount() == 3);
        assertTrue(Screen.texts(orbit.rvNews).containsAll(Arrays.asList("中考语文名著阅读考点梳理", "文言文翻译的五字诀",
                "记叙文开头的六种写法")));

        Screen.tapItem(orbit.rvNews, 1);
        Intent news = next();
        assertEquals(".activity.WebDisActivity", news.getComponent().getShortClassName());
        assertEquals("http://news.example/11.html", news.getStringExtra("jump_url"));

        orbit.tvNewsMore.performClick();
        InfoCenterActivity center = Robolectric.buildActivity(InfoCenterActivity.class, next()).setup().get();
        RecyclerView list = (RecyclerView) center.findViewById(R.id.rv_info_center);
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
        center.onLoadMore();
        waitUntil(() -> list.getAdapter().getItemCount() == 12);
    }
}
