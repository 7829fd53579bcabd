/*
 * Shows the expired coupons for the stored token in a vertical list and lets the top bar's
 * right-hand text clear them. initView attaches an adapter to the bound RecyclerView. initListener
 * requests the expired coupons, fills the adapter and builds couponIds from the result. initData
 * wires the clear action, which sends couponIds with the token and CSRF token, then empties the
 * list once the server replies with success.
 */
package com.valrira.mchelp.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.mchelp.R;
import com.valrira.mchelp.adapter.RvUselessCouponAdapter;
import com.valrira.mchelp.baseclass.BaseActivity;
import com.valrira.mchelp.baseclass.BaseResponse;
import com.valrira.mchelp.bean.UselessCouponBean;
import com.valrira.mchelp.callback.HttpCallback;
import com.valrira.mchelp.net.TokenStore;
import com.valrira.mchelp.view.TopBar;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class UselessCouponActivity extends BaseActivity {
    private RvUselessCouponAdapter couponAdapter;
    private List<UselessCouponBean.ExpiredEntity> expiredCoupons = new ArrayList<>();
    /**
     * Comma-joined ids of the loaded expired coupons, for example ids 7, 9 and 12 give "7,9,12".
     * It stays null until a non-empty list loads and is not reset after a clear.
     */
    private String couponIds;
    @BindView(R.id.topbar_my_coupon)
    TopBar topBar;
    @BindView(R.id.tv_my_coupon_nomore_inactivity)
    TextView tvNomre;
    @BindView(R.id.rv_my_coupon_inactivity)
    RecyclerView rvMyCoupon;

    @Override
    public int getLayoutId() {
        return R.layout.activity_useless_coupon;
    }

    @Override
    public void initView() {
        // Gives the adapter an empty list to show until the fetch callback supplies data.
        expiredCoupons=new ArrayList<>();
        couponAdapter = new RvUselessCouponAdapter(context, expiredCoupons);
        LinearLayoutManager layoutManager=new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false);
        rvMyCoupon.setLayoutManager(layoutManager);
        rvMyCoupon.setAdapter(couponAdapter);
    }

    @Override
    public void initListener() {
        // The callback uses couponAdapter, so initView must have created it before the response
        // arrives.
        apiService.getUselessCoupon(TokenStore.getTokenStore().getToken()).enqueue(new HttpCallback<BaseResponse<UselessCouponBean>>() {

            @Override
            public void onSuccess(Call<BaseResponse<UselessCouponBean>> call, BaseResponse<UselessCouponBean> response) {
                // Replaces the field with the server's list, so the clear handler below checks and
                // empties this list, not the one created in initView.
                expiredCoupons = response.getData().getExpired();
                // An empty result leaves both the adapter and couponIds untouched.
                if (expiredCoupons.size() != 0) {
                    couponAdapter.replaceAll2(expiredCoupons);
                    // A single coupon yields its id alone. The loop below gives the same result
                    // for one item, so both branches produce ids joined by commas with no trailing
                    // comma.
                    if (response.getData().getExpired().size() == 1) {
                        couponIds = response.getData().getExpired().get(0).getId();
                    } else {
                        // Builds the string by appending: ids "3", "5" and "8" give "3", then
                        // "3,5", then "3,5,8".
                        for (int i = 0; i < response.getData().getExpired().size(); i++) {
                            if (i == 0) {
                                couponIds = response.getData().getExpired().get(i).getId();
                            } else {
                                couponIds = couponIds + "," + response.getData().getExpired().get(i).getId();
                            }
                        }
                    }

                }
            }

            @Override
            public void onError(int error_code, String msg) {
                // Shows the failure message from the callback as a short toast.
                Toast.makeText(context,msg,Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void initData() {
        topBar.getTv_right().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request is sent only while the loaded list is non-empty, which is when the
                // fetch callback has set couponIds.
                if(expiredCoupons!=null&&expiredCoupons.size()!=0){
                    apiService.clearUselessCoupon(TokenStore.getTokenStore().getToken(),couponIds, TokenStore.getTokenStore().getCsrfToken()).enqueue(new HttpCallback<BaseResponse>() {

                        @Override
                        public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                            // Empties the list after the server accepts the clear, then passes the
                            // empty list to the adapter so the screen shows no coupons.
                            expiredCoupons.clear();
                            couponAdapter.replaceAll2(expiredCoupons);
                        }

                        @Override
                        public void onError(int error_code, String msg) {

                        }
                    });
                }else{
                    // Toast saying there are no coupons left to clear.
                    Toast.makeText(context,"已经没有优惠券可以清理！",Toast.LENGTH_SHORT).show();
                }

            }
        });
    }
}
