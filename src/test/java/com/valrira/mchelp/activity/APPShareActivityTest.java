package com.valrira.mchelp.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrira.mchelp.R;
import com.valrira.mchelp.ServerTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.MessageApi;
import web.bridge.WebActivityBridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sharing the app with the invite code, opened from the invite page, and the cashback's invite dialog, for user 1001. */
@RunWith(RobolectricTestRunner.class)
public class APPShareActivityTest extends ServerTest {

    @Before
    public void logIn() {
        logIn("13800000001");
    }

    @Test
    public void theInvitePagesInviteButtonOpensTheShareScreenWithTheInviteCodeAndTheInvitedFriend() {
        // as Mine's "立即邀请" opens it
        Intent intent = new Intent().putExtra("jump_url", "https://activity.example/shareRebates/#/").putExtra("jump_type", "shareRebates");
        WebDisActivity page = Robolectric.buildActivity(WebDisActivity.class, intent).setup().get();
        // the page's "邀请" button
        ((WebActivityBridge) shadowOf(page.webView).getJavascriptInterface("android")).goInvite("1");
        Intent next = nextStartedActivity(0);
        assertEquals(APPShareActivity.class.getName(), next.getComponent().getClassName());
        APPShareActivity activity = Robolectric.buildActivity(APPShareActivity.class, next).setup().get();
        waitUntil(() -> "1001".equals(activity.tvCode.getText().toString()));
        assertTrue(activity.tvInviteNum.getText().toString().endsWith("1人"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("小红", ((TextView) activity.mlvUser.getChildAt(0).findViewById(R.id.tv_nick)).getText().toString());

        // no WeChat on this phone: nothing is shared
        activity.btnShare.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_wechat).performClick();
        assertEquals("请先安装微信应用", ShadowToast.getTextOfLatestToast());

        install("com.tencent.mobileqq");
        activity.btnShare.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_qq).performClick();
        waitUntil(() -> !server.message.shares().isEmpty());
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        List<MessageApi.Share> shares = server.message.shares();
        assertEquals(1, shares.size());
        assertEquals("qq", shares.get(0).action);
        assertEquals("1", shares.get(0).share_type);
    }

    @Test
    public void theCashbacksInviteAgainDialogCarriesTheUsersInviteCode() {
        CashBackActivity cashBack = Robolectric.buildActivity(CashBackActivity.class).setup().get();
        waitUntil(() -> cashBack.tvInviteNum.getText().length() > 0);
        // "再次邀请"
        cashBack.tvInviteAgain.performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.iv_user_qrcode) != null);
        assertEquals("http://mobile.app.example/invite?invite_code=1001&user_device=464", cashBack.shareUrl);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(((ImageView) dialog.findViewById(R.id.iv_user_qrcode)).getDrawable());
    }
}
