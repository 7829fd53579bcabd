/*
 * Runs the SMS-code sign-up screen. At setup it takes the phone number from the launching extras
 * or from saved preferences and requests a code at once; a countdown handler then locks the resend
 * button for about 61 seconds. The verification box enables the register button only when its
 * input is complete, and stores the code in verifyCode. Registering posts the phone, the code and
 * the install channel. On success it saves the account, user id and token, binds a push alias and
 * opens MainActivity.
 */
package com.valrira.mchelp.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import prefs.SpUtils;
import com.valrira.mchelp.R;
import com.valrira.mchelp.baseclass.BaseActivity;
import com.valrira.mchelp.baseclass.BaseResponse;
import com.valrira.mchelp.bean.LoginResponseBean;
import com.valrira.mchelp.callback.HttpCallback;
import com.valrira.mchelp.net.RefreshTokenData;
import com.valrira.mchelp.net.TokenStore;
import com.valrira.mchelp.utils.KeyboardUtils;
import com.valrira.mchelp.view.IconTextView;
import com.valrira.mchelp.view.VerificationBoxView;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

import java.lang.ref.WeakReference;

import retrofit2.Call;

/**
 * Acts as the verification box's listener, so the register button follows whether a full code has
 * been typed.
 */
public class RegisterActivity extends BaseActivity implements VerificationBoxView.InputEndListener {

    @BindView(R.id.tv_phone_number)
    TextView tvPhoneNumber;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.btn_sendsms)
    TextView btnSendsms;
    @BindView(R.id.itv_back)
    IconTextView itvBack;
    @BindView(R.id.vb_verification)
    VerificationBoxView vbVerification;

    /**
     * Holds the last complete code reported by the verification box, and initNetworkListener sends
     * it unchanged. It stays empty until onInputComplete fires.
     */
    private String verifyCode = "";

    /**
     * Starts one above 60 because the handler decrements before it displays: the first tick shows
     * 60, the sixtieth shows 1, and the sixty-first reaches 0 and resets the button. It is set
     * back to 61 there, so the next send runs a full cycle.
     */
    private int countdown = 60 + 1;
    private WeakReference<RegisterActivity> activityRef;
    private SmsCountdownHandler smsHandler;


    /**
     * Fires when the box no longer holds a full code, which blocks registering with a partial
     * code; verifyCode keeps its earlier value.
     */
    @Override
    public void onInputIncomplete(String opt) {
        tvRegister.setEnabled(false);
    }

    @Override
    public void onInputComplete(String opt) {
        verifyCode = opt;
        tvRegister.setEnabled(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initView() {
        // smsHandler must exist before any sendSmsCode success callback posts to it.
        activityRef = new WeakReference<>(this);
        smsHandler = new SmsCountdownHandler(activityRef);
        setSkipResume(true);
    }

    /**
     * Drives the resend countdown using messages with what == 1, one per second; it ignores any
     * other what value.
     */
    private static class SmsCountdownHandler extends Handler {
        private final RegisterActivity activity;

        SmsCountdownHandler(WeakReference<RegisterActivity> activityRef) {
            activity = activityRef.get();
        }

        @Override
        public void handleMessage(Message msg) {
            // Each tick first decrements, then shows the remaining seconds in gray text, and
            // reschedules itself while the count is still positive.
            if (activity != null && msg.what == 1) {
                activity.countdown--;
                activity.btnSendsms.setTextColor(Color.parseColor("#999999"));
                activity.btnSendsms.setText(activity.countdown + "秒后重新获取");

                if (activity.countdown > 0) {
                    //如果不是0，则1秒之后重新发送一次信息
                    this.sendEmptyMessageDelayed(1, 1000);
                } else {
                    // At 0 the button goes back to its blue, clickable resend state, which
                    // replaces the 0-second label at once.
                    activity.btnSendsms.setText("重新获取");
                    activity.btnSendsms.setTextColor(Color.parseColor("#2966FF"));
                    activity.btnSendsms.setClickable(true);
                    activity.countdown = 60 + 1;
                }
            }
        }
    }

    @Override
    public void initListener() {
        // The phone number comes from the "account" extra when present. Otherwise the saved
        // "account" preference is used unless it holds "0", in which case the field keeps its
        // layout text.
        Intent intent = getIntent();
        String phonenum = "";
        if (null != intent) {
            Bundle bundle = intent.getExtras();
            if (null != bundle) {
                phonenum = bundle.getString("account");
            }
        }
        if (TextUtils.isEmpty(phonenum)) {
            String account = SpUtils.getString(context, "account");
            if (!account.equals("0")) {
                tvPhoneNumber.setText(account);
            }
        } else {
            tvPhoneNumber.setText(phonenum);
        }
        // Requests a code as soon as setup reaches this point, using whatever the phone field now
        // holds.
        sendSmsCode();
    }

    @Override
    public void initData() {
        vbVerification.setInputEndListener(this);
        itvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btnSendsms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendSmsCode();
            }
        });

        tvRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the label and the progress dialog change here. Both response callbacks
                // restore the "注册" label and clickability.
                showMessageDialog("注册中…");
                tvRegister.setText("注册中");
                initNetworkListener();

            }
        });
    }

    private void initNetworkListener() {

        String channel = AnalyticsConfig.getChannel(this);
        // Sends the displayed phone number, the stored code and the analytics channel; the other
        // two arguments are fixed values.
        Call<BaseResponse<LoginResponseBean>> call = apiService.postReg(tvPhoneNumber.getText().toString(), verifyCode, "!", channel, 464);
        call.enqueue(new HttpCallback<BaseResponse<LoginResponseBean>>() {

            @Override
            public void onSuccess(Call<BaseResponse<LoginResponseBean>> call, BaseResponse<LoginResponseBean> response) {
                hideMessageDialog();
                // Code 0 means success. Any other code shows the server message and restores the
                // button without leaving the screen.
                if (response.getCode() == 0) {
                    KeyboardUtils.hideKeyboard(vbVerification.getEditText(), context);
                    SpUtils.putString(context, "account", tvPhoneNumber.getText().toString());
                    LoginResponseBean data = response.getData();
                    // Credits above zero are added to the success toast; for example, 5 gives
                    // "登录成功,+5积分".
                    int cridits = data.getCridits();
                    if (cridits > 0) {
                        Toast.makeText(context, "登录成功,+" + cridits + "积分", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(context, "登录成功", Toast.LENGTH_SHORT).show();
                    }
                    String access_token = data.getToken();
                    // The returned user id is bound below as a push alias. Its callback only logs
                    // the outcome, so a failed bind does not stop the login flow.
                    String userId = data.getUser_id();
                    //绑定推送别名，U-push提供的接口
                    PushAgent.getInstance(context).addAlias(userId, "cjkt_id", new UTrack.ICallBack() {
                        @Override
                        public void onMessage(boolean isSuccess, String message) {
                            Log.i("TAG", "addAlias是否成功" + isSuccess);
                        }
                    });
                    SpUtils.putString(context, "USER_ID", userId);
                    // Read-modify-write of the shared token holder: the current RefreshTokenData
                    // is fetched, only its token is set, and it is written back.
                    RefreshTokenData tokenData = TokenStore.getTokenStore().getRefreshTokenData();
                    tokenData.setToken(access_token);
                    TokenStore.getTokenStore().setRefreshTokenData(tokenData);

                    boolean newUser = data.isNewUser();
                    Intent intent = new Intent(context, MainActivity.class);
                    // MainActivity receives the server's new-user flag under the "newUser" extra.
                    intent.putExtra("newUser", newUser);
                    startActivity(intent);

                    tvRegister.setText("注册");
                    tvRegister.setClickable(true);
                    finish();
                } else {
                    Toast.makeText(context, response.getMsg(), Toast.LENGTH_SHORT).show();
                    tvRegister.setText("注册");
                    tvRegister.setClickable(true);
                }
            }

            @Override
            public void onError(int errorCode, String error) {
                // On a transport or callback error, a fixed retry message is shown instead of
                // server text.
                tvRegister.setText("注册");
                tvRegister.setClickable(true);
                hideMessageDialog();
                Toast.makeText(context, "注册失败，请重试！", Toast.LENGTH_SHORT).show();
            }
        });

    }

    private void sendSmsCode() {
        // Sends a code to the displayed number. On a code-0 response the button is locked and the
        // countdown's first tick is posted one second later. Otherwise the button stays clickable
        // in its blue resend state.
        Call<BaseResponse> call = apiService.postSMSCode(tvPhoneNumber.getText().toString());
        call.enqueue(new HttpCallback<BaseResponse>() {

            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                if (response.getCode() == 0) {
                    btnSendsms.setClickable(false);
                    smsHandler.sendEmptyMessageDelayed(1, 1000);
                    Toast.makeText(context, "发送成功", Toast.LENGTH_SHORT).show();
                } else {
                    btnSendsms.setText("重新获取");
                    btnSendsms.setTextColor(Color.parseColor("#2966FF"));
                    btnSendsms.setClickable(true);
                    Toast.makeText(context, response.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(int errorCode, String error) {
                btnSendsms.setText("重新获取");
                btnSendsms.setTextColor(Color.parseColor("#2966FF"));
                btnSendsms.setClickable(true);
                Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    public void onResume() {
//        统计时长
        MobclickAgent.onPageStart("注册页面");
        super.onResume();
    }

    @Override
    public void onPause() {
        // The page name must match the one passed to onPageStart, so the analytics SDK pairs the
        // two calls into one visit duration.
        MobclickAgent.onPageEnd("注册页面");
        super.onPause();
    }
}
