package com.valrira.mchelp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.mchelp.R;
import com.valrira.mchelp.baseclass.BaseActivity;
import com.valrira.mchelp.baseclass.BaseResponse;
import com.valrira.mchelp.callback.HttpCallback;

import retrofit2.Call;

/**
 * 修改昵称，成功后以 5021 把新昵称返回给个人资料页
 */
public class NickSettingActivity extends BaseActivity {

    @BindView(R.id.et_nick)
    EditText etNick;
    @BindView(R.id.btn_sure)
    Button btnSure;

    @Override
    public int getLayoutId() {
        return R.layout.activity_nick_setting;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String nick = etNick.getText().toString().trim();
                if (TextUtils.isEmpty(nick)) {
                    Toast.makeText(context, "昵称不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                postNick(nick);
            }
        });
    }

    @Override
    public void initData() {

    }

    private void postNick(final String nick) {
        btnSure.setClickable(false);
        apiService.postUpdateProfile(nick, "nick").enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                btnSure.setClickable(true);
                Toast.makeText(context, "昵称修改成功", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("nick", nick);
                intent.putExtras(bundle);
                setResult(5021, intent);
                finish();
            }

            @Override
            public void onError(int code, String message) {
                btnSure.setClickable(true);
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
