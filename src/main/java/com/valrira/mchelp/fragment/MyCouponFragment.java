/*
 * Shows one list of coupons in a RecyclerView, picking the adapter and the server request from the
 * "type" argument. initView reads type, inWay and orderId, gives the list a vertical
 * LinearLayoutManager and creates the adapter. It then starts one asynchronous apiService call.
 * That call's callback replaces couponList and hands it to the adapter made in initView, so the
 * adapter must exist before the request is sent. initData and initListener do nothing.
 */
package com.valrira.mchelp.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.mchelp.R;
import com.valrira.mchelp.adapter.RvMyCouponAdapter;
import com.valrira.mchelp.adapter.RvUseCouponAdapter;
import com.valrira.mchelp.baseclass.BaseFragment;
import com.valrira.mchelp.baseclass.BaseResponse;
import com.valrira.mchelp.bean.MyCouponBean;
import com.valrira.mchelp.bean.UseCouponCourseBean;
import com.valrira.mchelp.bean.UseCouponPackageBean;
import com.valrira.mchelp.callback.HttpCallback;
import com.valrira.mchelp.net.TokenStore;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class MyCouponFragment extends BaseFragment {

    @BindView(R.id.rv_my_coupon)
    RecyclerView rvMyCoupon;

    private String type;//course:指定课程使用优惠券；package:指定套餐使用优惠券；coupon可用优惠券；exchangeCoupon可兑换优惠券
    private RvUseCouponAdapter useCouponAdapter;
    /**
     * Raw list whose element type depends on the mode: UseCouponCourseBean, UseCouponPackageBean,
     * or a single MyCouponBean wrapper. Callbacks replace it outright rather than adding to it.
     */
    private List couponList = new ArrayList<>();
    private RvMyCouponAdapter myCouponAdapter;
    /**
     * 0 loads every usable coupon; any other value loads coupons checked against orderId.
     */
    private int inWay;
    private int orderId;
    /**
     * Read only in the course and package modes.
     */
    private String ticketId;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_my_coupon, container, false);
    }

    @Override
    public void initView(View view) {
        // Arguments must be present and carry a non-null "type", since switching on a null String
        // throws NullPointerException. A type matching no case leaves the list without adapter or
        // request.
        Bundle bd = this.getArguments();
        type = bd.getString("type");
        inWay = bd.getInt("inWay");
        orderId = bd.getInt("orderId");
        switch (type) {
            case "course":
                // Course coupons go in the adapter's first list slot and package coupons in the
                // second, matching the argument order of updateData below.
                useCouponAdapter = new RvUseCouponAdapter(context, couponList, null);
                LinearLayoutManager llm = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                rvMyCoupon.setLayoutManager(llm);
                rvMyCoupon.setAdapter(useCouponAdapter);
                ticketId = bd.getString("ticket_id");
                loadCourseCoupons();
                break;
            case "package":
                useCouponAdapter = new RvUseCouponAdapter(context, null, couponList);
                LinearLayoutManager llm1 = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                rvMyCoupon.setLayoutManager(llm1);
                rvMyCoupon.setAdapter(useCouponAdapter);
                ticketId = bd.getString("ticket_id");
                loadPackageCoupons();
                break;
            case "coupon":
                LinearLayoutManager llm2 = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                rvMyCoupon.setLayoutManager(llm2);
                if (inWay == 0) {
                    // The fourth argument is 0 here and 1 in the exchangeCoupon branch. The fifth
                    // is -1 except for exchangeCoupon with a nonzero inWay, which passes orderId.
                    myCouponAdapter = new RvMyCouponAdapter(context, couponList, inWay,0,-1);
                    rvMyCoupon.setAdapter(myCouponAdapter);
                    loadAllUsableCoupons();
                } else {
                    myCouponAdapter = new RvMyCouponAdapter(context, couponList, inWay,0,-1);
                    rvMyCoupon.setAdapter(myCouponAdapter);
                    loadUsableCoupons(orderId, "course");
                }
                break;
            case "exchangeCoupon":
                LinearLayoutManager llm3 = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                rvMyCoupon.setLayoutManager(llm3);
                if (inWay == 0) {
                    myCouponAdapter = new RvMyCouponAdapter(context, couponList, inWay,1,-1);
                    rvMyCoupon.setAdapter(myCouponAdapter);
                    loadAllUsableCoupons();
                } else {
                    myCouponAdapter = new RvMyCouponAdapter(context, couponList, inWay,1,orderId);
                    rvMyCoupon.setAdapter(myCouponAdapter);
                    loadUsableCoupons(orderId, "package");
                }
                break;
        }
    }

    @Override
    public void initData() {

    }

    /**
     * The parameter type shadows the field. It picks which half of the response is kept: for
     * example, "course" with three reductions whose usable flags are 1, 0, 1 keeps two reductions
     * and an empty convert list.
     */
    private void loadUsableCoupons(int order_id, String type) {
        String token = TokenStore.getTokenStore().getToken();
        apiService.getUsableCouponData(token,order_id).enqueue(new HttpCallback<BaseResponse<MyCouponBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<MyCouponBean>> call, BaseResponse<MyCouponBean> response) {
                MyCouponBean myCouponBean = response.getData();
                if (myCouponBean != null){
                    List data = new ArrayList();
                    List<MyCouponBean.ConvertEntity> couponConvert = new ArrayList<>();
                    List<MyCouponBean.ReductionEntity> couponReduction = new ArrayList<>();
                    // Only the exact string "course" keeps reductions; any other value keeps
                    // converts. The unused list stays empty, not null.
                    if (type.equals("course")){
                        for (MyCouponBean.ReductionEntity reduction:myCouponBean.getReduction()){
                            if (reduction.getUsable()==1){
                                couponReduction.add(reduction);
                            }
                        }
                    }else{
                        for (MyCouponBean.ConvertEntity convert:myCouponBean.getConvert()){
                            if (convert.getUsable()==1){
                                couponConvert.add(convert);
                            }
                        }
                    }
                    // Wraps the filtered lists in a fresh bean inside a one-element list, the same
                    // shape loadAllUsableCoupons hands to replaceAll2.
                    MyCouponBean myCouponBeans = new MyCouponBean();
                    myCouponBeans.setConvert(couponConvert);
                    myCouponBeans.setReduction(couponReduction);
                    data.add(myCouponBeans);
                    couponList = data;
                    myCouponAdapter.replaceAll2(couponList);
                }else {
                    Toast.makeText(context, "暂无优惠券！", Toast.LENGTH_SHORT).show();
                }
            }

            // Errors are ignored, so the list keeps whatever it showed before.
            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    private void loadCourseCoupons() {
        String token = TokenStore.getTokenStore().getToken();
        // Sends the token, the fixed value 464 and ticketId.
        apiService.getUseCouponCouese(token, 464, ticketId).enqueue(new HttpCallback<BaseResponse<List<UseCouponCourseBean>>>() {
            @Override
            public void onSuccess(Call<BaseResponse<List<UseCouponCourseBean>>> call, BaseResponse<List<UseCouponCourseBean>> response) {
                // Fills the course slot and passes null for the package slot.
                couponList = response.getData();
                useCouponAdapter.updateData(couponList, null);
            }

            @Override
            public void onError(int code, String msg) {
                Toast.makeText(context, "出现异常，请重试！", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void loadPackageCoupons() {
        // Unlike the course request, no token is sent.
        apiService.getUseCouponPackage(464, ticketId).enqueue(new HttpCallback<BaseResponse<List<UseCouponPackageBean>>>() {
            @Override
            public void onSuccess(Call<BaseResponse<List<UseCouponPackageBean>>> call, BaseResponse<List<UseCouponPackageBean>> response) {
                couponList = response.getData();
                useCouponAdapter.updateData(null, couponList);
            }

            @Override
            public void onError(int code, String msg) {
                // Shows the error message passed to onError.
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void loadAllUsableCoupons() {
        // Overload taking only the token; the bean is shown unfiltered.
        apiService.getUsableCouponData(TokenStore.getTokenStore().getToken()).enqueue(new HttpCallback<BaseResponse<MyCouponBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<MyCouponBean>> call, BaseResponse<MyCouponBean> response) {
                MyCouponBean myCouponBean = response.getData();
                if (myCouponBean != null) {
                    List data = new ArrayList();
                    // A one-element list holding the whole bean, matching what replaceAll2
                    // receives from loadUsableCoupons.
                    data.add(myCouponBean);
                    couponList = data;
                    myCouponAdapter.replaceAll2(couponList);
                } else {
                    Toast.makeText(context, "暂无优惠券！", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    @Override
    public void initListener() {

    }

}
