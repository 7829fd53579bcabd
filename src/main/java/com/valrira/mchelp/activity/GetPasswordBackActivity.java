/*
 * Handles the SMS step of password recovery: it shows a phone number, asks the server to send a
 * code to it, counts down before a resend is allowed, and submits the typed code. initView builds
 * the countdown handler. initListener fills in the number and sends the first code request at
 * once. initData hooks up the code box and the buttons. A successful send starts a once-a-second
 * message loop on the handler, which decrements the shared countdown field and restores the resend
 * button at zero. A code the server accepts is passed on with the phone number to
 * RestPasswordActivity.
 */
package com.valrira.mchelp.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import prefs.SpUtils;
import com.valrira.mchelp.R;
import com.valrira.mchelp.baseclass.BaseActivity;
import com.valrira.mchelp.baseclass.BaseResponse;
import com.valrira.mchelp.callback.HttpCallback;
import com.valrira.mchelp.utils.KeyboardUtils;
import com.valrira.mchelp.view.IconTextView;
import com.valrira.mchelp.view.VerificationBoxView;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;

import retrofit2.Call;

public class GetPasswordBackActivity extends BaseActivity implements VerificationBoxView.InputEndListener {
    @BindView(R.id.itv_back)
    IconTextView itvBack;
    @BindView(R.id.tv_phone_number)
    TextView tvPhoneNumber;
    @BindView(R.id.vb_verification)
    VerificationBoxView vbVerification;
    @BindView(R.id.tv_next_step)
    TextView tvNextStep;

    @BindView(R.id.btn_sendsms)
    TextView btnSendsms;

    /**
     * Holds the last complete code reported by the box. onInputIncomplete does not clear it; it
     * only disables the next button.
     */
    private String verifyCode = "";
    /**
     * Starts one above 60 because each tick decrements before drawing: the first tick turns 61
     * into 60 and shows "60秒后重新获取".
     */
    private int countdown = 61;
    private CountdownHandler countdownHandler;
    private WeakReference<GetPasswordBackActivity> activityRef;
    /**
     * Runs the resend countdown on message what == 1. The activity is resolved from the weak
     * reference once, at construction, and every tick checks it for null.
     */
    private static class CountdownHandler extends Handler {
        private final GetPasswordBackActivity activity;

        CountdownHandler(WeakReference<GetPasswordBackActivity> activityRef) {
            this.activity = activityRef.get();
        }

        @Override
        public void handleMessage(Message msg) {
            if (activity != null) {
                if (msg.what == 1) {
                    activity.countdown--;
                    activity.btnSendsms.setTextColor(Color.parseColor("#999999"));
                    activity.btnSendsms.setText(activity.countdown + "秒后重新获取");
                    // Each tick reschedules itself 1000 ms later while time is left. At zero the
                    // button becomes clickable again and the counter returns to 61 for the next
                    // round.
                    if (activity.countdown > 0) {
                        sendEmptyMessageDelayed(1, 1000);
                    } else {
                        activity.btnSendsms.setText("重新获取");
                        activity.btnSendsms.setTextColor(Color.parseColor("#2966FF"));
                        activity.btnSendsms.setClickable(true);
                        activity.countdown = 61;
                    }
                }
            }
        }
    }

    @Override
    public void onInputIncomplete(String code) {
        tvNextStep.setEnabled(false);
    }

    @Override
    public void onInputComplete(String code) {
        verifyCode = code;
        tvNextStep.setEnabled(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_getpsd_back;
    }

    @Override
    public void initView() {
        activityRef = new WeakReference<>(GetPasswordBackActivity.this);
        countdownHandler = new CountdownHandler(activityRef);
    }

    @Override
    public void initListener() {
        // The number comes from the "account" extra if present, otherwise from the stored
        // "account" preference. A stored value of "0" is not shown, which leaves the number text
        // as laid out.
        String phone = "";
        Intent intent = getIntent();
        String oldPhoneNum;
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                phone = bundle.getString("account");
            }
        }
        if (TextUtils.isEmpty(phone)) {
            oldPhoneNum = SpUtils.getString(context, "account");
            if (!oldPhoneNum.equals("0")) {
                tvPhoneNumber.setText(oldPhoneNum);
            }
        } else {
            tvPhoneNumber.setText(phone);
        }
        // Sends the first code request as soon as the screen is set up; the resend button repeats
        // the same call.
        initNetworkListener();
    }

    @Override
    public void initData() {
        vbVerification.setInputEndListener(this);
        itvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        btnSendsms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               initNetworkListener();
            }
        });
        tvNextStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blocks double submission while the check is in flight. Both callbacks of
                // verifySmsCode make the button clickable again.
                showMessageDialog("提交中…");
                tvNextStep.setClickable(false);
                verifySmsCode();
            }
        });
    }

    private void initNetworkListener() {
        // The button stays unclickable while the request runs. On failure the callbacks re-enable
        // it; on success the countdown does so when it ends.
        btnSendsms.setClickable(false);
        Call<BaseResponse> call = apiService.postSMSCodeFindPSW(tvPhoneNumber.getText().toString());
        call.enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                if (response.getCode() == 0) {
                    // Drops any pending tick first, so a resend during a running countdown does
                    // not start a second loop that would count twice per second.
                    countdownHandler.removeMessages(1);
                    countdownHandler.sendEmptyMessageDelayed(1, 1000);
                    Toast.makeText(context, "发送成功", Toast.LENGTH_SHORT).show();
                } else {
                    // The server refused to send: the button returns to its clickable "重新获取" state
                    // with no countdown.
                    btnSendsms.setText("重新获取");
                    btnSendsms.setTextColor(Color.parseColor("#2966FF"));
                    btnSendsms.setClickable(true);
                    Toast.makeText(context, response.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(int code, String msg) {
                btnSendsms.setText("重新获取");
                btnSendsms.setTextColor(Color.parseColor("#2966FF"));
                btnSendsms.setClickable(true);
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void verifySmsCode() {
        // Sends the shown number, the stored code and the literal "default" for checking.
        apiService.postSMSVerify(tvPhoneNumber.getText().toString(), verifyCode, "default")
                .enqueue(new HttpCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                        hideMessageDialog();
                        // Hides the keyboard of the code box before moving on to the reset screen.
                        KeyboardUtils.hideKeyboard(vbVerification.getEditText(), context);
                        Intent intent = new Intent(context, RestPasswordActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("phone", tvPhoneNumber.getText().toString());
                        bundle.putString("code", verifyCode);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        tvNextStep.setClickable(true);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        hideMessageDialog();
                        tvNextStep.setClickable(true);
                        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void onResume() {
        // Reports the start and end of the page to the analytics library, paired with onPause.
        MobclickAgent.onPageStart("GetPasswordBackScreen");
        super.onResume();
    }

    @Override
    public void onPause() {
        MobclickAgent.onPageEnd("GetPasswordBackScreen");
        super.onPause();
    }
}
