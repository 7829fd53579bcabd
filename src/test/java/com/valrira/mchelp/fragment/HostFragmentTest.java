package com.valrira.mchelp.fragment;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.valrira.mchelp.ServerTest;
import com.valrira.mchelp.R;
import com.valrira.mchelp.Screen;
import com.valrira.mchelp.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab of the main screen: the catalog from mobile/home and the resume offer from mobile/index/last_see. */
@RunWith(RobolectricTestRunner.class)
public class HostFragmentTest extends ServerTest {

    private HostFragment openHome() {
        logIn("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HostFragment host = (HostFragment) main.getSupportFragmentManager().findFragmentByTag(HostFragment.class.getName());
        waitUntil(() -> host.vpCourse.getAdapter() != null && host.vpCourse.getAdapter().getCount() == 4);
        return host;
    }

    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void theHomeTabShowsTheCatalogAndItsBannerOpensEachKindOfPage() {
        HostFragment host = openHome();
        List<String> shown = Screen.texts(host.getView());
        // subjects, the specials (now and old price), the module tabs
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("语文", "文言实词与虚词", "40", "80",
                "现代文阅读", "古诗文", "写作")));
        // the reading module lists the course the user owns as bought
        List<String> reading = Screen.texts(host.vpCourse.getChildAt(0));
        assertEquals(Arrays.asList("记叙文阅读方法", "120", "已购买", "30", "60"), reading);
        RecyclerView readingCourses = (RecyclerView) host.vpCourse.getChildAt(0).findViewById(R.id.rv_module_course);
        readingCourses.getChildAt(0).performClick();
        Intent course = next();
        assertEquals(".activity.VideoDetailActivity", course.getComponent().getShortClassName());
        assertEquals("101", course.getStringExtra("cid"));

        // each banner page opens its kind of page: a course, a package, a web page
        ViewPager pages = (ViewPager) host.banner.getChildAt(0);
        List<String> opened = new ArrayList<>();
        for (int i = 0; i < pages.getChildCount(); i++) {
            pages.getChildAt(i).performClick();
            Intent intent = next();
            String extra = intent.getStringExtra("cid") != null ? intent.getStringExtra("cid")
                    : intent.getStringExtra("sid") != null ? intent.getStringExtra("sid") : intent.getStringExtra("jump_url");
            opened.add(intent.getComponent().getShortClassName() + " " + extra);
        }
        assertTrue(opened.toString(), opened.containsAll(Arrays.asList(".activity.VideoDetailActivity 102",
                ".activity.PackageDetailActivity 201", ".activity.WebDisActivity http://activity.example/summer-reading/")));
    }

    @Test
    public void theHomeTabOffersToResumeOnlyAVideoLeftUnfinished() {
        User user = server.user("13800000001");
        User.Play finished = new User.Play();
        finished.vid = "1011";
        finished.cid = "101";
        user.plays.add(finished);
        HostFragment host = openHome();
        Screen.settle();
        assertFalse(Screen.texts(host.clSnackbar).toString(), Screen.texts(host.clSnackbar).contains("继续"));

        User.Play stopped = new User.Play();
        stopped.vid = "1012";
        stopped.cid = "101";
        stopped.position = 95;
        user.plays.add(stopped);
        HostFragment again = openHome();
        waitUntil(() -> Screen.texts(again.clSnackbar).contains("继续"));
        assertTrue(Screen.texts(again.clSnackbar).contains("您上次退出时正在观看《记叙文的线索》，继续观看?"));
        assertTrue(Screen.click(again.clSnackbar, "继续"));
        Intent resume = next();
        assertEquals(".activity.VideoDetailActivity", resume.getComponent().getShortClassName());
        assertEquals("101", resume.getStringExtra("cid"));
        assertEquals("1012", resume.getStringExtra("vid"));
    }
}
