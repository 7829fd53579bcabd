/*
 * Lets a user who signed in with a third-party account register a phone account and bind the two.
 * The openid, access token and login type arrive as fragment arguments. The captcha button
 * validates the phone and requests an SMS code; on success, CountdownHandler ticks the button
 * label down once a second and then re-enables it. The register button needs the agreement toggle
 * on and a valid phone, password and captcha. registerAndBind then posts everything, stores the
 * returned token in TokenStore and calls getPersonalInfo, which saves the uid, adds a push alias
 * and opens MainActivity; any failed request restores the button and hides loading.
 */
package com.valrira.mchelp.fragment;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.mchelp.R;
import com.valrira.mchelp.activity.MainActivity;
import com.valrira.mchelp.activity.UseAgreementActivity;
import com.valrira.mchelp.baseclass.BaseFragment;
import com.valrira.mchelp.baseclass.BaseResponse;
import com.valrira.mchelp.bean.PersonalBean;
import com.valrira.mchelp.bean.RegisterBean;
import com.valrira.mchelp.callback.HttpCallback;
import com.valrira.mchelp.net.RefreshTokenData;
import com.valrira.mchelp.net.RetrofitClient;
import com.valrira.mchelp.net.TokenStore;
import com.valrira.mchelp.utils.Validator;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

import java.lang.ref.WeakReference;

import prefs.SpUtils;
import retrofit2.Call;

public class NoAccountBindFragment extends BaseFragment {
    /**
     * Starts true, so the agreement counts as accepted until the user taps iconCheck to toggle it
     * off.
     */
    private boolean agreeChecked = true;
    /**
     * Used only to build countdownHandler in initView.
     */
    private WeakReference<NoAccountBindFragment> fragmentRef;
    private CountdownHandler countdownHandler;
    private String openId, accessToken, loginType;

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_captcha)
    EditText etCaptcha;
    @BindView(R.id.tv_send_captcha)
    TextView tvSendCaptcha;
    @BindView(R.id.et_set_password)
    EditText etSetPassword;
    @BindView(R.id.et_invite_code)
    EditText etInviteCode;
    @BindView(R.id.icon_check)
    View iconCheck;
    @BindView(R.id.tv_agree)
    TextView tvAgree;
    @BindView(R.id.tv_cjktagreement)
    TextView tvCjktagreement;
    @BindView(R.id.tv_register_bind)
    TextView tvRegisterBind;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        View v = inflater.inflate(R.layout.fragment_noaccount, null);
        return v;
    }


    /**
     * Reads the fragment from the weak reference once, in the constructor, and keeps that
     * reference for its whole life; the null check in handleMessage only matters if the reference
     * was already empty at construction.
     */
    private static class CountdownHandler extends Handler {
        private final NoAccountBindFragment fragment;

        CountdownHandler(WeakReference<NoAccountBindFragment> fragmentRef) {
            fragment = fragmentRef.get();
        }

        @Override
        public void handleMessage(Message msg) {
            if (null == fragment) {
                return;
            }
            // Each what==1 message lowers the count by one and schedules the next tick 1000 ms
            // later while the count stays above zero. Starting from 61, the label shows 60 down to
            // 1; at 0 the label is replaced at once and the button is re-enabled.
            if (msg.what == 1) {
                fragment.countdownSeconds--;
                fragment.tvSendCaptcha.setText("(" + fragment.countdownSeconds + ")秒后重发");
                if (fragment.countdownSeconds > 0) {
                    sendEmptyMessageDelayed(1, 1000);
                } else {
                    fragment.tvSendCaptcha.setText("发送验证码");
                    fragment.tvSendCaptcha.setClickable(true);
                    // Reset to 61 so the next countdown again first shows 60.
                    fragment.countdownSeconds = 61;
                }
            }
        }
    }

    @Override
    public void initView(View v) {
        fragmentRef = new WeakReference<>(this);
        countdownHandler = new CountdownHandler(fragmentRef);
        // Underlines the agreement link text and keeps anti-aliasing on, since setFlags replaces
        // all existing paint flags.
        tvCjktagreement.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        // Without arguments, openId, accessToken and loginType all stay null.
        if (bundle != null) {
            openId = bundle.getString("openid");
            accessToken = bundle.getString("access_token");
            loginType = bundle.getString("type");
        }
    }

    /**
     * Shared only with CountdownHandler, which decrements and resets it.
     */
    private int countdownSeconds = 61;

    @Override
    public void initListener() {
        iconCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The branch styles the state being switched to: if agreement was on, the check
                // and texts turn grey, otherwise they turn dark; the flag flips afterwards.
                if (agreeChecked) {
                    iconCheck.setBackgroundResource(R.drawable.shape_circle_not_selected);
                    tvAgree.setTextColor(ContextCompat.getColor(context, R.color.font_999999));
                    tvCjktagreement.setTextColor(ContextCompat.getColor(context, R.color.font_999999));
                } else {
                    iconCheck.setBackgroundResource(R.drawable.shape_circle_selected);
                    tvAgree.setTextColor(ContextCompat.getColor(context, R.color.font_33));
                    tvCjktagreement.setTextColor(ContextCompat.getColor(context, R.color.font_33));
                }
                agreeChecked = !agreeChecked;
            }
        });

        tvCjktagreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, UseAgreementActivity.class);
                startActivity(intent);
            }
        });

        tvSendCaptcha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean phone = Validator.getInstance().validatePhone(etPhone.getText().toString(), context);
                // Only a phone that passes validatePhone sends a request. The button is made
                // unclickable first, so taps are ignored until the callback fails or the countdown
                // finishes.
                if (phone) {
                    tvSendCaptcha.setText("发送中…");
                    tvSendCaptcha.setClickable(false);
                    sendCaptcha();
                }
            }
        });

        tvRegisterBind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (agreeChecked) {
                    Validator validator = Validator.getInstance();
                    // The checks short-circuit in the order phone, password, captcha, so
                    // validation stops at the first field that fails.
                    if (validator.validatePhone(etPhone.getText().toString(), context)
                            && validator.validatePassword(etSetPassword.getText().toString(), context)
                            && validator.checkCaptcha(etCaptcha.getText().toString(), context)) {
                        tvRegisterBind.setText("注册绑定中");
                        // The button stays disabled and loading stays shown until either request
                        // fails or the profile request succeeds.
                        tvRegisterBind.setClickable(false);
                        showLoading("注册绑定中…");
                        registerAndBind();
                    }
                } else {
                    Toast.makeText(context, "请先同意《初中语文辅导用户协议》", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    // 发送验证码
    private void sendCaptcha() {
        Call<BaseResponse> call = RetrofitClient.getAPIService().postSMSCode(etPhone.getText().toString());
        call.enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse result) {
                // Code 0 starts the first countdown tick, with the button still unclickable. Any
                // other code restores the label and clickability and shows the server message.
                if (result.getCode() == 0) {
                    countdownHandler.sendEmptyMessageDelayed(1, 1000);
                    Toast.makeText(context, "发送成功", Toast.LENGTH_SHORT).show();
                } else {
                    tvSendCaptcha.setText("发送验证码");
                    tvSendCaptcha.setClickable(true);
                    Toast.makeText(context, result.getMsg(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onError(int code, String msg) {
                tvSendCaptcha.setText("发送验证码");
                tvSendCaptcha.setClickable(true);
                Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }


    private void registerAndBind() {
        String channel = AnalyticsConfig.getChannel(getContext());

        String loginMethod = "";

        // Maps the login type to a method code: weibo_app gives "4", qq_app "3" and weixin_app
        // "5"; any other type sends an empty string.
        if (loginType.equals("weibo_app")) {
            loginMethod = "4";
        } else if (loginType.equals("qq_app")) {
            loginMethod = "3";
        } else if (loginType.equals("weixin_app")) {
            loginMethod = "5";
        }
        // Sends the phone credentials together with the third-party accessToken, openId and type,
        // the analytics channel, and the invite code even when it is empty text.
        Call<BaseResponse<RegisterBean>> call = apiService.postReg(etPhone.getText().toString(), etSetPassword.getText().toString(),
                etCaptcha.getText().toString(), "android", loginMethod, etInviteCode.getText().toString(), accessToken, openId, loginType, channel, 464);
        call.enqueue(new HttpCallback<BaseResponse<RegisterBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<RegisterBean>> call, BaseResponse<RegisterBean> response) {
                // Replaces only the token inside the stored RefreshTokenData and writes the object
                // back; the profile request is made only after that.
                String token = response.getData().getToken();
                RefreshTokenData refreshTokenData = TokenStore.getTokenStore().getRefreshTokenData();
                refreshTokenData.setToken(token);
                TokenStore.getTokenStore().setRefreshTokenData(refreshTokenData);
                getPersonalInfo();
            }

            @Override
            public void onError(int code, String msg) {
                // On registration failure, restores the button text and clickability so the user
                // can retry.
                tvRegisterBind.setText("注册并绑定");
                tvRegisterBind.setClickable(true);
                hideLoading();
                Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void getPersonalInfo() {
        Call<BaseResponse<PersonalBean>> call = apiService.getPersonal();
        call.enqueue(new HttpCallback<BaseResponse<PersonalBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<PersonalBean>> call, BaseResponse<PersonalBean> result) {
                PersonalBean personalBean = result.getData();
                // The uid is saved under "USER_ID" and used as the push alias with alias type
                // "cjkt_id". The alias result is only logged and does not hold up the move to
                // MainActivity.
                SpUtils.putString(getContext(), "USER_ID", personalBean.getUid());

                PushAgent.getInstance(getContext()).addAlias(personalBean.getUid(), "cjkt_id", new UTrack.ICallBack() {
                    @Override
                    public void onMessage(boolean b, String s) {
                        Log.i("TAG", "addAlias是否成功" + b);
                    }
                });
                tvRegisterBind.setText("注册并绑定");
                tvRegisterBind.setClickable(true);
                hideLoading();
                Intent intent = new Intent(getActivity(), MainActivity.class);
                startActivity(intent);
            }

            @Override
            public void onError(int code, String msg) {
                tvRegisterBind.setText("注册并绑定");
                tvRegisterBind.setClickable(true);
                hideLoading();
                Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }


}
