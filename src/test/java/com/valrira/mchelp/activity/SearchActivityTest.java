package com.valrira.mchelp.activity;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;

import com.valrira.mchelp.Screen;
import com.valrira.mchelp.ServerTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Search, opened from the course center: hot keywords (subject_hot_search), results and suggestions (combine_search). */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest extends ServerTest {

    @Before
    public void logIn() {
        logIn("13800000001");
    }

    /** Home tab, the first subject's course center, its search icon. */
    private static SearchActivity open() {
        CourseCenterActivity center = CourseCenterActivityTest.fromHome(0, 1);
        center.topbar.getTv_right().performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), next.getComponent().getClassName());
        SearchActivity screen = Robolectric.buildActivity(SearchActivity.class, next).setup().get();
        waitUntil(() -> screen.gridSearchHot.getAdapter().getCount() > 0);
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private static void search(SearchActivity screen, String keyword) {
        screen.editCourse.setText(keyword);
        screen.editCourse.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // the results were cleared: wait for the new ones, or for the blank page
        waitUntil(() -> screen.listviewChapter.getAdapter().getCount() + screen.listviewVideo.getAdapter().getCount() > 0
                || screen.layoutBlank.getVisibility() == View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent tap(AdapterView<?> list, int position) {
        list.performItemClick(list.getChildAt(position), position, position);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void aHotKeywordFindsCoursesAndVideosThatOpenAtTheVideo() {
        SearchActivity screen = open();
        assertEquals(Arrays.asList("文言", "记叙文", "议论文", "线索", "古诗文", "写作"), Screen.texts(screen.gridSearchHot));

        tap(screen.gridSearchHot, 0);
        waitUntil(() -> screen.layoutUnsearch.getVisibility() == View.GONE);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("文言实词与虚词"), Screen.texts(screen.listviewChapter));
        assertEquals(Arrays.asList("常见文言实词", "常见文言虚词"), Screen.texts(screen.listviewVideo));
        assertEquals(View.GONE, screen.layoutBlank.getVisibility());

        Intent video = tap(screen.listviewVideo, 1);
        assertEquals(".activity.VideoDetailActivity", video.getComponent().getShortClassName());
        assertEquals("102", video.getStringExtra("cid"));
        assertEquals("1022", video.getStringExtra("vid"));
    }

    @Test
    public void aHotKeywordAfterASearchShowsOnlyItsOwnResults() {
        SearchActivity screen = open();
        search(screen, "记叙文");
        assertEquals(Arrays.asList("记叙文阅读方法"), Screen.texts(screen.listviewChapter));

        tap(screen.gridSearchHot, 0);
        waitUntil(() -> Screen.texts(screen.listviewChapter).contains("文言实词与虚词"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("文言实词与虚词"), Screen.texts(screen.listviewChapter));
        assertEquals(Arrays.asList("常见文言实词", "常见文言虚词"), Screen.texts(screen.listviewVideo));
    }

    @Test
    public void aSearchWithoutResultsSuggestsTheMostBoughtCourses() {
        SearchActivity screen = open();
        search(screen, "数学");
        assertEquals(View.VISIBLE, screen.layoutBlank.getVisibility());
        assertEquals(View.GONE, screen.layoutChapter.getVisibility());
        assertEquals(View.GONE, screen.layoutVideo.getVisibility());
        assertEquals(Arrays.asList("记叙文阅读方法", "文言实词与虚词", "议论文的结构"), Screen.texts(screen.rvSuggest));
    }

    @Test
    public void searchesMakeTheirKeywordsHot() {
        SearchActivity screen = open();
        for (int i = 0; i < 7; i++) {
            search(screen, "线索");
        }
        assertEquals(Arrays.asList("文言", "记叙文", "线索", "议论文", "古诗文", "写作"), Screen.texts(open().gridSearchHot));
    }
}
