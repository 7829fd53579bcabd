package com.valrira.mchelp.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.valrira.mchelp.R;
import com.valrira.mchelp.ServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The invite cashback (我的佣金): qualifying with an SMS code, binding an Alipay account and withdrawing from the balance. */
@RunWith(RobolectricTestRunner.class)
public class CashBackActivityTest extends ServerTest {

    private static final String PHONE = "13800000001";

    private static CashBackActivity open() {
        CashBackActivity cashBack = Robolectric.buildActivity(CashBackActivity.class).setup().get();
        waitUntil(() -> cashBack.tvInviteNum.getText().length() > 0);
        return cashBack;
    }

    /** Sends the code to the phone typed and asks for the qualification with it. */
    private void qualify(CashBackActivity cashBack, String phone) {
        cashBack.etPhone.setText(phone);
        cashBack.tvSendCaptcha.performClick();
        waitUntil(() -> "发送成功！".equals(ShadowToast.getTextOfLatestToast()));
        cashBack.etVerificationCode.setText(server.commerce.rebateCode(phone));
        cashBack.tvGetQualification.performClick();
    }

    private RequestCashBackActivity withdraw(CashBackActivity cashBack, String money) {
        cashBack.tvGoGetCash.performClick();
        Intent next = nextStartedActivity(0);
        RequestCashBackActivity request = Robolectric.buildActivity(RequestCashBackActivity.class, next).setup().get();
        request.etCash.setText(money);
        request.tvSendCaptcha.performClick();
        waitUntil(() -> server.commerce.rebateCode(PHONE) != null);
        request.etCaptcha.setText(server.commerce.rebateCode(PHONE));
        return request;
    }

    @Test
    public void aQualifiedUserBindsAnAccountAndWithdrawsFromTheBalance() {
        logIn(PHONE);
        CashBackActivity cashBack = open();
        assertEquals("20.00", cashBack.tvCashBalance.getText().toString());
        assertEquals("25.00", cashBack.tvTotalCash.getText().toString());
        assertEquals("2", cashBack.tvInviteNum.getText().toString());

        qualify(cashBack, PHONE);
        Dialog submitting = ShadowDialog.getLatestDialog();
        // the info is loaded again after the qualification
        waitUntil(() -> ShadowDialog.getLatestDialog() != submitting && !ShadowDialog.getLatestDialog().isShowing());

        // no account yet: nothing to withdraw to
        RequestCashBackActivity request = withdraw(cashBack, "15");
        assertFalse(request.tvSureGetCash.isEnabled());
        request.ivAddCashAccount.performClick();
        Intent toAccount = nextStartedActivity(0);
        AddAccountActivity account = Robolectric.buildActivity(AddAccountActivity.class, toAccount).setup().get();
        account.etAccount.setText("xiaoming@alipay.example");
        assertFalse(account.tvBindSure.isEnabled());
        account.etTrueName.setText("王小明");
        assertTrue(account.tvBindSure.isEnabled());
        account.etTrueName.setText("");
        assertFalse(account.tvBindSure.isEnabled());
        account.etTrueName.setText("王小明");
        account.tvBindSure.performClick();
        waitUntil(account::isFinishing);
        shadowOf(request).receiveResult(toAccount, shadowOf(account).getResultCode(), shadowOf(account).getResultIntent());
        assertEquals("xiaoming@alipay.example", request.tvAccount.getText().toString());
        assertTrue(request.tvSureGetCash.isEnabled());

        request.tvSureGetCash.performClick();
        waitUntil(() -> request.llGetCashSucceed.getVisibility() == View.VISIBLE);
        assertEquals("提现成功", request.tvTitle.getText().toString());

        // the withdrawal heads the records; the balance is what is left
        cashBack.tvCheckCashDetail.performClick();
        CashBackListActivity list = Robolectric.buildActivity(CashBackListActivity.class, nextStartedActivity(0)).setup().get();
        waitUntil(() -> list.rvCashBackList.getAdapter().getItemCount() == 4);
        View row = ShoppingCartActivityTest.row(list.rvCashBackList, 0);
        assertEquals("提现到支付宝 xiaoming@alipay.example", ((TextView) row.findViewById(R.id.tv_cash_type)).getText().toString());
        assertEquals("-15.00", ((TextView) row.findViewById(R.id.tv_cash_balance)).getText().toString());
        CashBackActivity again = open();
        waitUntil(() -> "5.00".equals(again.tvCashBalance.getText().toString()));
        assertEquals("15.00", again.tvAlreadyGetCash.getText().toString());

        // no more than the balance
        RequestCashBackActivity tooMuch = withdraw(again, "10");
        tooMuch.tvSureGetCash.performClick();
        waitUntil(() -> tooMuch.llGetCashFailed.getVisibility() == View.VISIBLE);
        assertEquals("提现失败", tooMuch.tvTitle.getText().toString());
        // the code was not used up: a retry for what is left goes through with it
        tooMuch.etCash.setText("5");
        tooMuch.tvTryAgain.performClick();
        waitUntil(() -> tooMuch.llGetCashSucceed.getVisibility() == View.VISIBLE);
        assertEquals("提现成功", tooMuch.tvTitle.getText().toString());
    }

    @Test
    public void withoutInvitesThereIsNoQualification() {
        logIn("13800000002");
        CashBackActivity cashBack = open();
        assertEquals("0", cashBack.tvInviteNum.getText().toString());
        qualify(cashBack, "13800000002");
        waitUntil(() -> "您还没有返现资格，快去邀请好友吧".equals(ShadowToast.getTextOfLatestToast()));
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        notice.findViewById(R.id.tv_to_invite).performClick();
        assertEquals(".activity.WebDisActivity", nextStartedActivity(0).getComponent().getShortClassName());
    }
}
