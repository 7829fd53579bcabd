package com.valrira.mchelp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.valrira.mchelp.R;
import com.valrira.mchelp.baseclass.BaseActivity;

/**
 * 消息详情：订单消息（type=order）或系统通知（type=remind）
 */
public class MessageDetailActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.btn_check_order)
    Button btnCheckOrder;

    private int orderType; //订单页的分类，4为退款

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_detail;
    }

    @Override
    public void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            return;
        }
        orderType = bundle.getInt("orderType", 0);
        if ("order".equals(bundle.getString("type"))) {
            tvTitle.setText(R.string.order_news);
            btnCheckOrder.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setText(R.string.cjkt_bell);
            btnCheckOrder.setVisibility(View.GONE);
        }
        tvDate.setText(bundle.getString("date"));
        tvMessage.setText(bundle.getString("message"));
    }

    @Override
    public void initListener() {
        //查看相关订单
        btnCheckOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, OrderActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("type", String.valueOf(orderType));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {

    }
}
