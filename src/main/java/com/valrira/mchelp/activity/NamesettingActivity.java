package com.valrira.mchelp.activity;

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
 * 修改真实姓名，个人资料页回来时自己刷新
 */
public class NamesettingActivity extends BaseActivity {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.btn_sure)
    Button btnSure;

    @Override
    public int getLayoutId() {
        return R.layout.activity_name_setting;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = etName.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    Toast.makeText(context, "姓名不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                postName(name);
            }
        });
    }

    @Override
    public void initData() {

    }

    private void postName(String name) {
        btnSure.setClickable(false);
        apiService.postUpdateProfile(name, "username").enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                btnSure.setClickable(true);
                Toast.makeText(context, "姓名修改成功", Toast.LENGTH_SHORT).show();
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
