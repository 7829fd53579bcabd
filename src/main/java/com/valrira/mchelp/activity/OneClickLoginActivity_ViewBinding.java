package com.valrira.mchelp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valrira.mchelp.R;
import binding.ViewFinder;

public class OneClickLoginActivity_ViewBinding implements Unbinder {
    private OneClickLoginActivity target;

    public OneClickLoginActivity_ViewBinding(OneClickLoginActivity target, View source) {
        this.target = target;

        target.btnOneClick = ViewFinder.findRequiredViewAsType(source, R.id.btn_one_click, "field 'btnOneClick'", Button.class);
        target.etPhone = ViewFinder.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etPassword = ViewFinder.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        target.btnLogin = ViewFinder.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", Button.class);
        target.tvSmsLogin = ViewFinder.findRequiredViewAsType(source, R.id.tv_sms_login, "field 'tvSmsLogin'", TextView.class);
        target.tvForgetPassword = ViewFinder.findRequiredViewAsType(source, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
        target.tvLoginQq = ViewFinder.findRequiredViewAsType(source, R.id.tv_login_qq, "field 'tvLoginQq'", TextView.class);
        target.tvLoginWechat = ViewFinder.findRequiredViewAsType(source, R.id.tv_login_wechat, "field 'tvLoginWechat'", TextView.class);
        target.tvLoginWeibo = ViewFinder.findRequiredViewAsType(source, R.id.tv_login_weibo, "field 'tvLoginWeibo'", TextView.class);
    }

    @Override
    public void unbind() {
        OneClickLoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnOneClick = null;
        target.etPhone = null;
        target.etPassword = null;
        target.btnLogin = null;
        target.tvSmsLogin = null;
        target.tvForgetPassword = null;
        target.tvLoginQq = null;
        target.tvLoginWechat = null;
        target.tvLoginWeibo = null;
    }
}
