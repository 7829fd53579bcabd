package com.valrira.mchelp.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.valrira.mchelp.R;
import com.valrira.mchelp.adapter.RvRechargeMoneyAdapter;
import com.valrira.mchelp.baseclass.BaseActivity;

/**
 * 在线充值：选择充值金额后进入支付页
 */
public class OnlineRechargeActivity extends BaseActivity implements RvRechargeMoneyAdapter.AmountSelectedListener {
    @BindView(R.id.rv_recharge_money)
    RecyclerView rvRechargeMoney;
    @BindView(R.id.tv_recharge_amount)
    TextView tvRechargeAmount;
    @BindView(R.id.tv_to_pay)
    TextView tvToPay;

    private int amount = 100;//默认选中第一项

    @Override
    public int getLayoutId() {
        return R.layout.activity_online_recharge;
    }

    @Override
    public void initView() {
        RvRechargeMoneyAdapter adapter = new RvRechargeMoneyAdapter(context);
        adapter.setOnItemClickListener(this);
        rvRechargeMoney.setLayoutManager(new GridLayoutManager(context, 3));
        rvRechargeMoney.setAdapter(adapter);
        tvRechargeAmount.setText("充值金额：\u00a5" + amount);
    }

    @Override
    public void initListener() {
        tvToPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PayActivity.class);
                intent.putExtra("payMoney", amount);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void onAmountSelected(int amount, int position) {
        this.amount = amount;
        tvRechargeAmount.setText("充值金额：\u00a5" + amount);
    }
}
