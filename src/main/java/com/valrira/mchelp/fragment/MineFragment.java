package com.valrira.mchelp.fragment;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.mchelp.R;
import com.valrira.mchelp.activity.FindMoreActivity;
import com.valrira.mchelp.activity.MainActivity;
import com.valrira.mchelp.activity.MessageActivity;
import com.valrira.mchelp.activity.MyCouponNoDisActivity;
import com.valrira.mchelp.activity.OrderActivity;
import com.valrira.mchelp.activity.SettingActivity;
import com.valrira.mchelp.activity.ShoppingCartActivity;
import com.valrira.mchelp.activity.UserSettingActivity;
import com.valrira.mchelp.activity.WalletActivity;
import com.valrira.mchelp.activity.WebDisActivity;
import com.valrira.mchelp.baseclass.BaseFragment;
import com.valrira.mchelp.baseclass.BaseResponse;
import com.valrira.mchelp.bean.PersonalBean;
import com.valrira.mchelp.callback.HttpCallback;
import com.valrira.mchelp.utils.AppUtils;
import com.valrira.mchelp.utils.dialog.MyDailogBuilder;
import com.valrira.mchelp.view.IconTextView;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import retrofit2.Call;

import visibility.EventSubscriber;
import prefs.SpUtils;

/**
 * Shows the user profile on this page. The header is filled at once from the "USER_DATA" cache. It
 * is fetched again from the server each time the page becomes visible, and after some child
 * screens return.
 */
public class MineFragment extends BaseFragment implements EventSubscriber {

    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_user_nick)
    TextView tvUserNick;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.iv_invite)
    ImageView ivInvite;
    @BindView(R.id.iv_my_wallet)
    ImageView ivMyWallet;
    @BindView(R.id.rl_my_wallet)
    RelativeLayout rlMyWallet;
    @BindView(R.id.iv_my_order)
    ImageView ivMyOrder;
    @BindView(R.id.rl_my_order)
    RelativeLayout rlMyOrder;
    @BindView(R.id.iv_shopping_cart)
    ImageView ivShoppingCart;
    @BindView(R.id.rl_shopping_cart)
    RelativeLayout rlShoppingCart;
    @BindView(R.id.iv_custom_service)
    ImageView ivCustomService;
    @BindView(R.id.rl_custom_service)
    RelativeLayout rlCustomService;
    @BindView(R.id.rl_setting)
    RelativeLayout rlSetting;
    @BindView(R.id.iv_findmore)
    ImageView ivFindmore;
    @BindView(R.id.rl_my_coupon)
    RelativeLayout rlMyCoupon;
    @BindView(R.id.rl_message)
    RelativeLayout rlMessage;

    private AlertDialog dialog;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_mine, container, false);
    }

    @Override
    public void initView(View view) {
        // Uses the cached profile so the header is filled before any network call. If nothing is
        // cached, the nick and avatar keep their layout defaults.
        PersonalBean userData = (PersonalBean) SpUtils.getObject(context, "USER_DATA");
        if (userData!=null){
            // The literal text "null" counts as no nick, just like a real null, and falls back to
            // the label plus uid. loadPersonalData applies the same rule, so keep the two in step.
            if (userData.getNick()!=null && !userData.getNick().equals("null")){
                tvUserNick.setText(userData.getNick());
            }else {
                tvUserNick.setText("超级学员"+userData.getUid());
            }
            imageLoader.loadCircleImageWithBorder(userData.getAvatar(), ivAvatar, -1);
        }
        // The account line comes from the separate "account" key here, but from the profile's
        // phone after a server refresh.
        String phone = SpUtils.getString(context, "account");
        tvAccount.setText("账号：" + phone);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        ivFindmore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(context, "find_app");
                Intent intent = new Intent(context, FindMoreActivity.class);
                startActivity(intent);
            }
        });
        rlMyCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent usableCoupontIntent = new Intent(getActivity(), MyCouponNoDisActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("inWay",0);
                usableCoupontIntent.putExtras(bundle);
                startActivity(usableCoupontIntent);
            }
        });
        ivInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //立即邀请
                Intent intent = new Intent(context, WebDisActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("jump_url","https://activity.example/shareRebates/#/");
                bundle.putString("jump_type","shareRebates");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        rlMyWallet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, WalletActivity.class);
                startActivity(intent);
            }
        });
        rlMyOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(context, "personal_waitpay");
                Intent intent = new Intent(context, OrderActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("type", "0");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        rlShoppingCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(context, "personal_shoppingcart");
                Intent intent = new Intent(context, ShoppingCartActivity.class);
                startActivity(intent);
            }
        });
        rlCustomService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(context, "asistente");
                // The dialog is built on the first tap only and reused after that. The clipboard
                // copy below runs only during that first build.
                if (dialog == null) {
                    View view = LayoutInflater.from(context).inflate(R.layout.service_dialog_layout, null, false);
                    ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
                    TextView tv_wechat_id = (TextView) view.findViewById(R.id.tv_wechat_id);
                    tv_wechat_id.setText("微信号：12345678900已复制");
                    IconTextView jump_wechat = (IconTextView) view.findViewById(R.id.itv_jump_wechat);
                    IconTextView jump_qq = (IconTextView) view.findViewById(R.id.itv_jump_qq);
                    ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clipData = ClipData.newPlainText("Label", "12345678900");
                    cmb.setPrimaryClip(clipData);
                    iv_close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Reads the dialog field, which is assigned after these listeners are
                            // set. No click can arrive before the dialog is shown, so the field is
                            // set by then.
                            dialog.dismiss();
                        }
                    });
                    jump_wechat.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            HashMap<String, String> map = new HashMap<String, String>();
                            map.put("chooseWay", "weixin");
                            MobclickAgent.onEvent(context, "asistente_detail", map);
                            // Checks for WeChat first, because starting an explicit component that
                            // is not installed throws ActivityNotFoundException.
                            if (AppUtils.isWeChatInstalled(context)) {
                                Intent intent = new Intent();
                                // Opens WeChat's launcher activity by explicit component. NEW_TASK
                                // makes it start in its own task.
                                ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                                intent.setAction(Intent.ACTION_MAIN);
                                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setComponent(cmp);
                                startActivity(intent);
                            } else {
                                Toast.makeText(context, "未检测到微信，请先安装微信~", Toast.LENGTH_SHORT).show();
                            }
                            // Closes the dialog whether or not WeChat was found.
                            dialog.dismiss();
                        }
                    });
                    jump_qq.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            HashMap<String, String> map = new HashMap<String, String>();
                            map.put("chooseWay", "qq");
                            MobclickAgent.onEvent(context, "asistente_detail", map);
                            // Either of the two package names counts as installed for the QQ chat
                            // link.
                            if (AppUtils.isAppInstalled(context, "com.tencent.mobileqq")
                                    || AppUtils.isAppInstalled(context, "com.tencent.tim")) {
                                context.startActivity(new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=123456789")));
                            } else {
                                Toast.makeText(context, "未检测到QQ，请先安装QQ~", Toast.LENGTH_SHORT).show();
                            }
                            dialog.dismiss();
                        }
                    });
                    // The dialog stays in the field, and later taps on the row only call show() on
                    // it.
                    dialog = new MyDailogBuilder(context).setCustomView(view, true).setWidthRatio(0.86f).setCancelable(false).create().show();
                } else {
                    dialog.show();
                }
            }
        });
        rlMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MessageActivity.class);
                // Request code 4230 is the only one onActivityResult checks. On return it reloads
                // the profile to refresh the unread dot.
                startActivityForResult(intent, 4230);
            }
        });
        rlSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SettingActivity.class);
                // Passes whatever profile is cached now. This is null if nothing has been stored
                // yet.
                intent.putExtra("UserData", (PersonalBean) SpUtils.getObject(context, "USER_DATA"));
                startActivityForResult(intent, 4100);
            }
        });
        ivAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(context, "personal_avatar");
                Intent intent = new Intent(context, UserSettingActivity.class);
                // Results from this screen are handled by resultCode (5020–5022), not by this
                // request code.
                startActivityForResult(intent, 5011);
            }
        });


    }

    /**
     * Fetches the profile, overwrites the cache, then updates the header. The unread dot is set
     * through a cast of context to MainActivity, so this fragment must be hosted there. Errors are
     * ignored, so the last shown values stay.
     */
    private void loadPersonalData() {
        apiService.getPersonal().enqueue(new HttpCallback<BaseResponse<PersonalBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<PersonalBean>> call, BaseResponse<PersonalBean> response) {
                // Assumes the response carries data, because its fields are read without a null
                // check.
                PersonalBean personalBean = response.getData();
                // Cached before the views are updated, so the next initView starts from the fresh
                // profile.
                SpUtils.putObject(context, "USER_DATA", personalBean);
                if (personalBean.getNick()!=null && !personalBean.getNick().equals("null")){
                    tvUserNick.setText(personalBean.getNick());
                }else {
                    tvUserNick.setText("超级学员"+personalBean.getUid());
                }
                tvAccount.setText("账号：" + personalBean.getPhone());
                imageLoader.loadCircleImageWithBorder(personalBean.getAvatar(), ivAvatar, -1);

                // 更新消息通知
                if (personalBean.getUnread()!=0){
                    ((MainActivity) context).showUnreadDot();
                }else {
                    ((MainActivity) context).hideUnreadDot();
                }
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    /**
     * onPageEnd must use the same page name as onPageStart in onResume so the two calls pair up.
     */
    @Override
    public void onPause() {
        MobclickAgent.onPageEnd("我的");
        super.onPause();
    }

    @Override
    public void onResume() {
        MobclickAgent.onPageStart("我的");
        super.onResume();
    }

    @Override
    public void onVisibilityChanged(boolean isVisible) {
        // A reload happens on every show. Hiding the page does nothing.
        if (isVisible) {
            loadPersonalData();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 4230) {//消息中心回来后更新未读红点
            loadPersonalData();
        }
        // A result without extras changes nothing on screen.
        if (data != null) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                // Dispatched on resultCode for any request. 5020 sets the avatar, 5021 the nick,
                // and 5022 both. Any other code is ignored, so child screens must not reuse these
                // values for other meanings.
                switch (resultCode) {//获得新的数据
                    case 5020:
                        imageLoader.loadCircleImageWithBorder(bundle.getString("avatar"), ivAvatar, -1);
                        break;
                    case 5021:
                        tvUserNick.setText(bundle.getString("nick"));
                        break;
                    case 5022:
                        imageLoader.loadCircleImageWithBorder(bundle.getString("avatar"), ivAvatar, -1);
                        tvUserNick.setText(bundle.getString("nick"));
                        break;
                }
            }
        }
    }


}
