package com.valrira.mchelp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.mchelp.R;
import com.valrira.mchelp.adapter.ListViewConfirmOrderAdapter;
import com.valrira.mchelp.baseclass.BaseActivity;
import com.valrira.mchelp.baseclass.BaseResponse;
import com.valrira.mchelp.bean.OrderInfoBean;
import com.valrira.mchelp.callback.HttpCallback;
import com.valrira.mchelp.view.TopBar;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 确认订单：显示订单内容，选择优惠券，用超级币支付
 */
public class ConfirmOrderActivity extends BaseActivity {
    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.lv_confirmorder)
    ListView lvConfirmorder;
    @BindView(R.id.tv_submitOrder)
    TextView tvSubmitOrder;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_priceTotal)
    TextView tvPriceTotal;
    @BindView(R.id.rl_bottomBar)
    RelativeLayout rlBottomBar;

    private TextView tvCoupon;
    private TextView tvCoins;
    private List<OrderInfoBean.OrderCommonBean> orders = new ArrayList<>();
    private ListViewConfirmOrderAdapter adapter;

    private String orderId;
    private String type;//web：网页购买；goOndemandList：购买后进入点播列表
    private String ticketId = "";//选中的抵扣券
    private int couponValue;//抵扣的超级币
    private int price;//订单总价
    private int coins;//超级币余额

    @Override
    public int getLayoutId() {
        return R.layout.activity_confirm_order;
    }

    @Override
    public void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orderId = bundle.getString("id");
            type = bundle.getString("type");
        }
        View footer = LayoutInflater.from(context).inflate(R.layout.footer_confirm_order, lvConfirmorder, false);
        tvCoupon = (TextView) footer.findViewById(R.id.tv_coupon);
        tvCoins = (TextView) footer.findViewById(R.id.tv_coins);
        footer.findViewById(R.id.rl_coupon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MyCouponActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("inWay", 1);
                bundle.putInt("orderId", Integer.parseInt(orderId));
                intent.putExtras(bundle);
                startActivityForResult(intent, 16);
            }
        });
        lvConfirmorder.addFooterView(footer);
        adapter = new ListViewConfirmOrderAdapter(context, orders, true);
        lvConfirmorder.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        tvSubmitOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payOrder();
            }
        });
    }

    @Override
    public void initData() {
        loadOrderInfo();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        //充值回来后刷新余额
        loadOrderInfo();
    }

    private void loadOrderInfo() {
        showMessageDialog("正在加载中...");
        apiService.getOrderInfo(orderId).enqueue(new HttpCallback<BaseResponse<OrderInfoBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<OrderInfoBean>> call, BaseResponse<OrderInfoBean> response) {
                hideMessageDialog();
                OrderInfoBean info = response.getData();
                orders.clear();
                orders.addAll(info.getOrders());
                adapter.notifyDataSetChanged();
                price = Integer.parseInt(info.getPrice());
                coins = info.getCoins();
                tvCoins.setText("超级币余额：" + coins);
                showPayPrice();
            }

            @Override
            public void onError(int code, String msg) {
                hideMessageDialog();
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    //应付 = 总价 - 优惠券抵扣
    private int getPayPrice() {
        return Math.max(price - couponValue, 0);
    }

    private void showPayPrice() {
        tvPrice.setText(getPayPrice() + "超级币");
    }

    private void payOrder() {
        final int payPrice = getPayPrice();
        if (payPrice > coins) {
            Toast.makeText(context, "超级币余额不足，请先充值", Toast.LENGTH_SHORT).show();
            startActivity(new Intent(context, OnlineRechargeActivity.class));
            return;
        }
        showMessageDialog("正在支付...");
        apiService.postPayOrder(orderId, payPrice > 0 ? 1 : 0, ticketId).enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                hideMessageDialog();
                Toast.makeText(context, "购买成功!", Toast.LENGTH_SHORT).show();
                if ("goOndemandList".equals(type)) {
                    startActivity(new Intent(context, MyOndemandListActivity.class));
                }
                setResult(30, new Intent());
                finish();
            }

            @Override
            public void onError(int code, String msg) {
                hideMessageDialog();
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 16 && data != null) {
            //选中的抵扣券
            ticketId = data.getStringExtra("checkedId");
            couponValue = Integer.parseInt(data.getStringExtra("value"));
            tvCoupon.setText("-" + couponValue + "超级币");
            showPayPrice();
        }
    }
}
