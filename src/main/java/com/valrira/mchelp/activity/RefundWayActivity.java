package com.valrira.mchelp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.mchelp.R;
import com.valrira.mchelp.baseclass.BaseActivity;
import com.valrira.mchelp.baseclass.BaseResponse;
import com.valrira.mchelp.bean.RefundDetailBean;
import com.valrira.mchelp.callback.HttpCallback;

import retrofit2.Call;

/**
 * 退款途径：显示退款的金额、去向和进度
 */
public class RefundWayActivity extends BaseActivity {
    @BindView(R.id.tv_refund_status)
    TextView tvRefundStatus;
    @BindView(R.id.tv_refund_amount)
    TextView tvRefundAmount;
    @BindView(R.id.tv_refund_way)
    TextView tvRefundWay;
    @BindView(R.id.tv_refund_reason)
    TextView tvRefundReason;
    @BindView(R.id.tv_apply_time)
    TextView tvApplyTime;
    @BindView(R.id.tv_refund_time)
    TextView tvRefundTime;

    private String refundId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_refund_way;
    }

    @Override
    public void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            refundId = bundle.getString("rid");
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        showMessageDialog("正在加载中...");
        apiService.getRefundDetailData(refundId).enqueue(new HttpCallback<BaseResponse<RefundDetailBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<RefundDetailBean>> call, BaseResponse<RefundDetailBean> response) {
                hideMessageDialog();
                RefundDetailBean detail = response.getData();
                String status;
                switch (detail.getStatus()) {
                    case "2":
                        status = "退款成功";
                        break;
                    case "3":
                        status = "退款被拒绝";
                        break;
                    default:
                        status = "退款处理中";
                        break;
                }
                tvRefundStatus.setText(status);
                tvRefundAmount.setText("退款金额：" + detail.getAmount() + "超级币");
                tvRefundWay.setText("退款途径：" + detail.getWay());
                tvRefundReason.setText("退款原因：" + detail.getReason());
                tvApplyTime.setText("申请时间：" + detail.getCreate_time());
                if (detail.getRefund_time() != null) {
                    tvRefundTime.setText("到账时间：" + detail.getRefund_time());
                } else {
                    tvRefundTime.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(int code, String msg) {
                hideMessageDialog();
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
