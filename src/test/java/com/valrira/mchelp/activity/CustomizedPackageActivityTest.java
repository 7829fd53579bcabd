package com.valrira.mchelp.activity;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.valrira.mchelp.R;
import com.valrira.mchelp.Screen;
import com.valrira.mchelp.ServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The customized package: grades and textbook versions from main/chapter/init, matching packages from package/custom. */
@RunWith(RobolectricTestRunner.class)
public class CustomizedPackageActivityTest extends ServerTest {

    //the condition grid on the pager's page (0 grades, 1 versions)
    private static GridView grid(ViewPager pager, int position) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == position * pager.getWidth()) {
                return (GridView) pager.getChildAt(i).findViewById(R.id.gv_condition);
            }
        }
        throw new AssertionError("no page " + position);
    }

    private static void choose(GridView grid, String name) {
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < grid.getChildCount(); i++) {
            View item = grid.getChildAt(i);
            if (Screen.texts(item).contains(name)) {
                grid.performItemClick(item, i, i);
                return;
            }
        }
        throw new AssertionError(name + " not in " + Screen.texts(grid));
    }

    @Test
    public void choosingAGradeAndATextbookListsThePackagesWithTheirCoursesOrSaysThereAreNone() {
        logIn("13800000001");
        CustomizedPackageActivity screen = Robolectric.buildActivity(CustomizedPackageActivity.class).setup().get();
        waitUntil(() -> grid(screen.vpCustomized, 0).getAdapter().getCount() == 3);
        assertEquals(Arrays.asList("七年级", "八年级", "九年级"), Screen.texts(grid(screen.vpCustomized, 0)));

        choose(grid(screen.vpCustomized, 0), "九年级");
        choose(grid(screen.vpCustomized, 1), "人教版");
        screen.tvCustomized.performClick();
        waitUntil(() -> "暂时还没有您定制的套餐".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        choose(grid(screen.vpCustomized, 1), "部编版");
        screen.tvCustomized.performClick();
        waitUntil(() -> screen.lvCustomized.getAdapter().getCount() == 2);
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = screen.lvCustomized;
        assertTrue(Screen.texts(list).toString(), Screen.texts(list).containsAll(Arrays.asList("九年级", "部编版",
                "初中语文全套课程", "VIP会员月卡")));
    }
}
