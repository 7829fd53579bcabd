package com.valrira.mchelp.activity;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.valrira.mchelp.Screen;
import com.valrira.mchelp.ServerTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import backend.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The package detail (package/new_detail): contents and price, and what the buttons offer for the user's state. */
@RunWith(RobolectricTestRunner.class)
public class PackageDetailActivityTest extends ServerTest {

    @Before
    public void logIn() {
        logIn("13800000001");
    }

    private static PackageDetailActivity open(String id) {
        PackageDetailActivity screen = Robolectric.buildActivity(PackageDetailActivity.class,
                new Intent().putExtra("sid", id)).setup().get();
        waitUntil(() -> screen.tvCourse.getText().length() > 0 || ShadowToast.getTextOfLatestToast() != null);
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    @Test
    public void aPackageShowsItsCoursesAndPriceAndItsCoursesOpen() {
        PackageDetailActivity screen = open("201");
        assertTrue(Screen.texts(screen.getWindow().getDecorView()).containsAll(Arrays.asList("初中语文全套课程",
                "课程 : 3个", "视频 : 5集", "习题 : 6题", "七至九年级阅读、古诗文、写作全套。", "100", "240", "加入购物车")));
        assertEquals(3, screen.gvCourses.getAdapter().getCount());
        assertEquals(Arrays.asList("文言实词与虚词", "视频 : 2集", "习题 : 2题"), Screen.texts(screen.gvCourses.getChildAt(1)));

        screen.gvCourses.performItemClick(screen.gvCourses.getChildAt(1), 1, 1);
        Intent course = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(".activity.VideoDetailActivity", course.getComponent().getShortClassName());
        assertEquals("102", course.getStringExtra("cid"));
    }

    @Test
    public void aPackageInTheCartLeadsToTheCartAndABoughtOneOffersNoPurchase() {
        User user = server.user("13800000001");
        user.cartPackages.add("321");
        user.packages.add("354");
        assertEquals("前往购物车", open("321").btnAddcart.getText().toString());
        assertEquals(View.VISIBLE, open("321").layoutBtn.getVisibility());
        assertEquals(View.GONE, open("354").layoutBtn.getVisibility());
    }

    @Test
    public void anUnknownPackageIsReported() {
        open("999");
        assertEquals("套餐不存在", ShadowToast.getTextOfLatestToast());
    }
}
