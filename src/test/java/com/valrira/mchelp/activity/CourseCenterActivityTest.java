package com.valrira.mchelp.activity;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;

import com.valrira.mchelp.R;
import com.valrira.mchelp.Screen;
import com.valrira.mchelp.ServerTest;
import com.valrira.mchelp.fragment.HostFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The course center (chapter/index): module tabs, packages and courses with the user's bought and cart states. */
@RunWith(RobolectricTestRunner.class)
public class CourseCenterActivityTest extends ServerTest {

    @Before
    public void logIn() {
        logIn("13800000001");
    }

    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    //logs in, taps the album of the home tab at the index, which opens the course center of the subject
    static CourseCenterActivity fromHome(int index, int subject) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HostFragment host = (HostFragment) main.getSupportFragmentManager().findFragmentByTag(HostFragment.class.getName());
        RecyclerView albums = (RecyclerView) host.getView().findViewById(R.id.rv_index_subject);
        waitUntil(() -> albums.getChildCount() == 3);
        Screen.tapItem(albums, index);
        Intent open = next();
        assertEquals(subject, open.getIntExtra("subject", 0));
        return Robolectric.buildActivity(CourseCenterActivity.class, open).setup().get();
    }

    //selects the tab and returns its page
    private static View tab(CourseCenterActivity center, int position) {
        center.tlCouseType.getTabAt(position).select();
        shadowOf(Looper.getMainLooper()).idle();
        return page(center.vpCourseChoose, position);
    }

    //the pager's page at the position
    private static View page(ViewPager pager, int position) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == position * pager.getWidth()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page " + position);
    }

    @Test
    public void theHomeSubjectOpensTheCourseCenterWithItsModulesAndTheUsersCourseStates() {
        server.user("13800000001").cartCourses.add("102");
        CourseCenterActivity center = fromHome(0, 1);
        waitUntil(() -> center.tlCouseType.getTabCount() == 4);
        assertEquals(Arrays.asList("全部", "现代文阅读", "古诗文", "写作"), Screen.texts(center.tlCouseType));
        // all: the packages first, then every course
        RecyclerView all = (RecyclerView) page(center.vpCourseChoose, 0);
        assertEquals(6, all.getAdapter().getItemCount());
        assertEquals("初中语文全套课程", Screen.texts(all.getChildAt(0)).get(1));
        // one tab a module: the owned course, the one in the cart, the other one
        assertEquals(Arrays.asList("记叙文阅读方法", "学会抓住记叙文的六要素和线索。", "视频：2集", "习题：3题", "120人购买",
                "30", "60", "✓ 已购买"), Screen.texts(tab(center, 1)));
        assertTrue(Screen.texts(tab(center, 2)).contains("－ 移除购物车"));
        assertTrue(Screen.texts(tab(center, 3)).contains("＋ 添加购物车"));

        all.getChildAt(0).performClick();
        Intent pack = next();
        assertEquals(".activity.PackageDetailActivity", pack.getComponent().getShortClassName());
        assertEquals("201", pack.getStringExtra("sid"));
    }

    //the list of the filter popup shown last
    private static RecyclerView popupList() {
        shadowOf(Looper.getMainLooper()).idle();
        WindowManager windows = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(windows)).getViews();
        return (RecyclerView) views.get(views.size() - 1).findViewById(R.id.recyclerView_courseversion);
    }

    //the course titles of the pager's first page (all modules)
    private static List<String> courseTitles(CourseCenterActivity center) {
        List<String> titles = new ArrayList<>();
        RecyclerView all = (RecyclerView) page(center.vpCourseChoose, 0);
        for (int i = 0; i < all.getAdapter().getItemCount(); i++) {
            titles.add(Screen.texts(ShoppingCartActivityTest.row(all, i)).get(0));
        }
        return titles;
    }

    @Test
    public void theMathCourseCenterNarrowsItsCoursesByTextbookAndGrade() {
        CourseCenterActivity center = fromHome(1, 2);
        waitUntil(() -> center.tlCouseType.getTabCount() == 2);
        assertEquals(View.VISIBLE, center.flFilter.getVisibility());
        assertEquals("教材版本 ▼", center.tvVersion.getText().toString());
        assertEquals("年级 ▼", center.tvGrade.getText().toString());
        assertEquals(Arrays.asList("一元一次方程", "有理数的运算", "一次函数的图像"), courseTitles(center));

        center.cbVersion.setChecked(true);
        RecyclerView versions = popupList();
        assertEquals(Arrays.asList("全部", "人教版", "北师大版"), Screen.texts(versions));
        Screen.tapItem(versions, 2);
        RecyclerView grades = popupList();
        assertEquals(Arrays.asList("七年级", "八年级", "九年级"), Screen.texts(grades));
        Screen.tapItem(grades, 0);
        waitUntil(() -> courseTitles(center).equals(Arrays.asList("有理数的运算")));
    }

    @Test
    public void thePackageAlbumListsThePackagesAndLeadsToTheCustomizedPackage() {
        CourseCenterActivity center = fromHome(2, 8);
        RecyclerView packages = (RecyclerView) center.findViewById(R.id.rv_package_list);
        // the customizing header, then every package
        waitUntil(() -> packages.getAdapter().getItemCount() == 4);
        assertTrue(Screen.texts(packages.getChildAt(1)).containsAll(Arrays.asList("58人已购买", "初中语文全套课程", "3个",
                "5集", "6题", "365天", "100", "240")));

        center.findViewById(R.id.iv_customized_package).performClick();
        assertEquals(".activity.CustomizedPackageActivity", next().getComponent().getShortClassName());
    }
}
