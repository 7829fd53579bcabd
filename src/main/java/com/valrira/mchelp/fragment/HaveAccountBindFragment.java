/*
 * Signs a user in with an existing phone-or-email account and password, and links that login to
 * the openid, type and access token found in the host activity's intent extras. initData reads
 * those extras. The click listener checks both inputs, locks the button and shows a loading dialog
 * before calling bindAccount. On success the returned token goes into TokenStore, toasts show any
 * credited points, the user id is registered as a push alias and MainActivity is started. On error
 * the button is unlocked and the server's message is shown.
 */
package com.valrira.mchelp.fragment;

import android.content.Intent;
import android.os.Bundle;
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
import com.valrira.mchelp.baseclass.BaseFragment;
import com.valrira.mchelp.baseclass.BaseResponse;
import com.valrira.mchelp.bean.LoginResponseBean;
import com.valrira.mchelp.callback.HttpCallback;
import com.valrira.mchelp.net.RefreshTokenData;
import com.valrira.mchelp.net.TokenStore;
import com.valrira.mchelp.utils.Validator;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

import retrofit2.Call;

public class HaveAccountBindFragment extends BaseFragment {


    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.tv_bind_login)
    TextView tvBindLogin;

    /**
     * These three values stay null when the intent carries no extras, and are then passed to
     * bindAccount as null.
     */
    private String type ;
    private String accessToken;
    private String openId;

    @Override
    public View createView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // With a null parent, the layout_* attributes on the XML root get no parent layout params
        // to resolve against.
        View view = layoutInflater.inflate(R.layout.fragment_haveaccount, null);
        return view;
    }

    @Override
    public void initListener() {
        tvBindLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // The && means the password is checked only after the phone or email passes. Each
               // validator also receives context.
               if(Validator.getInstance().validatePhoneOrEmail(etPhone.getText().toString(),context) && Validator.getInstance().validatePassword(etPassword.getText().toString(),context)){
                   tvBindLogin.setText("绑定中");
                   // Making the button unclickable stops a second request while one is still
                   // pending. Both onSuccess and onError make it clickable again.
                   tvBindLogin.setClickable(false);
                   showLoading("绑定登录中....");
                   bindAccount(type,accessToken,openId);
               }
            }
        });



    }

    @Override
    public void initView(View contentView) {


    }

    @Override
    public void initData() {
        // Reads the extras of the hosting activity's intent, not fragment arguments, so
        // getActivity() must return an attached activity here.
        Bundle bundle = getActivity().getIntent().getExtras();
        if (null != bundle) {
          openId = bundle.getString("openid");
          type = bundle.getString("type");
          accessToken = bundle.getString("access_token");
        }




    }


    public void bindAccount(String type ,String token,String openId){
        // Sends the fixed values "android" and "username", then the typed phone and password, and
        // after them the third-party token, openid and type, in the order postUserNameLogin
        // expects.
        apiService.postUserNameLogin("android",  "username",etPhone.getText().toString(), etPassword.getText().toString(),token,openId,type).enqueue(new HttpCallback<BaseResponse<LoginResponseBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<LoginResponseBean>> call, BaseResponse<LoginResponseBean> loginResponseBeanBaseResponse) {
                String token = loginResponseBeanBaseResponse.getData().getToken();
                int cridits = loginResponseBeanBaseResponse.getData().getCridits();
                String user_id = loginResponseBeanBaseResponse.getData().getUser_id();
                // Only the token inside the stored RefreshTokenData is replaced before the object
                // is written back to TokenStore.
                RefreshTokenData refreshTokenData = TokenStore.getTokenStore().getRefreshTokenData();
                refreshTokenData.setToken(token);
                TokenStore.getTokenStore().setRefreshTokenData(refreshTokenData);
                // A points value of 0 or less shows the plain success text. A value of 5, for
                // example, appends "+5" and the points label.
                if (cridits > 0) {
                    Toast.makeText(context, "登录成功,+" + cridits + "积分", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, "登录成功", Toast.LENGTH_SHORT).show();
                }


                if (cridits > 0) {
                    Toast.makeText(context, "登录成功,+" + cridits + "积分", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, "登录成功", Toast.LENGTH_SHORT).show();
                }
                // The user id is registered under the "cjkt_id" alias type. The callback only logs
                // whether that succeeded, and navigation does not wait for it.
                PushAgent.getInstance(context).addAlias(user_id, "cjkt_id", new UTrack.ICallBack() {
                    @Override
                    public void onMessage(boolean b, String s) {
                        Log.i("TAG", "addAlias是否成功" + b);
                    }
                });

                // The button and the loading dialog are reset before MainActivity starts, so the
                // screen is usable if the user comes back to it.
                hideLoading();
                tvBindLogin.setText("绑定账号");
                tvBindLogin.setClickable(true);
                Intent intent = new Intent(context, MainActivity.class);
                startActivity(intent);
            }

            @Override
            public void onError(int code, String msg) {


                tvBindLogin.setText("绑定账号");
                tvBindLogin.setClickable(true);
                hideLoading();
                Toast.makeText(context,msg,Toast.LENGTH_SHORT).show();
            }
        });
    }


}
