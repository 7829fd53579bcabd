package com.valrira.mchelp.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.valrira.mchelp.R;
import com.valrira.mchelp.Screen;
import com.valrira.mchelp.ServerTest;
import com.valrira.mchelp.activity.InfoCenterActivity;
import com.valrira.mchelp.activity.MainActivity;
import com.valrira.mchelp.activity.PackageWebActivity;
import com.valrira.mchelp.activity.WebDisActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The learning tab: the latest news from mobile/home/studyCenter, and the news center's pages. */
@RunWith(RobolectricTestRunner.class)
public class OrbitFragmentTest extends ServerTest {

    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private OrbitFragment orbitTab() {
        logIn("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_orbit).performClick();
        main.getSupportFragmentManager().executePendingTransactions();
        OrbitFragment orbit = (OrbitFragment) main.getSupportFragmentManager().findFragmentByTag(OrbitFragment.class.getName());
        waitUntil(() -> orbit.rvNews.getAdapter().getItemCount() == 3);
        return orbit;
    }

    @Test
    public void theLearningTabShowsTheThreeLatestNewsAndTheNewsCenterPagesThroughTheRest() {
        OrbitFragment orbit = orbitTab();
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

    /** A link on the page's own site opens in the page; one to another site goes to the browser, away from the app's js bridge. */
    private static void linksToOtherSitesOpenInTheBrowser(Activity page, String ownLink) {
        WebView web = (WebView) page.findViewById(R.id.wv);
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, ownLink));
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://elsewhere.example/page"));
        Intent browser = next();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Uri.parse("http://elsewhere.example/page"), browser.getData());
    }

    @Test
    public void theRecommendedPackagesAndTheNewsOpenOtherSitesInTheBrowser() {
        OrbitFragment orbit = orbitTab();
        orbit.rlRecommendPackage.performClick();
        linksToOtherSitesOpenInTheBrowser(Robolectric.buildActivity(PackageWebActivity.class, next()).setup().get(),
                "http://page2.tutoring.example/#/package?id=3");

        Screen.tapItem(orbit.rvNews, 1);
        linksToOtherSitesOpenInTheBrowser(Robolectric.buildActivity(WebDisActivity.class, next()).setup().get(),
                "http://news.example/12.html");
    }
}
