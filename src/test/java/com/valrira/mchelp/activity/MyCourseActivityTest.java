package com.valrira.mchelp.activity;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valrira.mchelp.R;
import com.valrira.mchelp.Screen;
import com.valrira.mchelp.ServerTest;
import com.valrira.mchelp.fragment.OrbitFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import backend.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My courses (myChapter/my_chapter): the bought courses by module, with the progress of watching and answering. */
@RunWith(RobolectricTestRunner.class)
public class MyCourseActivityTest extends ServerTest {

    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    //the course list on the pager's page at the position
    private static RecyclerView courses(ViewPager pager, int position) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == position * pager.getWidth()) {
                return (RecyclerView) pager.getChildAt(i).findViewById(R.id.can_content_view);
            }
        }
        throw new AssertionError("no page " + position);
    }

    private static void watch(User user, String vid, String cid, int position) {
        User.Play play = new User.Play();
        play.vid = vid;
        play.cid = cid;
        play.position = position;
        user.plays.add(play);
    }

    private static void answer(User user, int qid, String vid) {
        User.Answer answer = new User.Answer();
        answer.qid = qid;
        answer.vid = vid;
        user.answers.add(answer);
    }

    @Test
    public void theLearningTabOpensTheBoughtCoursesByModuleWithTheirProgress() {
        User user = server.user("13800000001");
        user.courses.add("102");
        watch(user, "1011", "101", 0);
        watch(user, "1012", "101", 95);
        answer(user, 1, "1011");
        answer(user, 1, "1011");
        answer(user, 3, "1012");
        logIn("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_orbit).performClick();
        main.getSupportFragmentManager().executePendingTransactions();
        OrbitFragment orbit = (OrbitFragment) main.getSupportFragmentManager().findFragmentByTag(OrbitFragment.class.getName());
        orbit.getView().findViewById(R.id.rl_my_course).performClick();

        MyCourseActivity screen = Robolectric.buildActivity(MyCourseActivity.class, next()).setup().get();
        waitUntil(() -> screen.vpCourse.getAdapter().getCount() == 3);
        assertEquals(Arrays.asList("全部", "现代文阅读", "古诗文"), Screen.texts(screen.tlCourse));
        RecyclerView all = courses(screen.vpCourse, 0);
        waitUntil(() -> all.getChildCount() == 2);
        // title, answered of questions, watched to the end of videos
        assertEquals(Arrays.asList("记叙文阅读方法", "2", "3", "1", "2"), Screen.texts(all.getChildAt(0)));
        assertEquals(Arrays.asList("文言实词与虚词", "0", "2", "0", "2"), Screen.texts(all.getChildAt(1)));

        assertTrue(Screen.click(screen.tlCourse, "古诗文"));
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView ancient = courses(screen.vpCourse, 2);
        waitUntil(() -> ancient.getChildCount() == 1);
        assertEquals("文言实词与虚词", Screen.texts(ancient.getChildAt(0)).get(0));
        ancient.getChildAt(0).performClick();
        Intent course = next();
        assertEquals(".activity.VideoDetailActivity", course.getComponent().getShortClassName());
        assertEquals("102", course.getStringExtra("cid"));
    }

    @Test
    public void aUserWithoutCoursesSeesTheBlankPage() {
        logIn("13800000002");
        MyCourseActivity screen = Robolectric.buildActivity(MyCourseActivity.class).setup().get();
        waitUntil(() -> screen.layoutBlank.getVisibility() == View.VISIBLE);
        assertEquals(0, screen.vpCourse.getAdapter().getCount());
    }
}
