package com.valrira.mchelp.fragment;

import android.app.Dialog;
import android.widget.EditText;

import com.valrira.mchelp.R;
import com.valrira.mchelp.ServerTest;
import com.valrira.mchelp.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.CommerceApi;
import backend.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The VIP tab: the monthly membership is billed to the phone; it opens when the carrier reports the payment. */
@RunWith(RobolectricTestRunner.class)
public class VipFragmentBillingTest extends ServerTest {

    private static final String PHONE = "13800000001";

    @Before
    public void logIn() {
        logIn(PHONE);
    }

    private MainActivity main;

    private VipFragment vipTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_my_vip).performClick();
        main.getSupportFragmentManager().executePendingTransactions();
        return (VipFragment) main.getSupportFragmentManager().findFragmentByTag(VipFragment.class.getName());
    }

    private static Dialog orderDialog() {
        Dialog found = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.et_sms) != null) {
                found = dialog;
            }
        }
        return found;
    }

    @Test
    public void theMembershipIsBilledWithTheSmsCodeAndOpensWhenTheCarrierHasPaid() {
        VipFragment vip = vipTab();
        vip.btnVip.performClick();
        Dialog dialog = orderDialog();
        assertNotNull(dialog);
        dialog.findViewById(R.id.tv_confirm).performClick();
        waitUntil(() -> "验证码已发送，请注意查收！".equals(ShadowToast.getTextOfLatestToast()));
        List<CommerceApi.Order> orders = server.commerce.orders(PHONE);
        CommerceApi.Order order = orders.get(orders.size() - 1);
        assertEquals(List.of("354"), order.packages);
        String code = server.commerce.telecomCode(String.valueOf(order.id));

        // a wrong code is refused, the right one hands the charge to the carrier
        EditText sms = (EditText) dialog.findViewById(R.id.et_sms);
        sms.setText(code.equals("000000") ? "111111" : "000000");
        dialog.findViewById(R.id.tv_confirm).performClick();
        waitUntil(() -> "验证码验证失败".equals(ShadowToast.getTextOfLatestToast()));
        sms.setText(code);
        dialog.findViewById(R.id.tv_confirm).performClick();
        waitUntil(() -> !dialog.isShowing());
        assertEquals("订单正在处理，稍后前往我的课程学习！", ShadowToast.getTextOfLatestToast());
        User me = server.user(PHONE);
        assertEquals("1", order.status);
        assertFalse(me.packages.contains("354"));

        // still unpaid: the next visit of the tab offers the membership again, and its button orders
        main.findViewById(R.id.ll_host).performClick();
        main.findViewById(R.id.ll_my_vip).performClick();
        main.getSupportFragmentManager().executePendingTransactions();
        waitUntil(() -> "￥20/月 立即订购".equals(vip.btnVip.getText().toString()));
        vip.btnVip.performClick();
        assertNotNull(orderDialog());
        orderDialog().dismiss();

        server.commerce.markPaid(String.valueOf(order.id));
        assertTrue(me.packages.contains("354"));
        assertTrue(me.courses.containsAll(List.of("101", "102", "103")));
        VipFragment again = vipTab();
        waitUntil(() -> "您已订购会员，去学习吧".equals(again.btnVip.getText().toString()));
    }
}
