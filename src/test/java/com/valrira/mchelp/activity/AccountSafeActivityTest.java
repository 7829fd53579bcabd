package com.valrira.mchelp.activity;

import android.content.Intent;
import android.widget.TextView;

import com.valrira.mchelp.ServerTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/** Account safety: the phone number, the password, and the e-mail address. */
@RunWith(RobolectricTestRunner.class)
public class AccountSafeActivityTest extends ServerTest {

    private static final String PHONE = "13800000001";

    private User user;

    @Before
    public void logIn() {
        user = server.user(PHONE);
        logIn(PHONE);
    }

    /** The account safety screen as the settings screen opens it. */
    private AccountSafeActivity accountSafe() {
        Intent intent = new Intent().putExtra("phoneNum", PHONE);
        return Robolectric.buildActivity(AccountSafeActivity.class, intent).setup().get();
    }

    private static Intent next(String screen) {
        Intent next = nextStartedActivity(0);
        assertEquals(".activity." + screen, next.getComponent().getShortClassName());
        return next;
    }

    private static void waitForToast(String text) {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private PhoneSettingActivity changePhoneScreen() {
        AccountSafeActivity safe = accountSafe();
        assertEquals("已绑定", safe.tvBind.getText().toString());
        assertEquals("138****0001", safe.tvPhonenum.getText().toString());
        safe.btnBind.performClick();
        return Robolectric.buildActivity(PhoneSettingActivity.class, next("PhoneSettingActivity")).setup().get();
    }

    /** Types the new number and has the code sent to it; returns the code. */
    private String sendCode(PhoneSettingActivity phone, String newPhone) {
        phone.editPhonenum.setText(newPhone);
        phone.btnSendsms.performClick();
        waitForToast("发送成功");
        return server.account.lastCode(newPhone);
    }

    @Test
    public void thePhoneNumberIsChangedWithTheCodeSentToTheNewOne() {
        PhoneSettingActivity phone = changePhoneScreen();
        assertEquals("更改手机号", phone.topBar.getTv_title().getText().toString());
        phone.editOldphonenum.setText(PHONE);
        phone.editCaptcha.setText(sendCode(phone, "13900000021"));
        phone.btnComplete.performClick();
        waitUntil(phone::isFinishing);

        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("13900000021", user.phone);
    }

    @Test
    public void theChangeNeedsTheOldNumberTheRightCodeAndAFreeNewNumber() {
        PhoneSettingActivity phone = changePhoneScreen();
        phone.editPhonenum.setText("13800000002");
        phone.btnSendsms.performClick();
        waitForToast("该手机号已被注册");
        assertNull(server.account.lastCode("13800000002"));

        String code = sendCode(phone, "13900000021");
        phone.editOldphonenum.setText("13800000009");
        phone.editCaptcha.setText(code);
        phone.btnComplete.performClick();
        waitForToast("原手机号不正确");

        phone.editOldphonenum.setText(PHONE);
        phone.editCaptcha.setText(code.equals("000000") ? "111111" : "000000");
        phone.btnComplete.performClick();
        waitForToast("验证码错误");

        assertFalse(phone.isFinishing());
        assertEquals(PHONE, user.phone);
    }

    @Test
    public void anAccountWithoutAPhoneBindsTheNumberWithTheCodeSentToIt() {
        user.phone = null;
        AccountSafeActivity safe = Robolectric.buildActivity(AccountSafeActivity.class, new Intent().putExtra("phoneNum", "")).setup().get();
        assertEquals("未绑定", safe.tvBind.getText().toString());
        safe.btnBind.performClick();
        PhoneSettingActivity phone = Robolectric.buildActivity(PhoneSettingActivity.class, next("PhoneSettingActivity")).setup().get();
        assertEquals("绑定手机号", phone.topBar.getTv_title().getText().toString());
        String code = sendCode(phone, "13900000021");
        phone.editCaptcha.setText(code.equals("000000") ? "111111" : "000000");
        phone.btnComplete.performClick();
        waitForToast("验证码错误");
        assertNull(user.phone);

        phone.editCaptcha.setText(code);
        phone.btnComplete.performClick();
        waitUntil(phone::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals("13900000021", user.phone);
    }

    @Test
    public void thePasswordIsChangedWithTheOldOne() {
        accountSafe().layoutChangepasw.performClick();
        PassWordSetting password = Robolectric.buildActivity(PassWordSetting.class, next("PassWordSetting")).setup().get();
        password.editOldpassword.setText("123456");
        password.editNewpassword.setText("654321");
        password.editSurepassword.setText("654321");
        password.btnSure.performClick();
        waitUntil(password::isFinishing);

        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("654321", user.password);
    }

    @Test
    public void aWrongOldPasswordOrAMismatchedConfirmationChangesNothing() {
        accountSafe().layoutChangepasw.performClick();
        PassWordSetting password = Robolectric.buildActivity(PassWordSetting.class, next("PassWordSetting")).setup().get();
        password.editOldpassword.setText("1234567");
        password.editNewpassword.setText("654321");
        password.editSurepassword.setText("654321");
        password.btnSure.performClick();
        waitForToast("原密码错误");

        password.editOldpassword.setText("123456");
        password.editSurepassword.setText("654322");
        password.btnSure.performClick();
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());

        assertFalse(password.isFinishing());
        assertEquals("123456", user.password);
    }

    /** The profile screen, once it shows the e-mail item as given. */
    private static UserSettingActivity profileShowingEmail(String email) {
        UserSettingActivity profile = Robolectric.buildActivity(UserSettingActivity.class).setup().get();
        waitUntil(() -> ((TextView) profile.pivEmail.getChildAt(1)).getText().toString().equals(email));
        return profile;
    }

    @Test
    public void anEmailIsBoundThenChangedWithThePassword() {
        profileShowingEmail("未设置").pivEmail.performClick();
        EmailSettingActivity bind = Robolectric.buildActivity(EmailSettingActivity.class, next("EmailSettingActivity")).setup().get();
        assertEquals("绑定邮箱", bind.topBar.getTv_title().getText().toString());
        bind.editEmail.setText("xiaoming@example.com");
        bind.btnGetemail.performClick();
        waitUntil(bind::isFinishing);
        assertEquals("xiaoming@example.com", user.email);

        profileShowingEmail("xiaoming@example.com").pivEmail.performClick();
        EmailSettingActivity change = Robolectric.buildActivity(EmailSettingActivity.class, next("EmailSettingActivity")).setup().get();
        assertEquals("修改邮箱", change.topBar.getTv_title().getText().toString());
        change.editPassword.setText("12345");
        change.editEmail.setText("ming@example.com");
        change.btnGetemail.performClick();
        waitForToast("密码错误");
        assertEquals("xiaoming@example.com", user.email);

        change.editPassword.setText("123456");
        change.btnGetemail.performClick();
        waitUntil(change::isFinishing);
        assertEquals("ming@example.com", user.email);
    }
}
