package com.valrira.mchelp.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.valrira.mchelp.R;
import com.valrira.mchelp.ServerTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import backend.CommerceApi;
import prefs.SpUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The wallet (Mine → 我的钱包): a recharge is ordered and paid outside; the coins come when the payment service says so. */
@RunWith(RobolectricTestRunner.class)
public class WalletActivityTest extends ServerTest {

    private static final String PHONE = "13800000001";

    @Before
    public void logIn() {
        logIn(PHONE);
    }

    private static WalletActivity wallet(Intent intent, String coins) {
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class, intent).setup().get();
        waitUntil(() -> coins.equals(wallet.tvBalanceValue.getText().toString()));
        return wallet;
    }

    @Test
    public void aRechargeStaysUnpaidUntilThePaymentServiceConfirmsIt() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.llMine.performClick();
        main.getSupportFragmentManager().executePendingTransactions();
        waitUntil(() -> SpUtils.getObject(RuntimeEnvironment.getApplication(), "USER_DATA") != null);
        main.findViewById(R.id.rl_my_wallet).performClick();
        Intent toWallet = nextStartedActivity(0);
        WalletActivity wallet = wallet(toWallet, "200");

        wallet.ivOnlineRecharge.performClick();
        OnlineRechargeActivity recharge = Robolectric.buildActivity(OnlineRechargeActivity.class, nextStartedActivity(0)).setup().get();
        recharge.tvToPay.performClick();
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, nextStartedActivity(0)).setup().get();
        assertEquals("\u00a5100", pay.tvPaymoney.getText().toString());
        pay.tvSurepay.performClick();

        // the Alipay order is made from what the server gives for the recharge order
        waitUntil(() -> !ShadowLog.getLogsForTag("payInfo").isEmpty());
        List<CommerceApi.Recharge> orders = server.commerce.recharges(PHONE);
        assertEquals(1, orders.size());
        String alipay = ShadowLog.getLogsForTag("payInfo").get(0).msg;
        assertTrue(alipay.contains("&out_trade_no=\"" + orders.get(0).orderid + "\"&"));
        assertTrue(alipay.contains("&total_fee=\"100.00\"&"));
        assertFalse(orders.get(0).paid);
        assertEquals(200, server.user(PHONE).coins);

        server.commerce.markPaid(orders.get(0).orderid);
        wallet(toWallet, "300").tvRechargeRecord.performClick();
        RechargeHistoryActivity history = Robolectric.buildActivity(RechargeHistoryActivity.class, nextStartedActivity(0)).setup().get();
        waitUntil(() -> history.rvRechargeHistory.getAdapter().getItemCount() == 1);
        View row = ShoppingCartActivityTest.row(history.rvRechargeHistory, 0);
        assertEquals("充值100超级币", ((TextView) row.findViewById(R.id.tv_recharge_coins)).getText().toString());
        assertEquals("支付宝 \u00a5100", ((TextView) row.findViewById(R.id.tv_recharge_money)).getText().toString());
    }
}
