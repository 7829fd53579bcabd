/*
 * Lets the user either change or bind an account email, depending on an integer "type" extra read
 * from the launching intent. initView reads the type, filters typed spaces from the password field
 * and adapts the screen: type 1 keeps the password field, while type 0 hides it and shows binding
 * text. initData attaches the send button's handler, which validates the address and sends one of
 * two requests through apiService, disabling the button until the callback answers. A successful
 * reply shows a toast and closes the screen; an error shows the server message and lets the user
 * try again. Page start and end are reported to Umeng analytics in onResume and onPause.
 */
package com.valrira.mchelp.activity;

import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.mchelp.R;
import com.valrira.mchelp.baseclass.BaseActivity;
import com.valrira.mchelp.baseclass.BaseResponse;
import com.valrira.mchelp.callback.HttpCallback;
import com.valrira.mchelp.utils.Validator;
import com.valrira.mchelp.view.TopBar;
import com.umeng.analytics.MobclickAgent;

import retrofit2.Call;

public class EmailSettingActivity extends BaseActivity {

    @BindView(R.id.topbar)
    TopBar topBar;
    @BindView(R.id.edit_password)
    EditText editPassword;
    @BindView(R.id.edit_email)
    EditText editEmail;
    @BindView(R.id.btn_getemail)
    Button btnGetemail;

    /**
     * Set once in initView. 1 means change with password and 0 means bind by email only; any other
     * value leaves the send button doing nothing.
     */
    private int type;

    @Override
    public int getLayoutId() {
        return R.layout.activity_emailsetting;
    }

    @Override
    public void initView() {

        // rejects a typed space in the password field
        InputFilter inputFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence charSequence, int i, int i1, Spanned spanned, int i2, int i3) {
                // Only an insertion that is exactly one space is dropped, since returning ""
                // replaces it with nothing. A paste such as "a b" is longer than one character, so
                // null keeps it whole.
                if (charSequence.equals(" ")) {
                    return "";
                } else {
                    return null;
                }
            }
        };
        editPassword.setFilters(new InputFilter[]{inputFilter});
        // getInt returns 0 when the key is absent, so an intent with extras but no "type" opens
        // the bind flow.
        type = getIntent().getExtras().getInt("type");
        if (type == 1) {
            topBar.setTitle("修改邮箱");
        } else if (type == 0) {
            editPassword.setVisibility(View.GONE);
            topBar.setTitle("绑定邮箱");
            editEmail.setHint("请输入需要绑定的邮箱");
            btnGetemail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        btnGetemail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Validator validator = Validator.getInstance();
                if (type == 1) {
                    if (validator.validateEmail(editEmail.getText().toString(), EmailSettingActivity.this)) {
                        requestChangeEmail();
                        btnGetemail.setText("发送中…");
                        // The button is disabled only after a valid address has triggered the
                        // request. It stays disabled until onSuccess or onError re-enables it, so
                        // no second send starts while one is pending.
                        btnGetemail.setClickable(false);
                    }
                } else if (type == 0) {
                    if (validator.validateEmail(editEmail.getText().toString(), EmailSettingActivity.this)) {
                        initNetworkListener();
                        btnGetemail.setText("发送中…");
                        btnGetemail.setClickable(false);
                    }
                }
            }
        });

    }

    private void initNetworkListener() {
        // Binding sends only the email; requestChangeEmail also sends the password text.
        apiService.postBindEmail(editEmail.getText().toString()).enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                btnGetemail.setClickable(true);
                btnGetemail.setText("获取验证邮件");
                Toast.makeText(EmailSettingActivity.this, "验证邮件发送成功，请登录邮箱验证", Toast.LENGTH_SHORT).show();
                EmailSettingActivity.this.finish();
            }

            @Override
            public void onError(int code, String msg) {
                btnGetemail.setClickable(true);
                btnGetemail.setText("获取验证邮件");
                Toast.makeText(EmailSettingActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void requestChangeEmail() {
        apiService.postEmail(editPassword.getText().toString(), editEmail.getText().toString()).enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                btnGetemail.setClickable(true);
                btnGetemail.setText("获取验证邮件");
                Toast.makeText(EmailSettingActivity.this, "验证邮件发送成功，请登录邮箱验证", Toast.LENGTH_SHORT).show();
                EmailSettingActivity.this.finish();
            }

            @Override
            public void onError(int code, String msg) {
                btnGetemail.setClickable(true);
                btnGetemail.setText("获取验证邮件");
                Toast.makeText(EmailSettingActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onResume() {
        MobclickAgent.onPageStart("EmailSettingScreen");
        super.onResume();
    }

    @Override
    public void onPause() {
        MobclickAgent.onPageEnd("EmailSettingScreen");
        super.onPause();
    }
}
