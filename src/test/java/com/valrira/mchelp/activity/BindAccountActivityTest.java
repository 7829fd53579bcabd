package com.valrira.mchelp.activity;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.valrira.mchelp.R;
import com.valrira.mchelp.ServerTest;
import com.valrira.mchelp.fragment.HaveAccountBindFragment;
import com.valrira.mchelp.fragment.NoAccountBindFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.User;
import prefs.SpUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Binding a third-party sign-in to an account: the screen the login screen opens after a QQ sign-in. */
@RunWith(RobolectricTestRunner.class)
public class BindAccountActivityTest extends ServerTest {

    private View page;
    private String openid;

    /** Signs in with QQ on the login screen and returns the root view of the bind screen's fragment of the given type. */
    private View open(Class<? extends Fragment> type) {
        install("com.tencent.mobileqq");
        OneClickLoginActivity login = Robolectric.buildActivity(OneClickLoginActivity.class).setup().get();
        login.tvLoginQq.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = nextStartedActivity(0);
        assertEquals(".activity.BindAccountActivity", screen(intent));
        assertEquals("qq_app", intent.getStringExtra("type"));
        openid = intent.getStringExtra("openid");
        BindAccountActivity bind = Robolectric.buildActivity(BindAccountActivity.class, intent).setup().get();
        if (type == NoAccountBindFragment.class) {
            bind.vpBindAccount.setCurrentItem(1);
        }
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : bind.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                page = f.getView();
            }
        }
        return page;
    }

    private void type(int id, String text) {
        ((TextView) page.findViewById(id)).setText(text);
    }

    private static String screen(Intent intent) {
        return intent.getComponent().getShortClassName();
    }

    @Test
    public void anExistingAccountIsBoundByItsPassword() {
        open(HaveAccountBindFragment.class);
        type(R.id.et_phone, "13800000002");
        type(R.id.et_password, "abc1234");
        page.findViewById(R.id.tv_bind_login).performClick();
        waitUntil(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(nextStartedActivity(0));
        assertTrue(server.user("13800000002").openids.isEmpty());

        type(R.id.et_password, "abc123");
        page.findViewById(R.id.tv_bind_login).performClick();

        assertEquals(".activity.MainActivity", screen(nextStartedActivity(3000)));
        assertEquals(openid, server.user("13800000002").openids.get("qq"));
    }

    @Test
    public void aNewAccountIsRegisteredWithTheSmsCodeAndBound() {
        open(NoAccountBindFragment.class);
        type(R.id.et_phone, "13900000011");
        page.findViewById(R.id.tv_send_captcha).performClick();
        waitUntil(() -> server.account.lastCode("13900000011") != null);
        type(R.id.et_captcha, server.account.lastCode("13900000011"));
        type(R.id.et_set_password, "abc12345");
        page.findViewById(R.id.tv_register_bind).performClick();

        assertEquals(".activity.MainActivity", screen(nextStartedActivity(3000)));
        User user = server.user("13900000011");
        assertEquals("abc12345", user.password);
        assertEquals(openid, user.openids.get("qq"));
        assertEquals(String.valueOf(user.id), SpUtils.getString(RuntimeEnvironment.getApplication(), "USER_ID"));
    }

    @Test
    public void registeringNeedsAnUnusedPhoneAndTheCodeSentToIt() {
        open(NoAccountBindFragment.class);
        type(R.id.et_phone, "13800000001");
        type(R.id.et_set_password, "abc12345");
        type(R.id.et_captcha, "123456");
        page.findViewById(R.id.tv_register_bind).performClick();
        waitUntil(() -> "该手机号已注册，请用已有账号绑定".equals(ShadowToast.getTextOfLatestToast()));

        type(R.id.et_phone, "13900000011");
        page.findViewById(R.id.tv_send_captcha).performClick();
        // the screen has the answer (not only the server the code): its toast cannot come after the next one
        waitUntil(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        String code = server.account.lastCode("13900000011");
        type(R.id.et_captcha, code.equals("000000") ? "111111" : "000000");
        page.findViewById(R.id.tv_register_bind).performClick();
        waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        assertNull(nextStartedActivity(0));
        assertNull(server.user("13900000011"));
    }
}
