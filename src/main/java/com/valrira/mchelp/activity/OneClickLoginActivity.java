package com.valrira.mchelp.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.umeng.analytics.AnalyticsConfig;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.unicom.xiaowo.verify.ResultListener;
import com.unicom.xiaowo.verify.client.VerifyClient;
import com.valrira.mchelp.R;
import com.valrira.mchelp.baseclass.BaseActivity;
import com.valrira.mchelp.baseclass.BaseResponse;
import com.valrira.mchelp.bean.LoginResponseBean;
import com.valrira.mchelp.callback.HttpCallback;
import com.valrira.mchelp.net.RefreshTokenData;
import com.valrira.mchelp.net.TokenStore;
import com.valrira.mchelp.utils.Validator;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

import prefs.SpUtils;
import retrofit2.Call;

/**
 * 登录页面：本机号码一键登录、密码登录、验证码登录、第三方登录
 */
public class OneClickLoginActivity extends BaseActivity {

    private static final String VERIFY_APP_ID = "mchelp";
    private static final String VERIFY_APP_KEY = "mchelp";

    @BindView(R.id.btn_one_click)
    Button btnOneClick;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_sms_login)
    TextView tvSmsLogin;
    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;
    @BindView(R.id.tv_login_qq)
    TextView tvLoginQq;
    @BindView(R.id.tv_login_wechat)
    TextView tvLoginWechat;
    @BindView(R.id.tv_login_weibo)
    TextView tvLoginWeibo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_one_click_login;
    }

    @Override
    public void initView() {
        String account = SpUtils.getString(context, "account");
        if (!account.equals("0")) {
            etPhone.setText(account);
        }
    }

    @Override
    public void initListener() {
        btnOneClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                oneClickLogin();
            }
        });
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                passwordLogin();
            }
        });
        tvSmsLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, RegisterActivity.class);
                intent.putExtra("account", etPhone.getText().toString());
                startActivity(intent);
            }
        });
        tvForgetPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, GetPasswordBackActivity.class);
                intent.putExtra("account", etPhone.getText().toString());
                startActivity(intent);
            }
        });
        tvLoginQq.setOnClickListener(new PlatformLoginListener(SHARE_MEDIA.QQ, "QQ"));
        tvLoginWechat.setOnClickListener(new PlatformLoginListener(SHARE_MEDIA.WEIXIN, "微信"));
        tvLoginWeibo.setOnClickListener(new PlatformLoginListener(SHARE_MEDIA.SINA, "新浪微博"));
    }

    @Override
    public void initData() {

    }

    /**
     * 运营商取号，再用取号凭证登录
     */
    private void oneClickLogin() {
        showMessageDialog("正在登录...");
        VerifyClient.getInstance(context).startVerify(context, VERIFY_APP_ID, VERIFY_APP_KEY, new ResultListener() {
            @Override
            public void onResult(final String result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONObject json = new JSONObject(result);
                            if (json.optInt("resultCode", 1) == 0) {
                                verifyAccessCode(json.optString("accessCode"));
                                return;
                            }
                            onOneClickFailed(json.optString("resultMsg"));
                        } catch (JSONException e) {
                            onOneClickFailed("数据解析异常");
                        }
                    }
                });
            }
        });
    }

    private void onOneClickFailed(String msg) {
        hideMessageDialog();
        Toast.makeText(context, "一键登录失败(" + msg + ")，请使用其他方式登录", Toast.LENGTH_SHORT).show();
    }

    private void verifyAccessCode(String accessCode) {
        apiService.postOneClickVerify("", accessCode, "!", AnalyticsConfig.getChannel(this), "", 464)
                .enqueue(new LoginCallback(""));
    }

    private void passwordLogin() {
        String phone = etPhone.getText().toString();
        String password = etPassword.getText().toString();
        Validator validator = Validator.getInstance();
        if (!validator.validatePhone(phone, context) || !validator.validatePassword(password, context)) {
            return;
        }
        showMessageDialog("正在登录...");
        apiService.postUserNameLogin("android", "username", phone, password, "", "", "")
                .enqueue(new LoginCallback(phone));
    }

    /**
     * 登录成功：保存账号和 token，进入首页
     */
    private class LoginCallback extends HttpCallback<BaseResponse<LoginResponseBean>> {
        private final String phone;

        LoginCallback(String phone) {
            this.phone = phone;
        }

        @Override
        public void onSuccess(Call<BaseResponse<LoginResponseBean>> call, BaseResponse<LoginResponseBean> response) {
            hideMessageDialog();
            LoginResponseBean data = response.getData();
            if (!phone.isEmpty()) {
                SpUtils.putString(context, "account", phone);
            }
            int cridits = data.getCridits();
            Toast.makeText(context, cridits > 0 ? "登录成功,+" + cridits + "积分" : "登录成功", Toast.LENGTH_SHORT).show();
            String userId = data.getUser_id();
            //绑定推送别名，U-push提供的接口
            PushAgent.getInstance(context).addAlias(userId, "cjkt_id", new UTrack.ICallBack() {
                @Override
                public void onMessage(boolean isSuccess, String message) {
                    Log.i("TAG", "addAlias是否成功" + isSuccess);
                }
            });
            SpUtils.putString(context, "USER_ID", userId);
            RefreshTokenData tokenData = TokenStore.getTokenStore().getRefreshTokenData();
            tokenData.setToken(data.getToken());
            TokenStore.getTokenStore().setRefreshTokenData(tokenData);

            Intent intent = new Intent(context, MainActivity.class);
            intent.putExtra("newUser", data.isNewUser());
            startActivity(intent);
            finish();
        }

        @Override
        public void onError(int code, String message) {
            hideMessageDialog();
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 第三方登录：授权成功后去绑定账号
     */
    private class PlatformLoginListener implements View.OnClickListener, UMAuthListener {
        private final SHARE_MEDIA platform;
        private final String appName;

        PlatformLoginListener(SHARE_MEDIA platform, String appName) {
            this.platform = platform;
            this.appName = appName;
        }

        @Override
        public void onClick(View v) {
            UMShareAPI shareApi = UMShareAPI.get(context);
            if (!shareApi.isInstall(OneClickLoginActivity.this, platform)) {
                Toast.makeText(context, "请先安装" + appName + "应用", Toast.LENGTH_SHORT).show();
            } else {
                shareApi.getPlatformInfo(OneClickLoginActivity.this, platform, this);
            }
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            Intent intent = new Intent(context, BindAccountActivity.class);
            intent.putExtra("openid", map.get("uid"));
            intent.putExtra("access_token", map.get("accessToken"));
            intent.putExtra("type", platform == SHARE_MEDIA.QQ ? "qq_app"
                    : platform == SHARE_MEDIA.WEIXIN ? "weixin_app" : "weibo_app");
            startActivity(intent);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            Toast.makeText(context, throwable.getMessage(), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
