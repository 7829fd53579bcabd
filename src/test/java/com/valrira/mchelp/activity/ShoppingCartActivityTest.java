package com.valrira.mchelp.activity;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valrira.mchelp.Screen;
import com.valrira.mchelp.ServerTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

import backend.CommerceApi;
import backend.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The cart: filled from the course center, the package and course screens, then selected, totalled, deleted from and submitted. */
@RunWith(RobolectricTestRunner.class)
public class ShoppingCartActivityTest extends ServerTest {

    private static final String PHONE = "13800000001";

    @Before
    public void logIn() {
        logIn(PHONE);
    }

    /** Lays the list out and gives the row at the position. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void tapRow(RecyclerView list, int position) {
        row(list, position).performClick();
    }

    private static ShoppingCartActivity openCart(String total) {
        ShoppingCartActivity cart = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        waitUntil(() -> total.equals(cart.tvPrice.getText().toString()));
        return cart;
    }

    @Test
    public void whatIsAddedOnThePackageAndCourseScreensIsInTheCartAndTheSelectionIsOrdered() {
        Intent toPackage = new Intent(RuntimeEnvironment.getApplication(), PackageDetailActivity.class).putExtra("sid", "201");
        PackageDetailActivity pack = Robolectric.buildActivity(PackageDetailActivity.class, toPackage).setup().get();
        waitUntil(() -> pack.tvCourse.getText().length() > 0);
        pack.btnAddcart.performClick();
        waitUntil(() -> "前往购物车".equals(pack.btnAddcart.getText().toString()));

        onWifi();
        Intent toCourse = new Intent(RuntimeEnvironment.getApplication(), VideoDetailActivity.class).putExtra("cid", "102");
        VideoDetailActivity course = Robolectric.buildActivity(VideoDetailActivity.class, toCourse).setup().get();
        waitUntil(() -> course.courseIntroHolder.tvTitle.getText().length() > 0);
        course.btnAddcart.performClick();
        waitUntil(() -> "前往购物车".equals(course.btnAddcart.getText().toString()));

        // 102 (40) and 201 (100), both selected
        ShoppingCartActivity cart = openCart("140超级币");
        assertEquals(2, cart.rvActivityShoppingcart.getAdapter().getItemCount());
        tapRow(cart.rvActivityShoppingcart, 1);
        assertEquals("40超级币", cart.tvPrice.getText().toString());
        cart.tvAccounts.performClick();

        Intent next = nextStartedActivity(3000);
        assertEquals(".activity.ConfirmOrderActivity", next.getComponent().getShortClassName());
        CommerceApi.Order order = server.commerce.orders(PHONE).get(2);
        assertEquals(String.valueOf(order.id), next.getStringExtra("id"));
        assertEquals(Collections.singletonList("102"), order.chapters);
        assertEquals(Collections.emptyList(), order.packages);
        assertEquals(40, order.price);
        // what was ordered left the cart
        User me = server.user(PHONE);
        assertEquals(Collections.emptySet(), me.cartCourses);
        assertEquals(Collections.singleton("201"), me.cartPackages);
    }

    @Test
    public void theCourseCenterPutsACourseIntoTheCartAndTakesItOut() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseCenterActivity.class).putExtra("subject", 1);
        CourseCenterActivity center = Robolectric.buildActivity(CourseCenterActivity.class, intent).setup().get();
        waitUntil(() -> center.tlCouseType.getTabCount() == 4);
        // the tab 写作 holds course 103
        center.tlCouseType.getTabAt(3).select();
        shadowOf(Looper.getMainLooper()).idle();
        View essays = null;
        for (int i = 0; i < center.vpCourseChoose.getChildCount(); i++) {
            if (center.vpCourseChoose.getChildAt(i).getLeft() == 3 * center.vpCourseChoose.getWidth()) {
                essays = center.vpCourseChoose.getChildAt(i);
            }
        }
        User me = server.user(PHONE);
        assertTrue(Screen.click(essays, "＋ 添加购物车"));
        waitUntil(() -> me.cartCourses.contains("103"));
        assertTrue(Screen.click(essays, "－ 移除购物车"));
        waitUntil(() -> me.cartCourses.isEmpty());
    }

    @Test
    public void theSelectedItemsAreDeletedAndTheRestStays() {
        User me = server.user(PHONE);
        me.cartCourses.addAll(Arrays.asList("102", "103"));
        me.cartPackages.add("201");
        ShoppingCartActivity cart = openCart("190超级币");
        cart.topbar.getTv_right().performClick();
        assertEquals(View.VISIBLE, cart.tvDelete.getVisibility());
        // keep 103 only
        tapRow(cart.rvActivityShoppingcart, 1);
        cart.tvDelete.performClick();

        waitUntil(() -> cart.rvActivityShoppingcart.getAdapter().getItemCount() == 1);
        assertEquals(Collections.singleton("103"), me.cartCourses);
        assertEquals(Collections.emptySet(), me.cartPackages);
        assertEquals("0超级币", cart.tvPrice.getText().toString());

        // the last one goes too: the empty cart shows its blank
        tapRow(cart.rvActivityShoppingcart, 0);
        cart.tvDelete.performClick();
        waitUntil(() -> cart.frameLayoutShoppingcartNoCourse.getVisibility() == View.VISIBLE);
        assertEquals(Collections.emptySet(), me.cartCourses);
    }
}
