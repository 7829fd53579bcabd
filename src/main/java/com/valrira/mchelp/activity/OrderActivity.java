package com.valrira.mchelp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.valrira.mchelp.R;
import com.valrira.mchelp.adapter.FragmentTitlePagerAdapter;
import com.valrira.mchelp.baseclass.BaseActivity;
import com.valrira.mchelp.fragment.OrderFragment;
import com.valrira.mchelp.view.TabLayout.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单：全部、待付款、已付款、已取消、退款 五页
 */
public class OrderActivity extends BaseActivity implements OrderFragment.OrderActionListener {
    @BindView(R.id.tl_order)
    TabLayout tlOrder;
    @BindView(R.id.vp_order)
    ViewPager vpOrder;

    private static final String[] TITLES = {"全部", "待付款", "已付款", "已取消", "退款"};
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_order;
    }

    @Override
    public void initView() {
        //页面下标即订单类型
        for (int i = 0; i < TITLES.length; i++) {
            fragments.add(OrderFragment.newInstance(i));
        }
        vpOrder.setAdapter(new FragmentTitlePagerAdapter(getSupportFragmentManager(), fragments, TITLES));
        tlOrder.setIndicatorAutoFitText(true);
        tlOrder.setupWithViewPager(vpOrder);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.getString("type") != null) {
            vpOrder.setCurrentItem(Integer.parseInt(bundle.getString("type")));
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    //订单状态有变化，各页重新加载
    private void refreshOrders() {
        for (Fragment fragment : fragments) {
            ((OrderFragment) fragment).refreshOrders();
        }
    }

    @Override
    public void onCancelSuccess() {
        refreshOrders();
    }

    @Override
    public void onDeleteSuccess() {
        refreshOrders();
    }

    @Override
    public void onBuySuccess() {
        refreshOrders();
    }

    @Override
    public void onCancelRefundSuccess() {
        refreshOrders();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //付款（5005、5006）或申请退款（5017）回来后刷新
        if (requestCode == 5005 || requestCode == 5006 || resultCode == 5017) {
            refreshOrders();
        }
    }
}
