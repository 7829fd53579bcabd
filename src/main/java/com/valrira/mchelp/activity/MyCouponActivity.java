package com.valrira.mchelp.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.valrira.mchelp.R;
import com.valrira.mchelp.adapter.FragmentTitlePagerAdapter;
import com.valrira.mchelp.baseclass.BaseActivity;
import com.valrira.mchelp.fragment.MyCouponFragment;
import com.valrira.mchelp.view.TabLayout.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的优惠券：抵扣券、兑换券两页；从确认订单进入时选中的抵扣券以 16 返回
 */
public class MyCouponActivity extends BaseActivity {
    @BindView(R.id.tl_my_coupon)
    TabLayout tlMyCoupon;
    @BindView(R.id.vp_my_coupon)
    ViewPager vpMyCoupon;

    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_coupon;
    }

    @Override
    public void initView() {
        int inWay = 0;
        int orderId = -1;
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            inWay = bundle.getInt("inWay");
            orderId = bundle.getInt("orderId");
        }
        fragments.add(newCouponFragment("coupon", inWay, orderId));
        fragments.add(newCouponFragment("exchangeCoupon", inWay, orderId));
        vpMyCoupon.setAdapter(new FragmentTitlePagerAdapter(getSupportFragmentManager(), fragments, new String[]{"抵扣券", "兑换券"}));
        tlMyCoupon.setIndicatorAutoFitText(true);
        tlMyCoupon.setupWithViewPager(vpMyCoupon);
    }

    private MyCouponFragment newCouponFragment(String type, int inWay, int orderId) {
        MyCouponFragment fragment = new MyCouponFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putInt("inWay", inWay);
        args.putInt("orderId", orderId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }
}
