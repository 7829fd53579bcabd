/*
 * Lists the user's coupons in a vertical list, in a mode set by the "inWay" extra: 0 shows every
 * coupon on the account, and 1 shows only the coupons marked usable for the order in the "orderId"
 * extra. initView builds the adapter around the shared couponList. The request started in
 * initListener uses that adapter in its callback, so initView must run first. Each successful
 * response refills couponList through fillCouponList and hands it to replaceAll2. Tapping the top
 * bar's right-hand text opens UselessCouponActivity.
 */
package com.valrira.mchelp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.mchelp.R;
import com.valrira.mchelp.adapter.RvMyCouponNoDisAdapter;
import com.valrira.mchelp.baseclass.BaseActivity;
import com.valrira.mchelp.baseclass.BaseResponse;
import com.valrira.mchelp.bean.MyCouponBean;
import com.valrira.mchelp.bean.MyCouponNoDisBean;
import com.valrira.mchelp.callback.HttpCallback;
import com.valrira.mchelp.net.TokenStore;
import com.valrira.mchelp.view.TopBar;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class MyCouponNoDisActivity extends BaseActivity {
    @BindView(R.id.topbar_my_coupon_no_dis)
    TopBar topBar;
    @BindView(R.id.rv_my_coupon_no_dis)
    RecyclerView rvMycoupon;
    /**
     * Single list given to the adapter when it is created. fillCouponList refills it in place, and
     * the same list is passed to replaceAll2 after each load.
     */
    private List<MyCouponNoDisBean> couponList;
    private RvMyCouponNoDisAdapter adapter;
    /**
     * Bundle.getInt returns 0 for a missing key, so an absent extra selects the all-coupons mode.
     */
    private int inWay;
    /**
     * Order whose usable coupons are fetched in mode 1. It stays 0 when the extra is absent.
     */
    private int orderId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_coupon_no_dis;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // With no extras, both fields keep their default of 0, so the screen lists all coupons.
        if (bundle != null) {
            inWay = bundle.getInt("inWay");
            orderId = bundle.getInt("orderId");
        }

        couponList = new ArrayList<>();
        // Mode 0 passes -1 to the adapter as the order id. Any other inWay value, not only 1,
        // builds the adapter in mode 1 with the real order id.
        if (inWay == 0) {
            adapter = new RvMyCouponNoDisAdapter(context, couponList, 0, -1);
        } else {
            adapter = new RvMyCouponNoDisAdapter(context, couponList, 1, orderId);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        rvMycoupon.setLayoutManager(layoutManager);
        rvMycoupon.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        // Only the values 0 and 1 start a request. Any other value leaves the list empty.
        if (inWay == 0) {
            loadAllCoupons();
        } else if (inWay == 1) {
            initNetworkListener();
        }
    }

    @Override
    public void initData() {
        // 无用优惠券点击小TextView事件
        topBar.getTv_right().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, UselessCouponActivity.class);
                startActivity(intent);
            }
        });
    }

    //根据订单号获取可以利用的的优惠券
    private void initNetworkListener() {
        //获取优惠券数据
        apiService.getUsableCouponData(TokenStore.getTokenStore().getToken(), orderId).enqueue(new HttpCallback<BaseResponse<MyCouponBean>>() {
            // A null payload leaves the list as it was and shows no message, unlike the
            // all-coupons load.
            @Override
            public void onSuccess(Call<BaseResponse<MyCouponBean>> call, BaseResponse<MyCouponBean> response) {
                MyCouponBean data = response.getData();
                //把数据填充到显示的集合中
                if (data != null) {
                    // Mode 1 keeps only coupons whose usable flag equals 1.
                    fillCouponList(data, 1);
                    adapter.replaceAll2(couponList);
                }
            }

            @Override
            public void onError(int statusCode, String err) {

            }
        });
    }

    //查看所有优惠券
    private void loadAllCoupons() {
        //获取优惠券数据
        apiService.getUsableCouponData(TokenStore.getTokenStore().getToken()).enqueue(new HttpCallback<BaseResponse<MyCouponBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<MyCouponBean>> call, BaseResponse<MyCouponBean> response) {
                MyCouponBean data = response.getData();
                if (data != null) {
                    fillCouponList(data, 0);
                    adapter.replaceAll2(couponList);
                } else {
                    // Shown only when the payload is null. A non-null payload with no coupons
                    // gives an empty list and no message.
                    Toast.makeText(context, "\u6682\u65e0\u4f18\u60e0\u5238\uff01", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(int statusCode, String err) {

            }
        });
    }

    //把传来的数据Bean装填成适配器数据，inWay：0 装入所有，1 只装入可用的
    private void fillCouponList(MyCouponBean coupondata, int inWay) {
        // Clearing first makes each load replace the list instead of adding to it, so repeated
        // responses never duplicate entries. The inWay parameter hides the field of the same name,
        // and callers pass the mode explicitly.
        couponList.clear();
        //兑换券
        if (coupondata.getConvert() != null && coupondata.getConvert().size() != 0) {
            // Conversion coupons are added before reduction coupons, so the list holds one kind
            // and then the other. A null or empty group is skipped.
            for (MyCouponBean.ConvertEntity coupon : coupondata.getConvert()) {
                MyCouponNoDisBean bean = new MyCouponNoDisBean();
                bean.setExpire_time(coupon.getExpire_time());
                bean.setId(coupon.getId());
                bean.setName(coupon.getName());
                bean.setType(coupon.getType());
                bean.setType_name(coupon.getType_name());
                bean.setUsable(coupon.getUsable());

                // Example: with inWay 1 and three conversion coupons whose usable flags are 1, 0
                // and 1, two beans are added. With inWay 0, all three are added.
                if (inWay == 1) {
                    if (coupon.getUsable() == 1) {
                        couponList.add(bean);
                    }
                } else {
                    couponList.add(bean);
                }
            }
        }
        //抵扣券
        if (coupondata.getReduction() != null && coupondata.getReduction().size() != 0) {
            for (MyCouponBean.ReductionEntity coupon : coupondata.getReduction()) {
                MyCouponNoDisBean bean = new MyCouponNoDisBean();
                bean.setExpire_time(coupon.getExpire_time());
                bean.setId(coupon.getId());
                bean.setName(coupon.getName());
                bean.setUsable(coupon.getUsable());
                bean.setType(coupon.getType());
                bean.setType_name(coupon.getType_name());
                // Only reduction coupons carry a value. Beans built from conversion coupons leave
                // it unset.
                bean.setValue(coupon.getValue());

                if (inWay == 1) {
                    if (coupon.getUsable() == 1) {
                        couponList.add(bean);
                    }
                } else {
                    couponList.add(bean);
                }
            }
        }
    }
}
