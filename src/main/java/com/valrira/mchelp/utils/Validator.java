package com.valrira.mchelp.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import java.util.regex.Pattern;

/**
 * 输入校验，不合法时弹出Toast提示
 */
public class Validator {
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    private static final int PASSWORD_MIN = 6;
    private static final int PASSWORD_MAX = 16;

    private static final Validator INSTANCE = new Validator();

    public static Validator getInstance() {
        return INSTANCE;
    }

    /*是否为手机号，不提示*/
    public boolean isPhone(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    public boolean validatePhone(String phone, Context context) {
        if (TextUtils.isEmpty(phone)) {
            return fail(context, "请输入手机号");
        }
        if (!isPhone(phone)) {
            return fail(context, "请输入正确的手机号");
        }
        return true;
    }

    public boolean validateEmail(String email, Context context) {
        if (TextUtils.isEmpty(email)) {
            return fail(context, "请输入邮箱");
        }
        if (!EMAIL.matcher(email).matches()) {
            return fail(context, "请输入正确的邮箱");
        }
        return true;
    }

    public boolean validatePassword(String password, Context context) {
        if (TextUtils.isEmpty(password)) {
            return fail(context, "请输入密码");
        }
        if (password.length() < PASSWORD_MIN || password.length() > PASSWORD_MAX) {
            return fail(context, "密码长度为" + PASSWORD_MIN + "-" + PASSWORD_MAX + "位");
        }
        return true;
    }

    /*两次输入的密码是否一致*/
    public boolean validatePasswordConfirm(String password, String confirm, Context context) {
        if (!TextUtils.equals(password, confirm)) {
            return fail(context, "两次输入的密码不一致");
        }
        return true;
    }

    /*手机号或邮箱*/
    public boolean validatePhoneOrEmail(String account, Context context) {
        if (TextUtils.isEmpty(account)) {
            return fail(context, "请输入手机号或邮箱");
        }
        if (!isPhone(account) && !EMAIL.matcher(account).matches()) {
            return fail(context, "请输入正确的手机号或邮箱");
        }
        return true;
    }

    public boolean checkCaptcha(String captcha, Context context) {
        if (TextUtils.isEmpty(captcha)) {
            return fail(context, "请输入验证码");
        }
        return true;
    }

    private boolean fail(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        return false;
    }
}
