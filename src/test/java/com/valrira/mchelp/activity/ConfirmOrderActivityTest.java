package com.valrira.mchelp.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListAdapter;

import com.valrira.mchelp.R;
import com.valrira.mchelp.ServerTest;
import com.valrira.mchelp.adapter.BaseRecyclerAdapter;
import com.valrira.mchelp.adapter.FragmentTitlePagerAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import backend.CommerceApi;
import backend.User;

import static com.valrira.mchelp.Screen.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Confirming an order from the cart: paying it with coins less a reduction coupon, or with an exchange coupon. */
@RunWith(RobolectricTestRunner.class)
public class ConfirmOrderActivityTest extends ServerTest {

    private static final String PHONE = "13800000001";

    private User me;

    @Before
    public void logIn() {
        logIn(PHONE);
        me = server.user(PHONE);
    }

    /** Submits the course from the cart as its only item; gives the start of the confirm screen of the new order. */
    static Intent submitFromCart(User me, String cid) {
        me.cartCourses.add(cid);
        ShoppingCartActivity cart = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        waitUntil(() -> cart.rvActivityShoppingcart.getAdapter().getItemCount() == 1);
        cart.tvAccounts.performClick();
        return nextStartedActivity(3000);
    }

    /** Buys the course from the cart with coins. */
    static void buyFromCart(User me, String cid) {
        ConfirmOrderActivity confirm = Robolectric.buildActivity(ConfirmOrderActivity.class, submitFromCart(me, cid)).setup().get();
        waitUntil(() -> confirm.tvPrice.getText().length() > 0);
        confirm.tvSubmitOrder.performClick();
        waitUntil(confirm::isFinishing);
    }

    private ConfirmOrderActivity confirm(String cid, String price) {
        ConfirmOrderActivity confirm = Robolectric.buildActivity(ConfirmOrderActivity.class, submitFromCart(me, cid)).setup().get();
        waitUntil(() -> price.equals(confirm.tvPrice.getText().toString()));
        return confirm;
    }

    private static View footer(ConfirmOrderActivity confirm) {
        ListAdapter list = confirm.lvConfirmorder.getAdapter();
        return list.getView(list.getCount() - 1, null, confirm.lvConfirmorder);
    }

    /** Opens the coupon choice of the order and waits for the tab's list (0 reduction, 1 exchange) to show n coupons. */
    private static MyCouponActivity coupons(ConfirmOrderActivity confirm, int tab, int n) {
        footer(confirm).findViewById(R.id.rl_coupon).performClick();
        Intent next = nextStartedActivity(0);
        MyCouponActivity choice = Robolectric.buildActivity(MyCouponActivity.class, next).setup().get();
        RecyclerView list = list(choice, tab);
        waitUntil(() -> !((BaseRecyclerAdapter<?, ?>) list.getAdapter()).getItems().isEmpty());
        assertEquals(n, list.getAdapter().getItemCount());
        return choice;
    }

    private static RecyclerView list(MyCouponActivity choice, int tab) {
        View page = ((FragmentTitlePagerAdapter) choice.vpMyCoupon.getAdapter()).getItem(tab).getView();
        return (RecyclerView) page.findViewById(R.id.rv_my_coupon);
    }

    private static void use(MyCouponActivity choice, int tab, int position) {
        View row = ShoppingCartActivityTest.row(list(choice, tab), position);
        row.findViewById(R.id.btn_rvitem_use).performClick();
    }

    @Test
    public void theOrderIsPaidWithCoinsLessTheChosenCoupon() {
        ConfirmOrderActivity confirm = confirm("102", "40超级币");
        assertEquals("超级币余额：200", text(footer(confirm), R.id.tv_coins));

        // only the general coupon serves: the one for course 103 does not, the expired one is gone
        MyCouponActivity choice = coupons(confirm, 0, 1);
        assertEquals("10超级币抵扣券", text(ShoppingCartActivityTest.row(list(choice, 0), 0), R.id.tv_rvitem_name));
        use(choice, 0, 0);
        assertTrue(choice.isFinishing());
        shadowOf(confirm).receiveResult(choice.getIntent(), shadowOf(choice).getResultCode(), shadowOf(choice).getResultIntent());
        assertEquals("30超级币", confirm.tvPrice.getText().toString());

        confirm.tvSubmitOrder.performClick();
        waitUntil(confirm::isFinishing);
        assertEquals("购买成功!", ShadowToast.getTextOfLatestToast());
        assertEquals(170, me.coins);
        assertTrue(me.courses.contains("102"));
        CommerceApi.Order order = server.commerce.orders(PHONE).get(2);
        assertEquals("2", order.status);
        assertEquals(30, order.paid);
        assertTrue(server.commerce.tickets(PHONE).get(0).used);
    }

    @Test
    public void withTooFewCoinsTheUserIsSentToRechargeUnlessTheCouponBringsThePriceDown() {
        me.coins = 35;
        ConfirmOrderActivity confirm = confirm("102", "40超级币");
        confirm.tvSubmitOrder.performClick();
        assertEquals("超级币余额不足，请先充值", ShadowToast.getTextOfLatestToast());
        assertEquals(".activity.OnlineRechargeActivity", nextStartedActivity(0).getComponent().getShortClassName());
        assertEquals("1", server.commerce.orders(PHONE).get(2).status);

        MyCouponActivity choice = coupons(confirm, 0, 1);
        use(choice, 0, 0);
        shadowOf(confirm).receiveResult(choice.getIntent(), shadowOf(choice).getResultCode(), shadowOf(choice).getResultIntent());
        confirm.tvSubmitOrder.performClick();
        waitUntil(confirm::isFinishing);
        assertEquals(5, me.coins);
        assertEquals("2", server.commerce.orders(PHONE).get(2).status);
    }

    @Test
    public void anExchangeCouponPaysTheOrderOfItsCourseOnly() {
        // the user comes from 我的课程, which stays open below
        ActivityController<MyCourseActivity> myCourses = Robolectric.buildActivity(MyCourseActivity.class).setup();
        // the coupon for course 102 does not serve an order of 103
        ConfirmOrderActivity other = confirm("103", "50超级币");
        coupons(other, 1, 0);

        ConfirmOrderActivity confirm = confirm("102", "40超级币");
        MyCouponActivity choice = coupons(confirm, 1, 1);
        use(choice, 1, 0);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.findViewById(R.id.tv_exchange_course_sure).performClick();

        Intent next = nextStartedActivity(3000);
        assertEquals(".activity.MyCourseActivity", next.getComponent().getShortClassName());
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        assertEquals(200, me.coins);
        assertTrue(me.courses.contains("102"));
        CommerceApi.Order order = server.commerce.orders(PHONE).get(3);
        assertEquals("2", order.status);
        assertEquals(0, order.paid);
        myCourses.destroy();
    }
}
