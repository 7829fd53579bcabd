/*
 * Drives the settings screen: it shows the current user's avatar, nickname and phone, two
 * persisted on/off switches, the cache size and a list of entries that open other screens or run
 * actions. User data comes from the "UserData" intent extra when the caller supplies it; otherwise
 * it is fetched from the network. It is reloaded on restart and on login-state events. Switch
 * changes are written to SpUtils right away, and the push switch also registers or unregisters
 * this device with the push service. Logout clears the refresh token, turns push off, opens the
 * login screen and closes this one.
 */
package com.valrira.mchelp.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrira.mchelp.R;
import com.valrira.mchelp.baseclass.BaseActivity;
import com.valrira.mchelp.baseclass.BaseResponse;
import com.valrira.mchelp.bean.CheckVersionData;
import com.valrira.mchelp.bean.PersonalBean;
import com.valrira.mchelp.callback.HttpCallback;
import com.valrira.mchelp.net.TokenStore;
import com.valrira.mchelp.service.UpDataService;
import com.valrira.mchelp.utils.dialog.MyDailogBuilder;
import com.valrira.mchelp.utils.DeviceInfoUtils;
import com.valrira.mchelp.view.IconTextView;
import com.valrira.mchelp.view.PersonalItemView;
import com.valrira.mchelp.view.SwitchButton;
import com.valrira.mchelp.view.TopBar;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

import visibility.EventSubscriber;
import retrofit2.Call;
import storage.CacheUtils;
import prefs.SpUtils;

/**
 *  设置页面
 */
public class SettingActivity extends BaseActivity implements EventSubscriber {

    /**
     * Filled in by the SettingActivity_ViewBinding constructor and set back to null by its unbind,
     * so these references are usable only between those two calls.
     */
    @BindView(R.id.tb)                 TopBar             tb;
    @BindView(R.id.iv_avatar)          ImageView          ivAvatar;
    @BindView(R.id.tv_nick)            TextView           tvNick;
    @BindView(R.id.tv_phonenum)        TextView           tvPhonenum;
    @BindView(R.id.tv_unlogin)         TextView           tvUnlogin;
    @BindView(R.id.icon_user_set)      IconTextView       iconUserSet;
    @BindView(R.id.rl_user)            RelativeLayout     rlUser;
    @BindView(R.id.sb_net_set)         SwitchButton       sbNetSet;
    @BindView(R.id.rl_net)             RelativeLayout     rlNet;
    @BindView(R.id.sb_push)            SwitchButton       sbPush;
    @BindView(R.id.rl_push)            RelativeLayout     rlPush;
    @BindView(R.id.piv_account_safe)   PersonalItemView   pivAccountSafe;
    @BindView(R.id.piv_about)          PersonalItemView   pivAbout;
    @BindView(R.id.piv_dir_store)      PersonalItemView   pivDirStore;
    @BindView(R.id.piv_clear_cache)    PersonalItemView   pivClearCache;
    @BindView(R.id.piv_evaluate)       PersonalItemView   pivEvaluate;
    @BindView(R.id.piv_check_updata)   PersonalItemView   pivCheckUpdata;
    @BindView(R.id.piv_feedback)       PersonalItemView   pivFeedback;
    @BindView(R.id.sv)                 ScrollView         sv;
    @BindView(R.id.cv_logout)          CardView           cvLogout;

    /**
     * Holds the loaded profile, either from the intent extra or from getPersonal. It stays null
     * until one of them succeeds, and the account-safety entry checks for that.
     */
    private PersonalBean userData;
    @Override
    public int getLayoutId() {
        return R.layout.activity_systemsetting;
    }

    @Override
    public void initView() {
        // Each switch starts from the value stored under the same key its listener writes in
        // initData. If initData has not yet attached those listeners, these setChecked calls write
        // nothing back.
        boolean isChecked = SpUtils.getBoolean(context, "CARD_NET_SWITCH");
        sbNetSet.setChecked(isChecked);
        boolean push = SpUtils.getBoolean(context, "PUSH_SWITCH");
        sbPush.setChecked(push);
        // The cache size is shown as the string that getTotalCacheSize returns. Any exception is
        // only printed, which leaves the description as it was.
        try {
            pivClearCache.setTvDescribe(CacheUtils.getTotalCacheSize(context)+"");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initListener() {
        // A non-null extra is displayed without any request. Only a missing extra triggers the
        // network fetch, so a caller that passes data decides what is shown, even on later
        // restarts.
        userData = (PersonalBean) getIntent().getSerializableExtra("UserData");
        if (userData != null){
            showUserInfo();
        }else{
            initNetworkListener();
        }
    }

    @Override
    public void initData() {
        // Each change is saved at once under the key that initView reads, so the switch position
        // is restored the next time the screen is built.
        sbNetSet.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SpUtils.putBoolean(SettingActivity.this.context, "CARD_NET_SWITCH", isChecked);
            }
        });
        sbPush.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
             public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SpUtils.putBoolean(SettingActivity.this.context, "PUSH_SWITCH", isChecked);
                // The push switch does more than save its state: true registers the device and
                // adds the user alias, false removes the alias.
                setPushEnabled(isChecked);
            }
        });

    }

     private void initNetworkListener() {
         // Failures reach onError, which is empty, so the header keeps whatever it showed before
         // and userData may stay null.
         apiService.getPersonal().enqueue(new HttpCallback<BaseResponse<PersonalBean>>() {
             @Override
             public void onSuccess(Call<BaseResponse<PersonalBean>> call, BaseResponse<PersonalBean> response) {
                 userData = response.getData();
                 // A successful response with no data leaves the header unchanged rather than
                 // passing null into showUserInfo.
                 if(userData!=null){
                     showUserInfo();
                 }
             }

             @Override
             public void onError(int errno, String errmsg) {

             }
         });
     }

    @Override
    protected void onRestart() {
        super.onRestart();
         // Repeats the intent-or-network lookup, so returning from the user-settings screen can
         // show an edited profile when no extra was supplied.
         initListener();
    }
    /**
     *  点击事件
     */
    @OnClick({R.id.rl_user, R.id.piv_account_safe, R.id.piv_about, R.id.piv_dir_store, R.id.piv_clear_cache, R.id.piv_evaluate, R.id.piv_check_updata, R.id.piv_feedback, R.id.cv_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_user://更改用户个人资料
                startActivity(new Intent(this.context,UserSettingActivity.class));
                break;
            case R.id.piv_account_safe://账号安全
                // Until a profile has loaded, there is no phone number to pass, so the tap does
                // nothing.
                if (userData == null) {
                    break;
                }
                Intent intent=new Intent(this.context,AccountSafeActivity.class);
                Bundle bundle=new Bundle();
                bundle.putString("phoneNum",userData.getPhone());
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.piv_about://关于我们
                startActivity(new Intent(this.context,AboutCJKTActivity.class));
                break;
            case R.id.piv_dir_store://设置默认存储目录
                startActivity(new Intent(this.context,SetDownloadPathActivity.class));
                break;
            case R.id.piv_clear_cache://清除缓存
                showClearCacheDialog();
                break;
            case R.id.piv_evaluate://应用评价
                try {
                    Uri uri = Uri.parse("market://details?id=" + getPackageName());
                    Intent intent2 = new Intent(Intent.ACTION_VIEW, uri);
                    intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent2);
                } catch (Exception e) {
                    Toast.makeText(context, "未检测到应用市场", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.piv_check_updata://检查更新
                checkUpdate();
                break;
            case R.id.piv_feedback://意见反馈
                startActivity(new Intent(this.context,FeedbackActivity.class));
                break;
            case R.id.cv_logout://退出登录
                logout();
                break;
        }
    }
    /**
     *  检查更新
     */
    private void checkUpdate() {
        apiService.getVersion(1, "android", 464).enqueue(new HttpCallback<BaseResponse<CheckVersionData>>() {
            @Override
            public void onSuccess(Call<BaseResponse<CheckVersionData>> call, BaseResponse<CheckVersionData> response) {
                CheckVersionData version = response.getData();
                // Compares the server's version string with the installed version name using
                // isNewer. Only a strictly higher server version starts a download; an equal or
                // lower one shows the up-to-date toast.
                if (isNewer(version.getVersion(), DeviceInfoUtils.getVersionName(context))) {
                    Intent intent = new Intent(context, UpDataService.class);
                    intent.putExtra("versionName", version.getVersion());
                    intent.putExtra("apkUrl", version.getUrl());
                    // UpDataService receives the version name and APK URL as extras and does the
                    // download itself; this screen only starts it.
                    startService(intent);
                    Toast.makeText(context, "发现新版本" + version.getVersion() + "，正在下载", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, "已是最新版本", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(int code, String msg) {
                // Shows the error text from the callback as is.
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    //版本名按点分的数字逐段比较
    private static boolean isNewer(String latest, String current) {
        // Compares segment by segment as integers, not as text. For example, "1.10" against
        // "1.9.3": segment 0 is 1 = 1, then segment 1 is 10 > 9, so the result is true, even
        // though "1.10" sorts before "1.9" as a string. A segment that is not a number makes
        // Integer.parseInt throw NumberFormatException.
        String[] a = latest.split("\\.");
        String[] b = current.split("\\.");
        // Missing segments on the shorter side count as 0, so "2.0" against "2.0.0" runs 2=2, 0=0,
        // 0=0 and returns false.
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? Integer.parseInt(a[i]) : 0;
            int y = i < b.length ? Integer.parseInt(b[i]) : 0;
            if (x != y) {
                return x > y;
            }
        }
        // All segments are equal, so the versions match and the server's version is not newer.
        return false;
    }


    /**
     *  清除缓存
     */
    private void showClearCacheDialog() {
        // Nothing is deleted until the user confirms; cancel only closes the dialog.
        MyDailogBuilder myDailogBuilder = new MyDailogBuilder(context, R.style.dialog_center)
                .setTitle("清除缓存")
                .setContent("确认清除所有缓存？")
                .showCancelButton()
                .setConfirmButton("确定", new MyDailogBuilder.ConfirmListener() {
                    @Override
                    public void onConfirm(AlertDialog dialog) {
                        // The cache is cleared first and then measured again, so the label shows
                        // the size left after clearing.
                        CacheUtils.clearAllCache(context);
                        dialog.dismiss();
                        try {
                            pivClearCache.setTvDescribe(CacheUtils.getTotalCacheSize(context)+"");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

        myDailogBuilder.create().show();
    }

    /**
     *  退出登录
     */
    private void logout() {
        // Clearing the stored refresh token comes first. Push is then turned off while USER_ID can
        // still be read from preferences for the alias removal. Result code 1 tells the caller
        // that logout happened.
        TokenStore.getTokenStore().setRefreshTokenData(null);

        setPushEnabled(false);
        setResult(1);
        startActivity(new Intent(context,OneClickLoginActivity.class));
        finish();
    }


    @Override
    public void onLoginStateChanged(boolean isLogin) {
        // A login-state event reloads the header the same way as a restart, from the intent extra
        // or the network.
        initListener();
    }

    private void setPushEnabled(boolean isEnabled){
        // The user id comes from preferences, not from userData, so alias calls work even before
        // the profile has loaded.
        String userId = SpUtils.getString(context, "USER_ID");
        final PushAgent mPushAgent = PushAgent.getInstance(context);
        if(isEnabled){
            // Registration and alias binding are sent one after the other without waiting. Their
            // callbacks only toast or log, and a failure does not change the switch or the stored
            // flag.
            mPushAgent.register(new IUmengRegisterCallback() {
                @Override
                public void onSuccess(String s) {
                    Toast.makeText(SettingActivity.this,"成功",Toast.LENGTH_SHORT).show();
                    Log.i("TAG", "设备注册推送成功--s-" + s);
                }

                @Override
                public void onFailure(String s, String s1) {
                    Log.i("TAG", "设备注册推送失败--s-" + s + "--s1-" + s1);
                }

            });
            mPushAgent.addAlias(userId, "cjkt_id", new UTrack.ICallBack() {
                @Override
                public void onMessage(boolean b, String s) {
                    Log.i("TAG", "用户注册推送是否成功"+b);
                }
            });
        }else {
            // Disabling removes only the user alias under "cjkt_id"; the device registration is
            // not undone here.
            mPushAgent.deleteAlias(userId, "cjkt_id", new UTrack.ICallBack() {
                @Override
                public void onMessage(boolean b, String s) {
                    Log.i("TAG", "移除推送--uid-" + userId + "--b-" + b + "--s-" + s);
                }
            });
        }
    }

    /**
     *  展示用户信息，更新UI
     */
    private void showUserInfo() {
        // Needs a non-null userData, and every caller checks that first. The version label is
        // filled here as well, so it appears only after user data is shown.
        imageLoader.loadCircleImage(userData.getAvatar(),ivAvatar);//设置用户头像
        tvNick.setText(userData.getNick());//设置用户昵称
        tvPhonenum.setText("手机："+userData.getPhone());//设置用户账号
        pivCheckUpdata.setTvDescribe("V"+ DeviceInfoUtils.getVersionName(this));
    }
}
