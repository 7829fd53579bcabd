/*
 * Lets the user change their password. Tapping the confirm button checks the old, new and repeated
 * passwords in turn through Validator and stops at the first failure. It then sends all three to
 * the reset endpoint and disables the button with a progress label until a response arrives.
 * Success shows a toast and closes the screen, while an error re-enables the button and shows the
 * server's message. Page start and end are reported to analytics in onResume and onPause.
 */
package com.valrira.mchelp.activity;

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
import com.umeng.analytics.MobclickAgent;

import retrofit2.Call;

public class PassWordSetting extends BaseActivity {

    @BindView(R.id.edit_oldpassword)
    EditText editOldpassword;
    @BindView(R.id.edit_newpassword)
    EditText editNewpassword;
    @BindView(R.id.edit_surepassword)
    EditText editSurepassword;
    @BindView(R.id.btn_sure)
    Button btnSure;

    @Override
    public int getLayoutId() {
        return R.layout.activity_passwordsetting;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Validator validator = Validator.getInstance();
                if (!validator.validatePassword(editOldpassword.getText().toString(), PassWordSetting.this)) {
                    return;
                }
                if (!validator.validatePassword(editNewpassword.getText().toString(), PassWordSetting.this)) {
                    return;
                }
                if (!validator.validatePassword(editSurepassword.getText().toString(), PassWordSetting.this)) {
                    return;
                }
                // Reached only after all three fields passed on their own. It then compares the
                // new password with the repeated one, again passing the activity to Validator as
                // the earlier checks do.
                if (!validator.validatePasswordConfirm(editNewpassword.getText().toString(), editSurepassword.getText().toString(), PassWordSetting.this)) {
                    return;
                }

                // Disabling the button blocks a second submission while this request is in flight.
                // Both callbacks below restore the button's label and clickability.
                initNetworkListener();
                btnSure.setText("正在修改…");
                btnSure.setClickable(false);
            }
        });
    }

    private void initNetworkListener() {
        apiService.postResetPasword(editOldpassword.getText().toString(), editNewpassword.getText().toString(), editSurepassword.getText().toString()).enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                btnSure.setClickable(true);
                btnSure.setText(R.string.sure_reset);
                Toast.makeText(context, "密码修改成功", Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onError(int code, String message) {
                btnSure.setClickable(true);
                btnSure.setText(R.string.sure_reset);
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onResume() {
        // Paired with onPageEnd in onPause under the same page name, so each visit to this screen
        // is reported as one page session.
        MobclickAgent.onPageStart("密码修改页面");
        super.onResume();
    }

    @Override
    public void onPause() {
        MobclickAgent.onPageEnd("密码修改页面");
        super.onPause();
    }

}
