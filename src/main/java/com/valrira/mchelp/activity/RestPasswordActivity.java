/*
 * Sets a new password for the phone number and verification code passed in as intent extras. The
 * reset button's handler checks the password and then its confirmation with Validator. Only if
 * both pass does it lock the button, show a progress dialog and post phone, code and both password
 * fields. Both network callbacks restore the button and hide the dialog. On success the login
 * screen is opened and this one finishes; on failure the server message is toasted.
 */
package com.valrira.mchelp.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.mchelp.R;
import com.valrira.mchelp.baseclass.BaseActivity;
import com.valrira.mchelp.baseclass.BaseResponse;
import com.valrira.mchelp.callback.HttpCallback;
import com.valrira.mchelp.utils.Validator;
import com.valrira.mchelp.view.IconTextView;
import com.umeng.analytics.MobclickAgent;

import retrofit2.Call;

public class RestPasswordActivity extends BaseActivity {
    @BindView(R.id.itv_back)
    IconTextView itvBack;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_password_sure)
    EditText etPasswordSure;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    /**
     * Both phone and code are null if the launching intent did not supply them; they are sent
     * as-is.
     */
    private String phone;
    private String code;

    @Override
    public int getLayoutId() {
        return R.layout.activity_resetpsd;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        //重置密码，拿到电话号和code，
        Intent intent = getIntent();
        phone = intent.getStringExtra("phone");
        code = intent.getStringExtra("code");
    }

    @Override
    public void initData() {

        //点击左箭头退出
        itvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //验证密码哪里填错了

                Validator validator = Validator.getInstance();
                // Because of the && short-circuit, the confirmation check runs only after the
                // password alone has passed.
                if (validator.validatePassword(etPassword.getText().toString(), context) && validator.validatePasswordConfirm(etPassword.getText().toString(),etPasswordSure.getText().toString(),context)) {
                    tvReset.setText("修改中");
                    // Making the button unclickable stops repeated taps from sending duplicate
                    // reset requests while one is in flight.
                    tvReset.setClickable(false);
                    showMessageDialog("修改中…");
                    initNetworkListener();
                }

            }
        });

    }

    private void initNetworkListener() {
        // Both fields are sent even though the client has already checked that they match.
        apiService.postChangePassWord(phone,code,etPassword.getText().toString(),etPasswordSure.getText().toString()).enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                // The label and clickability are restored in both callbacks, so the button is
                // never left locked after a response.
                tvReset.setText(getString(R.string.confirm_change));
                tvReset.setClickable(true);
                hideMessageDialog();

                Toast.makeText(RestPasswordActivity.this,"密码重置成功",Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(RestPasswordActivity.this,OneClickLoginActivity.class);
                startActivity(intent);
                // Finishing after starting the login screen means Back does not return to this
                // reset form.
                finish();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                tvReset.setText(getString(R.string.confirm_change));
                tvReset.setClickable(true);
                hideMessageDialog();
                Toast.makeText(RestPasswordActivity.this,errorMsg,Toast.LENGTH_SHORT).show();

            }


        });
    }

    @Override
    public void onResume() {
        MobclickAgent.onPageStart("密码重置页面");
        super.onResume();
    }

    @Override
    public void onPause() {
        MobclickAgent.onPageEnd("密码重置页面");
        super.onPause();
    }
}
