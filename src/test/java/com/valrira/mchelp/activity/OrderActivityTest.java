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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.CommerceApi;
import backend.User;

import static com.valrira.mchelp.Screen.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** My orders (Mine → 我的订单): cancelling, buying again and deleting; asking for a refund and taking it back. */
@RunWith(RobolectricTestRunner.class)
public class OrderActivityTest extends ServerTest {

    private static final String PHONE = "13800000001";

    private User me;

    @Before
    public void logIn() {
        logIn(PHONE);
        me = server.user(PHONE);
    }

    private static OrderActivity openOrders() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class).putExtra("type", "0");
        return Robolectric.buildActivity(OrderActivity.class, intent).setup().get();
    }

    static RecyclerView list(OrderActivity orders, int tab) {
        orders.vpOrder.setCurrentItem(tab);
        View page = ((FragmentTitlePagerAdapter) orders.vpOrder.getAdapter()).getItem(tab).getView();
        return (RecyclerView) page.findViewById(R.id.can_content_view);
    }

    /** Waits until the tab's first order has the status text and gives its row. */
    static View first(RecyclerView list, String status) {
        waitUntil(() -> list.getAdapter().getItemCount() > 0
                && status.equals(text(ShoppingCartActivityTest.row(list, 0), R.id.tv_status)));
        return ShoppingCartActivityTest.row(list, 0);
    }

    private static void confirmDialog() {
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btn_confirm).performClick();
    }

    private CommerceApi.Order last() {
        List<CommerceApi.Order> orders = server.commerce.orders(PHONE);
        return orders.get(orders.size() - 1);
    }

    @Test
    public void anUnpaidOrderIsCancelledBoughtAgainAndDeleted() {
        ConfirmOrderActivityTest.submitFromCart(me, "102");
        CommerceApi.Order order = last();
        OrderActivity orders = openOrders();
        View row = first(list(orders, 0), "待支付");
        assertEquals(View.VISIBLE, row.findViewById(R.id.btn_pay).getVisibility());
        row.findViewById(R.id.btn_cancel_order).performClick();
        confirmDialog();
        waitUntil(() -> "取消成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("4", order.status);

        // the cancelled tab lists it alone
        RecyclerView cancelled = list(orders, 3);
        row = first(cancelled, "已取消");
        assertEquals(1, cancelled.getAdapter().getItemCount());
        row.findViewById(R.id.btn_newlybuy).performClick();
        Intent next = nextStartedActivity(3000);
        assertEquals(".activity.ConfirmOrderActivity", next.getComponent().getShortClassName());
        assertEquals(String.valueOf(order.id), next.getStringExtra("id"));
        assertEquals("1", order.status);

        row = first(list(orders, 0), "待支付");
        row.findViewById(R.id.btn_cancel_order).performClick();
        confirmDialog();
        row = first(list(orders, 0), "已取消");
        row.findViewById(R.id.btn_delete_order).performClick();
        confirmDialog();
        waitUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, server.commerce.orders(PHONE).size());
        first(list(orders, 0), "支付成功");
    }

    @Test
    public void aRefundIsAskedForWithAReasonShownAndTakenBack() {
        ConfirmOrderActivityTest.buyFromCart(me, "102");
        CommerceApi.Order order = last();
        OrderActivity orders = openOrders();
        first(list(orders, 0), "支付成功").findViewById(R.id.btn_refund).performClick();
        Intent toRefund = nextStartedActivity(0);
        assertEquals(".activity.RequestRefundActivity", toRefund.getComponent().getShortClassName());

        RequestRefundActivity request = Robolectric.buildActivity(RequestRefundActivity.class, toRefund).setup().get();
        request.editReason.setText("买错了课程");
        request.btnCommit.performClick();
        waitUntil(request::isFinishing);
        assertEquals("申请退款成功", ShadowToast.getTextOfLatestToast());
        assertEquals("3", order.status);
        shadowOf(orders).receiveResult(toRefund, shadowOf(request).getResultCode(), null);

        View row = first(list(orders, 4), "已退款");
        row.findViewById(R.id.btn_refundway).performClick();
        RefundWayActivity detail = Robolectric.buildActivity(RefundWayActivity.class, nextStartedActivity(0)).setup().get();
        waitUntil(() -> detail.tvRefundStatus.getText().length() > 0);
        assertEquals("退款处理中", detail.tvRefundStatus.getText().toString());
        assertEquals("退款金额：40超级币", detail.tvRefundAmount.getText().toString());
        assertEquals("退款原因：买错了课程", detail.tvRefundReason.getText().toString());

        row.findViewById(R.id.btn_cancel_refund).performClick();
        waitUntil(() -> "取消成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("2", order.status);
        assertNull(order.refund);
        first(list(orders, 2), "支付成功");
    }

    @Test
    public void noRefundAfterThreeDaysNorWithoutAReason() {
        ConfirmOrderActivityTest.buyFromCart(me, "102");
        OrderActivity orders = openOrders();
        RecyclerView all = list(orders, 0);
        first(all, "支付成功");
        // the order of course 101 was paid ten days ago
        ShoppingCartActivityTest.row(all, 1).findViewById(R.id.btn_refund).performClick();
        assertEquals("该订单已过退款期限：三个工作日，无法退款", ShadowToast.getTextOfLatestToast());
        assertNull(nextStartedActivity(0));

        ShoppingCartActivityTest.row(all, 0).findViewById(R.id.btn_refund).performClick();
        RequestRefundActivity request = Robolectric.buildActivity(RequestRefundActivity.class, nextStartedActivity(0)).setup().get();
        request.btnCommit.performClick();
        waitUntil(() -> "请填写退款原因".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("2", last().status);
    }
}
