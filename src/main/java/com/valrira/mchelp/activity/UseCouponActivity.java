/*
 * Coupon picker with two tabs, each a MyCouponFragment, one given type "course" and the other
 * "package". An optional ticket_id from the launching intent is copied into both fragments'
 * arguments. The ViewPager gets the two fragments with titles from a string array. The custom
 * TabLayout gets a custom item layout and a minimum tab width of half the screen, then is linked
 * to the pager. The back icon closes the activity.
 */
package com.valrira.mchelp.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.valrira.mchelp.R;
import com.valrira.mchelp.adapter.FragmentTitlePagerAdapter;
import com.valrira.mchelp.baseclass.BaseActivity;
import com.valrira.mchelp.fragment.MyCouponFragment;
import com.valrira.mchelp.utils.DensityUtils;
import com.valrira.mchelp.utils.ScreenUtils;
import com.valrira.mchelp.utils.statusbarutil.StatusBarUtil;
import com.valrira.mchelp.view.IconTextView;
import com.valrira.mchelp.view.TabLayout.TabLayout;
import com.easefun.polyvsdk.sub.auxilliary.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券选择页
 */
public class UseCouponActivity extends BaseActivity {
    @BindView(R.id.itv_back)
    IconTextView itvBack;
    @BindView(R.id.vp_use_coupon)
    ViewPager vpUseCoupon;
    @BindView(R.id.tl_use_coupon)
    TabLayout tlUseCoupon;

    private MyCouponFragment courseCouponFragment;
    private MyCouponFragment packageCouponFragment;
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        // The status-bar colour is applied in getLayoutId, before the layout id is returned.
        StatusBarUtil.setColor(this, ContextCompat.getColor(context,R.color.bg_blue));
        return R.layout.activity_use_coupon;
    }

    @Override
    public void initView() {
        courseCouponFragment = new MyCouponFragment();
        packageCouponFragment = new MyCouponFragment();
        Bundle couponBundle = new Bundle();
        Bundle packageBundle = new Bundle();
        couponBundle.putString("type", "course");
        packageBundle.putString("type", "package");
        // ticket_id is optional; when it is absent, neither bundle gets the key and each fragment
        // receives only its type.
        String ticket_id = getIntent().getStringExtra("ticket_id");
        if (ticket_id != null) {
            LogUtil.d("testerror",ticket_id);
            couponBundle.putString("ticket_id", ticket_id);
            packageBundle.putString("ticket_id", ticket_id);
        }
        courseCouponFragment.setArguments(couponBundle);
        packageCouponFragment.setArguments(packageBundle);
        fragments.add(courseCouponFragment);
        fragments.add(packageCouponFragment);
        vpUseCoupon.setAdapter(new FragmentTitlePagerAdapter(getSupportFragmentManager(), fragments, getResources().getStringArray(R.array.arr_use_coupon)));
        tlUseCoupon.setIndicatorAutoFitText(true);
        //传入自定义Tab item的布局ID
        tlUseCoupon.setMyCustomViewId(R.layout.layout_use_coupon_tab_item);
        // Half the screen width, converted to dp and back to px; on a 1080 px screen that is about
        // 540, so each of the two tabs is at least half the width.
        int paddingLen = DensityUtils.dp2px(context,DensityUtils.px2dp(context,ScreenUtils.getScreenWidth(context)/2));
        tlUseCoupon.setRequestedTabMinWidth(paddingLen);
        tlUseCoupon.setupWithViewPager(vpUseCoupon);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        itvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
