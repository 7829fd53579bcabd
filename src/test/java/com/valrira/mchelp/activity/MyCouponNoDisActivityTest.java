package com.valrira.mchelp.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valrira.mchelp.R;
import com.valrira.mchelp.ServerTest;
import com.valrira.mchelp.adapter.FragmentTitlePagerAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import backend.CommerceApi;

import static com.valrira.mchelp.Screen.text;
import static org.junit.Assert.assertEquals;

/** My coupons (Mine → 我的优惠券): the usable ones and what each serves for, the spent ones and their clearing. */
@RunWith(RobolectricTestRunner.class)
public class MyCouponNoDisActivityTest extends ServerTest {

    private static final String PHONE = "13800000001";

    @Before
    public void logIn() {
        logIn(PHONE);
    }

    private static RecyclerView page(UseCouponActivity use, int tab) {
        View page = ((FragmentTitlePagerAdapter) use.vpUseCoupon.getAdapter()).getItem(tab).getView();
        return (RecyclerView) page.findViewById(R.id.rv_my_coupon);
    }

    @Test
    public void theUsableCouponsShowWhatTheyServeForAndTheSpentOnesAreCleared() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyCouponNoDisActivity.class).putExtra("inWay", 0);
        MyCouponNoDisActivity coupons = Robolectric.buildActivity(MyCouponNoDisActivity.class, intent).setup().get();
        RecyclerView list = coupons.rvMycoupon;
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        View exchange = ShoppingCartActivityTest.row(list, 0);
        assertEquals("《文言实词与虚词》兑换券", text(exchange, R.id.tv_rvitem_name));
        assertEquals("立即兑换", text(exchange, R.id.btn_rvitem_use));
        View reduction = ShoppingCartActivityTest.row(list, 2);
        assertEquals("议论文专用抵扣券", text(reduction, R.id.tv_rvitem_name));
        assertEquals("立即使用", text(reduction, R.id.btn_rvitem_use));

        // the coupon for the essay course serves that course
        reduction.findViewById(R.id.btn_rvitem_use).performClick();
        Intent next = nextStartedActivity(0);
        assertEquals("2", next.getStringExtra("ticket_id"));
        UseCouponActivity use = Robolectric.buildActivity(UseCouponActivity.class, next).setup().get();
        RecyclerView courses = page(use, 0);
        waitUntil(() -> courses.getAdapter().getItemCount() == 1);
        assertEquals("议论文的结构", text(ShoppingCartActivityTest.row(courses, 0), R.id.tv_title));

        coupons.topBar.getTv_right().performClick();
        UselessCouponActivity useless = Robolectric.buildActivity(UselessCouponActivity.class, nextStartedActivity(0)).setup().get();
        waitUntil(() -> useless.rvMyCoupon.getAdapter().getItemCount() == 1);
        assertEquals("5超级币抵扣券", text(ShoppingCartActivityTest.row(useless.rvMyCoupon, 0), R.id.tv_rvitem_name));
        useless.topBar.getTv_right().performClick();
        waitUntil(() -> useless.rvMyCoupon.getAdapter().getItemCount() == 0);
        List<Integer> left = new ArrayList<>();
        for (CommerceApi.Ticket t : server.commerce.tickets(PHONE)) {
            left.add(t.id);
        }
        assertEquals(List.of(1, 2, 3), left);
    }
}
