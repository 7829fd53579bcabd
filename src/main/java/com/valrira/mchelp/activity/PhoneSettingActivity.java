/*
 * Lets the user either bind a phone number or replace an existing one, using an SMS verification
 * code. The intent extra "type" picks the mode in initView: "1" shows both the old and new number
 * fields, and "0" hides the old-number row. The send button validates the new number and requests
 * a code. On success, a Handler ticks once per second to count down and then re-enables the
 * button. The complete button validates the numbers and calls either postUpdatePhone or bingPhone,
 * and their callbacks restore the button and close the screen on success.
 */
package com.valrira.mchelp.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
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

public class PhoneSettingActivity extends BaseActivity {
    @BindView(R.id.topbar)
    TopBar topBar;
    @BindView(R.id.edit_oldphonenum)
    EditText editOldphonenum;//旧手机号
    @BindView(R.id.layout_oldphone)
    LinearLayout layoutOldphone;//旧手机号编辑控件
    @BindView(R.id.edit_phonenum)
    EditText editPhonenum;//新的手机号
    @BindView(R.id.edit_captcha)
    EditText editCaptcha;//验证码
    @BindView(R.id.btn_sendsms)
    Button btnSendsms;//发送短信
    @BindView(R.id.btn_complete)
    Button btnComplete;//完成

    /**
     * Holds "1" for change mode or "0" for bind mode. Any other value leaves the title unchanged
     * and makes the complete button do nothing.
     */
    private String actionType;
    /**
     * Set in initView to "change_new" or "bind" to match the mode. It stays empty for any other
     * type.
     */
    private String actionCode = "";

    /**
     * Starts at 61 because the handler decrements before showing the number, so the first label
     * reads 60. It is reset to 61 when the countdown ends so the next send starts over.
     */
    private int countdownSeconds = 61;
    /**
     * The first countdown tick, created once postSMS succeeds.
     */
    private Message countdownMessage;


    @Override
    public int getLayoutId() {
        return R.layout.activity_phonesetting;
    }

    @Override
    public void initView() {
        Bundle bundle = getIntent().getExtras();
        // The empty default means a missing key gives "" rather than null, so the equals checks
        // below do not throw.
        actionType = bundle.getString("type", "");//显示控件，监听不同按键


        if (actionType.equals("1")) {
            actionCode = "change_new";
            topBar.setTitle("更改手机号");
        } else if (actionType.equals("0")) {
            actionCode = "bind";
            layoutOldphone.setVisibility(View.GONE);
            topBar.setTitle("绑定手机号");

        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        // Both click listeners are registered here, which leaves initListener empty.
        btnSendsms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //发送验证码，发送后开始倒计时
                if (Validator.getInstance().validatePhone(editPhonenum.getText().toString(), PhoneSettingActivity.this)) {//验证手机号
                    sendSmsCode();//发送验证码
                    btnSendsms.setText("发送中…");
                    // Disabling the button stops repeat SMS requests. It is enabled again by the
                    // postSMS error callback or when the countdown reaches zero.
                    btnSendsms.setClickable(false);
                }

            }
        });
        btnComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Validator validator = Validator.getInstance();
                // Change mode needs both numbers to pass validation. The captcha is not checked
                // locally; it is only sent with the request.
                if (actionType.equals("1")) {
                    if (validator.validatePhone(editOldphonenum.getText().toString(), PhoneSettingActivity.this)
                            && validator.validatePhone(editPhonenum.getText().toString(), PhoneSettingActivity.this)) {
                        btnComplete.setText("提交中…");
                        btnComplete.setClickable(false);
                        initNetworkListener();

                    }
                } else if (actionType.equals("0")) {
                    if (validator.validatePhone(editPhonenum.getText().toString(), PhoneSettingActivity.this)) {
                        //绑定手机号
                        btnComplete.setText("提交中…");
                        btnComplete.setClickable(false);
                        bindPhone();
                    }
                }
            }
        });

    }

    private void initNetworkListener() {
        // All three fields are read when the request is built, so edits made while it is in flight
        // are not sent.
        apiService.postUpdatePhone(editOldphonenum.getText().toString(), editPhonenum.getText().toString(), editCaptcha.getText().toString()).enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                btnComplete.setClickable(true);
                btnComplete.setText("确认修改");
                Toast.makeText(PhoneSettingActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                finish();

            }

            @Override
            public void onError(int code, String message) {
                btnComplete.setClickable(true);
                btnComplete.setText("确认修改");
                Toast.makeText(PhoneSettingActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * 绑定手机
     */
    private void bindPhone() {
        apiService.bingPhone(editPhonenum.getText().toString(), editCaptcha.getText().toString()).enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {

                // Binding counts as successful only when the response code is 0. Otherwise the
                // server's message is shown and the button is re-enabled so the user can retry.
                if (response.getCode() == 0) {
                    btnComplete.setClickable(true);
                    btnComplete.setText("确认修改");
                    Toast.makeText(context, "绑定成功", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    btnComplete.setClickable(true);
                    btnComplete.setText("确认修改");
                    String msg = response.getMsg();
                    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(int code, String message) {
                btnComplete.setClickable(true);
                btnComplete.setText("完成");
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Each message with what == 1 decrements the counter, updates the label and reposts itself one
     * second later. For example, 61 becomes 60 after the first second. When the counter hits 0,
     * the "(0)" label is overwritten at once, so the last count the user sees is 1.
     */
    final Handler countdownHandler = new Handler() {
        public void handleMessage(Message message) {
            switch (message.what) {
                case 1:
                    //倒计时开始
                    countdownSeconds--;
                    btnSendsms.setText("(" + countdownSeconds + ")秒后重发");
                    if (countdownSeconds > 0) {
                        //1秒后再次发送
                        Message newMessage = countdownHandler.obtainMessage(1);
                        // Rescheduling here keeps the chain going, and one message is pending at a
                        // time.
                        countdownHandler.sendMessageDelayed(newMessage, 1000);
                    } else {
                        //发送结束
                        btnSendsms.setText("发送验证码");
                        btnSendsms.setClickable(true);
                        // Resetting here lets a later send start a fresh 60-second countdown.
                        countdownSeconds = 61;
                    }
                    break;
            }
            super.handleMessage(message);
        }
    };

    //发送短信验证码
    private void sendSmsCode() {
        apiService.postSMS(editPhonenum.getText().toString()).enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                // The first tick fires one second after the SMS request succeeds.
                countdownMessage = countdownHandler.obtainMessage(1);
                countdownHandler.sendMessageDelayed(countdownMessage, 1 * 1000);
                Toast.makeText(PhoneSettingActivity.this, "发送成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(int code, String message) {
                // On failure, the button is restored right away and no countdown starts.
                btnSendsms.setText("发送验证码");
                btnSendsms.setClickable(true);
                Toast.makeText(PhoneSettingActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });

    }


    @Override
    public void onResume() {
        // Page analytics are paired, starting in onResume and ending in onPause under the same
        // page name.
        MobclickAgent.onPageStart("手机号设置修改页面");
        super.onResume();
    }

    @Override
    public void onPause() {
        MobclickAgent.onPageEnd("手机号设置修改页面");
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending ticks are removed so the handler does not update views after the activity is
        // destroyed.
        countdownHandler.removeCallbacksAndMessages(null);
    }


}
