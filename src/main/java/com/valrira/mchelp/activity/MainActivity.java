/*
 * Hosts the app's four bottom tabs and handles one-off prompts at startup. During setup it builds
 * the tab switcher, shows a coupon dialog for new users, shows a once-a-day welcome tip for logins
 * coming from the splash screen, and reports device details to the server. The coupon dialog's
 * claim button exchanges courses through the server and opens MyCourseActivity on success, and the
 * back key needs two presses within two seconds to exit.
 */
package com.valrira.mchelp.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import prefs.SpUtils;
import com.valrira.mchelp.R;
import com.valrira.mchelp.application.MyApplication;
import com.valrira.mchelp.baseclass.BaseActivity;
import com.valrira.mchelp.baseclass.BaseResponse;
import com.valrira.mchelp.bean.ExchangeAllCourseBean;
import com.valrira.mchelp.callback.HttpCallback;
import com.valrira.mchelp.fragment.HostFragment;
import com.valrira.mchelp.fragment.MineFragment;
import com.valrira.mchelp.fragment.OrbitFragment;
import com.valrira.mchelp.fragment.VipFragment;
import com.valrira.mchelp.utils.DeviceInfoUtils;
import com.valrira.mchelp.utils.FragmentTabHelper;
import com.valrira.mchelp.utils.PrefsUtils;
import com.valrira.mchelp.utils.TimeUtils;
import com.valrira.mchelp.utils.dialog.MyDailogBuilder;

import java.util.Calendar;

import retrofit2.Call;

public class MainActivity extends BaseActivity {
    @BindView(R.id.view_read)
    View viewRead;

    @BindView(R.id.ll_host)
    LinearLayout llHost;
    @BindView(R.id.ll_my_vip)
    LinearLayout llMyVip;
    @BindView(R.id.ll_orbit)
    LinearLayout llOrbit;
    @BindView(R.id.ll_mine)
    LinearLayout llMine;
    private FragmentTabHelper fragmentTabHelper;
    private AlertDialog loginTipDialog;
    /**
     * Time of the last back press that showed the exit toast; 0 means none yet.
     */
    private long lastBackPressTime=0;
    /**
     * Built on first use and reused afterwards, so later calls just show it again.
     */
    private AlertDialog couponDialog;//优惠券弹窗

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        fragmentTabHelper = new FragmentTabHelper(getSupportFragmentManager(), R.id.flContainer);
        // The tab views and fragment classes are listed in the same order so they line up by
        // position; the Host tab is selected first.
        fragmentTabHelper.setTabViews(llHost, llOrbit, llMyVip,  llMine);
        fragmentTabHelper.setFragmentClasses(HostFragment.class, OrbitFragment.class,VipFragment.class, MineFragment.class);
        fragmentTabHelper.selectTab(llHost);
    }

    @Override
    public void initListener() {
        //判断是否是新用户，如果是新用户跳出领取优惠券弹窗
        Bundle bundle=getIntent().getExtras();
        // newUser reads false when missing, so only an explicit true opens the coupon dialog.
        if(bundle!=null&&(Boolean.valueOf(bundle.getBoolean("newUser",false)))){
            showCouponDialog();
        }

        Bundle bun = getIntent().getExtras();
        // The welcome tip only applies to launches from the splash screen with loginCode 0 and
        // more than one day; other codes are ignored.
        if (bun != null && bun.getString("from") != null) {
            String str = bun.getString("from");
            if (str != null && str.equals("SplashActivity")) {
                switch (bun.getInt("loginCode", -1)) {
                    case 0:
                        int days = bun.getInt("days");
                        int cridits = bun.getInt("credits");
                        if (days > 1) {
                            // Only the day of the month is stored and compared: if the tip last
                            // showed on the 14th, opening again on the 14th skips it, while the
                            // 15th shows it and stores 15.
                            int lastTipsDay = SpUtils.getInt(context, "LAST_TIPS_SHOW_TIME");
                            int currentDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
                            if (currentDay != lastTipsDay) {
                                showLoginTip(days, cridits);
                                //更新提示显示日期
                                SpUtils.putInt(context, "LAST_TIPS_SHOW_TIME", currentDay);
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        }
        // Reports platform, device id, model, stored channel name, app version, package and
        // current time; both outcomes are ignored, so a failure has no visible effect.
        apiService.commitDeviceInfo("android", DeviceInfoUtils.getDeviceId(context), android.os.Build.MODEL,
                (String) PrefsUtils.get(this, "CHANNEL_NAME",""), DeviceInfoUtils.getVersionName(context),
                getPackageName(), "", TimeUtils.format("yyyy-MM-dd HH:mm:ss"))
                .enqueue(new HttpCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(Call<BaseResponse> call, BaseResponse response) {

                    }

                    @Override
                    public void onError(int code, String message) {

                    }
                });
    }

    @Override
    public void initData() {

    }

    /**
     * 欢迎提示框
     */
    private void showLoginTip(int days, int credits) {
        // The dialog is shown before its content view is set, as AlertDialog replaces its content
        // on first show; it closes itself after 3.5 seconds.
        loginTipDialog = new AlertDialog.Builder(this, R.style.dialog_center).create();
        Window window = loginTipDialog.getWindow();
        loginTipDialog.show();
        window.setContentView(R.layout.alertdialog_logintip);
        TextView tvDays = (TextView) window.findViewById(R.id.tv_days);
        TextView tvCridits = (TextView) window.findViewById(R.id.tv_cridits);
        tvDays.setText(days + "");
        tvCridits.setText(credits + "");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loginTipDialog.dismiss();
            }
        }, 3500);

    }

    public void initNetworkListener() {

    }

    public void onResumeTab() {

    }

    //“我的”有未读消息时显示红点
    public void showUnreadDot() {
        viewRead.setVisibility(View.VISIBLE);
    }

    public void hideUnreadDot() {
        // GONE also removes the dot from layout, reversing showUnreadDot.
        viewRead.setVisibility(View.GONE);
    }


    @Override
    public void onBackPressed() {
        // A first press at time t shows the toast and stores t; a second press 1.5 s later exits
        // the app, while one at 2.5 s shows the toast again and restarts the window. Starting from
        // 0 makes the first press always show the toast.
        if(System.currentTimeMillis()-lastBackPressTime>2000){
            Toast.makeText(context,"再按一次退出程序",Toast.LENGTH_SHORT).show();
            lastBackPressTime=System.currentTimeMillis();
        }else {
            MyApplication.getInstance().exitApp();
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Catches new-user launches that reach this already running instance instead of creating a
        // new one.
        super.onNewIntent(intent);
        //判断是否是新用户，如果是新用户跳出领取优惠券弹窗
        if(Boolean.valueOf(intent.getBooleanExtra("newUser",false))){
            showCouponDialog();
        }
    }

    private void showCouponDialog(){
        if(couponDialog==null){
            View couponDialogView= LayoutInflater.from(context).inflate(R.layout.coupon_dialog_layout,null,false);
            ImageView ivCouponDialogCancel=(ImageView) couponDialogView.findViewById(R.id.iv_coupon_dialog_cancel);
            ImageView ivCouponDialogEnter=(ImageView) couponDialogView.findViewById(R.id.iv_coupon_dialog_enter);
            //关闭
            ivCouponDialogCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    couponDialog.dismiss();
                }
            });
            //领取
            ivCouponDialogEnter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    exchangeCourse();
                }
            });

            // Not cancelable, so only the close and claim images dismiss it; 0.78 is passed as the
            // width ratio.
            couponDialog= new MyDailogBuilder(context).setCustomView(couponDialogView,true)
                    .setWidthRatio(0.78F)
                    .setCancelable(false)
                    .create().show();
        }else {
            couponDialog.show();
        }

    }

    /**
     * 兑换课程
     */
    private void exchangeCourse(){
        // On success with data, opens the course screen with the exchange action and the granted
        // days, then closes the coupon dialog; null data leaves the dialog open with no message,
        // and any error only shows a retry toast.
        apiService.exchangeAllCouese("321")
                .enqueue(new HttpCallback<BaseResponse<ExchangeAllCourseBean>>(){
                    @Override
                    public void onSuccess(Call<BaseResponse<ExchangeAllCourseBean>> call, BaseResponse<ExchangeAllCourseBean> response) {
                        ExchangeAllCourseBean data=response.getData();
                        if(data!=null){
                            Intent intent=new Intent(context,MyCourseActivity.class);
                            Bundle bundle=new Bundle();
                            bundle.putString("action","exchangeAllCourse");
                            bundle.putString("exchangeDay",data.getDays());
                            intent.putExtras(bundle);
                            startActivity(intent);
                            couponDialog.dismiss();
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        Toast.makeText(context,"兑换失败，请重试",Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
