package com.valrira.mchelp.activity;

import android.content.Intent;

import com.valrira.mchelp.ServerTest;
import com.valrira.mchelp.net.TokenStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import prefs.SpUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The login screen's ways in: password, SMS code (register or login), and the forgotten password. */
@RunWith(RobolectricTestRunner.class)
public class OneClickLoginActivityTest extends ServerTest {

    private static String screen(Intent intent) {
        return intent.getComponent().getShortClassName();
    }

    private static String token() {
        return TokenStore.getTokenStore().getRefreshTokenData().getToken();
    }

    private OneClickLoginActivity loginScreen(String phone) {
        OneClickLoginActivity login = Robolectric.buildActivity(OneClickLoginActivity.class).setup().get();
        login.etPhone.setText(phone);
        return login;
    }

    /** Opens the SMS screen from the login screen and waits until the code is sent. */
    private RegisterActivity smsScreen(String phone) {
        loginScreen(phone).tvSmsLogin.performClick();
        Intent next = nextStartedActivity(0);
        assertEquals(".activity.RegisterActivity", screen(next));
        RegisterActivity sms = Robolectric.buildActivity(RegisterActivity.class, next).setup().get();
        waitUntil(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        return sms;
    }

    @Test
    public void passwordLoginOpensTheMainScreen() {
        OneClickLoginActivity login = loginScreen("13800000001");
        login.etPassword.setText("123456");
        login.btnLogin.performClick();

        Intent next = nextStartedActivity(3000);
        assertEquals(".activity.MainActivity", screen(next));
        assertFalse(next.getBooleanExtra("newUser", true));
        assertEquals("登录成功,+5积分", ShadowToast.getTextOfLatestToast());
        assertNotNull(token());
        assertEquals("13800000001", SpUtils.getString(RuntimeEnvironment.getApplication(), "account"));
    }

    @Test
    public void aWrongPasswordIsRefused() {
        OneClickLoginActivity login = loginScreen("13800000001");
        login.etPassword.setText("1234567");
        login.btnLogin.performClick();

        waitUntil(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(nextStartedActivity(0));
        assertNull(token());
    }

    @Test
    public void smsLoginRegistersANewPhone() {
        RegisterActivity sms = smsScreen("13900000009");
        assertEquals("13900000009", sms.tvPhoneNumber.getText().toString());
        String code = server.account.lastCode("13900000009");
        assertEquals(6, code.length());

        sms.vbVerification.getEditText().setText(code);
        sms.tvRegister.performClick();

        Intent next = nextStartedActivity(3000);
        assertEquals(".activity.MainActivity", screen(next));
        assertTrue(next.getBooleanExtra("newUser", false));
        assertNotNull(server.user("13900000009"));
        assertEquals(String.valueOf(server.user("13900000009").id),
                SpUtils.getString(RuntimeEnvironment.getApplication(), "USER_ID"));
        assertNotNull(token());
    }

    @Test
    public void smsLoginTakesOnlyTheCodeSentAndLogsAKnownPhoneIn() {
        RegisterActivity sms = smsScreen("13800000001");
        String code = server.account.lastCode("13800000001");
        String wrong = code.equals("000000") ? "111111" : "000000";

        sms.vbVerification.getEditText().setText(wrong);
        sms.tvRegister.performClick();
        waitUntil(() -> "注册失败，请重试！".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(nextStartedActivity(0));
        assertNull(token());

        sms.vbVerification.getEditText().setText(code);
        sms.tvRegister.performClick();
        Intent next = nextStartedActivity(3000);
        assertEquals(".activity.MainActivity", screen(next));
        assertFalse(next.getBooleanExtra("newUser", true));
        assertEquals(1001, server.user("13800000001").id);
        // a code serves once
        assertNull(server.account.lastCode("13800000001"));
    }

    @Test
    public void aForgottenPasswordIsResetWithTheSmsCode() {
        loginScreen("13800000001").tvForgetPassword.performClick();
        Intent next = nextStartedActivity(0);
        assertEquals(".activity.GetPasswordBackActivity", screen(next));
        GetPasswordBackActivity getBack = Robolectric.buildActivity(GetPasswordBackActivity.class, next).setup().get();
        waitUntil(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));

        getBack.vbVerification.getEditText().setText(server.account.lastCode("13800000001"));
        getBack.tvNextStep.performClick();
        next = nextStartedActivity(3000);
        assertEquals(".activity.RestPasswordActivity", screen(next));

        RestPasswordActivity reset = Robolectric.buildActivity(RestPasswordActivity.class, next).setup().get();
        reset.etPassword.setText("654321");
        reset.etPasswordSure.setText("654321");
        reset.tvReset.performClick();
        assertEquals(".activity.OneClickLoginActivity", screen(nextStartedActivity(3000)));
        assertEquals("密码重置成功", ShadowToast.getTextOfLatestToast());
        assertEquals("654321", server.user("13800000001").password);
    }

    @Test
    public void theCodeGoesOnlyToARegisteredPhoneAndAWrongCodeStopsAtTheFirstStep() {
        loginScreen("13900000009").tvForgetPassword.performClick();
        Robolectric.buildActivity(GetPasswordBackActivity.class, nextStartedActivity(0)).setup();
        waitUntil(() -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(server.account.lastCode("13900000009"));

        loginScreen("13800000001").tvForgetPassword.performClick();
        GetPasswordBackActivity getBack = Robolectric.buildActivity(GetPasswordBackActivity.class, nextStartedActivity(0)).setup().get();
        waitUntil(() -> server.account.lastCode("13800000001") != null);
        String code = server.account.lastCode("13800000001");
        getBack.vbVerification.getEditText().setText(code.equals("000000") ? "111111" : "000000");
        getBack.tvNextStep.performClick();
        waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(nextStartedActivity(0));
    }

    @Test
    public void theNewPasswordMustBeTypedTwiceAlike() {
        Intent intent = new Intent().putExtra("phone", "13800000001").putExtra("code", "123456");
        RestPasswordActivity reset = Robolectric.buildActivity(RestPasswordActivity.class, intent).setup().get();
        reset.etPassword.setText("654321");
        reset.etPasswordSure.setText("654312");
        reset.tvReset.performClick();
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        assertNull(nextStartedActivity(300));
        assertEquals("123456", server.user("13800000001").password);
    }
}
