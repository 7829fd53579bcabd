/*
 * Lets the user type a refund reason and submit it together with an order id passed in by the
 * launching screen. The id is read from the "oid" extra and kept in a field, and the commit
 * button's handler sends the reason text and that id through apiService. If the request succeeds,
 * the screen shows a toast, sets result code 5017 and closes. If it fails, the server's error
 * message is shown and the screen stays open. Page start and end are reported to MobclickAgent on
 * resume and pause.
 */
package com.valrira.mchelp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.mchelp.R;
import com.valrira.mchelp.baseclass.BaseActivity;
import com.valrira.mchelp.baseclass.BaseResponse;
import com.valrira.mchelp.callback.HttpCallback;
import com.umeng.analytics.MobclickAgent;

import retrofit2.Call;

public class RequestRefundActivity extends BaseActivity {

    @BindView(R.id.edit_reason)
    EditText editReason;
    @BindView(R.id.btn_commit)
    Button btnCommit;

    /**
     * Stays null when the intent has no extras at all, and is "" when extras exist but lack "oid".
     */
    private String orderId;
    @Override
    public int getLayoutId() {
        return R.layout.activity_request_refund;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        //用来拿到bundle中的oid
        Bundle bundle=getIntent().getExtras();
        if(bundle!=null){
            orderId=bundle.getString("oid","");

        }
    }

    @Override
    public void initData() {
        btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read when the button is clicked, not when the listener is created,
                // so it picks up whatever id initListener stored.
                submitRefund(orderId);
            }
        });
    }

    private void submitRefund(String orderId) {
        //申请退款提交原因和oid
        apiService.postRefund(editReason.getText().toString(), orderId).enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                //申请退款成功后toast提示，然后设置5017，再finish
                Toast.makeText(RequestRefundActivity.this, "申请退款成功", Toast.LENGTH_SHORT).show();
                // Code 5017 is what the starting activity receives as the result if it launched
                // this screen for a result; it is set only on success.
                setResult(5017);
                finish();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                Toast.makeText(RequestRefundActivity.this, errorMsg, Toast.LENGTH_SHORT).show();

            }
        });
    }

    @Override
    public void onResume() {
        // The same page name goes to onPageEnd in onPause so the start and end events form a pair.
        MobclickAgent.onPageStart("申请退款页面");
        super.onResume();
    }

    @Override
    public void onPause() {
        MobclickAgent.onPageEnd("申请退款页面");
        super.onPause();
    }
}
