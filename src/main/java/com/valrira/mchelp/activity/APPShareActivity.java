/*
 * Invite-sharing screen. On setup it sizes a banner image, binds an empty invitee list to its
 * adapter and appends a tappable details link, then asks the server for share data. A successful
 * response fills the invite code, share title and text, banner, background colour and invitee
 * count, which the share sheet and the SMS message then read from fields. A loading dialog covers
 * the request and each share action, and is hidden on success, error, pause, or any Boolean event
 * from the bus.
 */
package com.valrira.mchelp.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.mchelp.R;
import com.valrira.mchelp.adapter.InviteUserAdapter;
import com.valrira.mchelp.baseclass.BaseActivity;
import com.valrira.mchelp.baseclass.BaseResponse;
import com.valrira.mchelp.bean.AppShareBean;
import com.valrira.mchelp.callback.HttpCallback;
import com.valrira.mchelp.utils.PrefsUtils;
import com.valrira.mchelp.utils.ScreenUtils;
import com.valrira.mchelp.utils.ShareUtil;
import com.valrira.mchelp.view.MyListView;
import com.valrira.mchelp.view.TopBar;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

import bus.Event;
import bus.EventBus;
import bus.EventSubscriber;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * [APP分享页]
 */

public class APPShareActivity extends BaseActivity implements EventSubscriber<Boolean> {

    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.image_bg)
    ImageView imageBg;
    @BindView(R.id.tv_codetext)
    TextView tvCodetext;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.btn_sms)
    Button btnSms;
    @BindView(R.id.btn_share)
    Button btnShare;
    @BindView(R.id.tv_invite_num)
    TextView tvInviteNum;
    @BindView(R.id.layout_invite_title)
    RelativeLayout layoutInviteTitle;
    @BindView(R.id.mlv_user)
    MyListView mlvUser;
    @BindView(R.id.layout_content)
    RelativeLayout layoutContent;
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    /**
     * Set only by a successful response; before that every share call receives null here.
     */
    private String shareLink;
    /**
     * Defaults used if sharing happens before the request succeeds; onSuccess overwrites both with
     * the server's values.
     */
    private String shareDesc = "我在初中语文辅导成绩进步神速，高效的学习方式，你值得拥有";
    private String shareTitle = "初中语文辅导100元现金欢乐送";
    private AlertDialog shareDialog;
    private AlertDialog shareDetailDialog;
    /**
     * Backing list shared with userAdapter, so adding to it and notifying the adapter is how the
     * invitee list refreshes.
     */
    private List<AppShareBean.UserInfoBean> users;
    private InviteUserAdapter userAdapter;
    /**
     * Null until the response arrives; string concatenation in the share and SMS texts then
     * renders it as "null".
     */
    private String inviteCode;
    private RelativeLayout.LayoutParams bgLayoutParams;

    @Override
    public int getLayoutId() {
        return R.layout.activity_appshare;
    }

    @Override
    public void initView() {
        // Registered for Boolean events so onEvent can hide the loading dialog; onDestroy
        // unregisters it.
        EventBus.getInstance().register(this, Boolean.class);
        // Banner height is 56% of the screen width, e.g. 1080 pixels wide gives (int)(0.56 × 1080)
        // = 604 pixels.
        int height = (int) (0.56 * ScreenUtils.getScreenWidth(context));
        bgLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height);
        imageBg.setLayoutParams(bgLayoutParams);
        users = new ArrayList<>();
        userAdapter = new InviteUserAdapter(this, users);
        mlvUser.setAdapter(userAdapter);

        // The span covers the whole two-character word, so a tap anywhere on it opens the details
        // dialog.
        SpannableString s = new SpannableString("详情");
        s.setSpan(new ClickableSpan() {
            public void onClick(View widget) {
                showDetailDialog();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Uses the theme colour instead of the default link colour, and turns off the
                // underline the base call sets.
                ds.setColor(ContextCompat.getColor(context, R.color.theme_color));
                ds.setUnderlineText(false);
                //ClickableSpan默认有下划线
            }
        }, 0, s.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        tvDesc.setMovementMethod(LinkMovementMethod.getInstance());
        // append keeps the description already in the layout and adds the link after it.
        tvDesc.append(s);


    }

    @Override
    public void initListener() {


        // The flag exists only while this screen lives; onDestroy removes it.
        PrefsUtils.put(this, "APP_SHARE_KEY", 1);
        // Stays up until onSuccess, onError, onPause or a bus event hides it.
        showMessageDialog("努力加载中…");
        initNetworkListener();

    }

    private void initNetworkListener() {
        Call<BaseResponse<AppShareBean>> call = apiService.getAppShareCode();
        call.enqueue(new HttpCallback<BaseResponse<AppShareBean>>() {

            @Override
            public void onSuccess(Call<BaseResponse<AppShareBean>> call, BaseResponse<AppShareBean> response) {
                // data is used without a null check, so this path needs the response to carry a
                // body.
                AppShareBean data = response.getData();
                List<AppShareBean.UserInfoBean> list = data.getList();
                // The count is written only for a non-empty list, e.g. three users append "3" in
                // the highlight colour followed by "人"; an empty or missing list leaves the text
                // as laid out.
                if (list != null && list.size() != 0) {
                    users.addAll(list);
                    userAdapter.notifyDataSetChanged();
                    SpannableString s = new SpannableString(String.valueOf(list.size()));
                    s.setSpan(new ForegroundColorSpan(0xfffe6728), 0, s.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    tvInviteNum.append(s);
                    tvInviteNum.append("人");
                }
                shareLink = data.getLink();

                String img = data.getImg();
                imageLoader.loadImage(img, imageBg);

                // inviteid and inviteCode hold the same value: one is displayed, the other is kept
                // for the share and SMS texts.
                String inviteid = data.getInviteid();
                shareTitle = data.getShare_title();
                shareDesc = data.getShare_desc();
                inviteCode = data.getInviteid();
                // Background is built from the server's three colour components, e.g. r=255,
                // g=255, b=255 gives white.
                layoutContent.setBackgroundColor(Color.rgb(data.getR(), data.getG(), data.getB()));
                tvCode.setText(inviteid);
                imageBg.setFocusable(true);
                // Hidden only after every view above has been updated.
                hideMessageDialog();
            }

            @Override
            public void onError(int code, String message) {
                // On failure the defaults stay in place and the server's message is shown as a
                // toast.
                hideMessageDialog();
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 启动系统短信并填写相关信息
     */
    private void sendSms(String phone, String msg) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The smsto: URI carries no number; the recipient comes from the address extra, which
            // the only caller passes as null.
            intent.setData(Uri.parse("smsto:"));

            // Below API 23 the legacy SMS MIME type is set; setType also clears the data URI, so
            // on those versions the intent is matched by type alone.
            if (Build.VERSION.SDK_INT < 23) {
                intent.setType("vnd.android-dir/mms-sms");
            }

            intent.putExtra("address", phone);
            intent.putExtra("sms_body", msg);

            startActivity(intent);
        } catch (Exception e) {
            // Any failure, such as no app able to handle the intent, is only logged.
            e.printStackTrace();
        }
    }

    /**
     * 判断设备是否是平板
     */
    private boolean isTablet() {
        // Keeps only the screen-size bits and treats large and xlarge layouts as tablets; small
        // and normal sizes give false.
        return (this.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    private void showDetailDialog() {
        // A new dialog is built on each tap; the field holds the latest one so its OK button can
        // dismiss it.
        shareDetailDialog = new AlertDialog.Builder(this, R.style.dialog_common).create();
        Window window = shareDetailDialog.getWindow();
        // show() comes first because AlertDialog installs its own content when shown, which would
        // replace a layout set before.
        shareDetailDialog.show();
        window.setContentView(R.layout.alertdialog_share_detail);
        Button btnOk = (Button) window.findViewById(R.id.btn_ok);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDetailDialog.dismiss();
            }
        });
    }

    private void showShareDialog() {
        shareDialog = new AlertDialog.Builder(this, R.style.dialog_common).create();
        Window window = shareDialog.getWindow();
        shareDialog.show();

        window.setContentView(R.layout.alertdialog_share);

        //获取屏幕宽度
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Full display width plus bottom gravity makes the sheet span the screen along its bottom
        // edge.
        attributes.width = defaultDisplay.getWidth();
        window.setAttributes(attributes);
        window.setGravity(Gravity.BOTTOM);

        // Variable names and IDs are crossed: weibo is bound to layout_moment and moment to
        // layout_weibo, so go by the ID when tracing which option makes which call.
        LinearLayout weixin = (LinearLayout) window.findViewById(R.id.layout_wechat);
        LinearLayout weibo = (LinearLayout) window.findViewById(R.id.layout_moment);
        LinearLayout qq = (LinearLayout) window.findViewById(R.id.layout_qq);
        LinearLayout zone = (LinearLayout) window.findViewById(R.id.layout_qonze);
        LinearLayout moment = (LinearLayout) window.findViewById(R.id.layout_weibo);

        weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMessageDialog("正在加载...");
                // Each option shows a loading dialog and shares the same four strings, then closes
                // the sheet: the title with the code appended (code ABC gives "…,使用邀请码：ABC即可获赠"),
                // the description, a URL ending in the code, and shareLink.
                ShareUtil.shareWeixinLink(
                        APPShareActivity.this,
                        shareTitle + ",使用邀请码：" + inviteCode + "即可获赠",
                        shareDesc,
                        "http://invite.example/index/app_share/" + inviteCode,
                        shareLink, 1, 5);
                // The sheet closes at once; the loading dialog stays until onPause or a Boolean
                // event hides it.
                shareDialog.dismiss();
            }
        });

        weibo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMessageDialog("正在加载...");
                // Same call as the layout_wechat option except that it passes 0 where that one
                // passes 1.
                ShareUtil.shareWeixinLink(
                        APPShareActivity.this,
                        shareTitle + ",使用邀请码：" + inviteCode + "即可获赠",
                        shareDesc,
                        "http://invite.example/index/app_share/" + inviteCode,
                        shareLink, 0, 5);
                shareDialog.dismiss();
            }
        });

        qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMessageDialog("正在加载...");
                // The layout_qq and layout_qonze options mirror the pair above: this one passes 1,
                // the other passes 0.
                ShareUtil.shareQqLink(APPShareActivity.this,
                        shareTitle + ",使用邀请码：" + inviteCode + "即可获赠",
                        shareDesc,
                        "http://invite.example/index/app_share/" + inviteCode,
                        shareLink, 1, 5
                );
                shareDialog.dismiss();

            }
        });

        zone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMessageDialog("正在加载...");
                ShareUtil.shareQqLink(APPShareActivity.this,
                        shareTitle + ",使用邀请码：" + inviteCode + "即可获赠",
                        shareDesc,
                        "http://invite.example/index/app_share/" + inviteCode,
                        shareLink, 0, 5);
                shareDialog.dismiss();
            }
        });

        moment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMessageDialog("正在加载...");
                // Bound to layout_weibo; this method takes no 0/1 argument, only the trailing 5.
                ShareUtil.shareWeiboLink(
                        APPShareActivity.this,
                        shareTitle + ",使用邀请码：" + inviteCode + "即可获赠",
                        shareDesc,
                        "http://invite.example/index/app_share/" + inviteCode,
                        shareLink, 5);
                shareDialog.dismiss();
            }
        });
    }

    @Override
    public void initData() {

        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareDialog();
            }
        });

        btnSms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tablets get a toast instead of the SMS intent.
                if (isTablet()) {
                    Toast.makeText(APPShareActivity.this, "检测到您的设备为平板设备，暂不支持短信分享，请使用其他类型分享", Toast.LENGTH_SHORT).show();
                } else {
                    String msg = "使用邀请码“" + inviteCode + "”首次购买课程可直接获得100超级币。兴趣产生时，教育自然开始，立即下载应用程序" +
                            "http://invite.example/index/app_share/" + inviteCode;
                    // No recipient is given, so the user picks one in the messaging app.
                    sendSms(null, msg);
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        EventBus.getInstance().unregister(this);
        // Clears the flag that initListener set.
        PrefsUtils.remove(this, "APP_SHARE_KEY");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results from launched share activities to UMShareAPI so the share SDK can
        // complete its callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        MobclickAgent.onPageStart("APPShareScreen"); //统计页面
        super.onResume();
    }

    @Override
    public void onPause() {
        // A share that opens another app pauses this screen, which closes the loading dialog the
        // share option showed.
        hideMessageDialog();
        MobclickAgent.onPageEnd("APPShareScreen");
        super.onPause();
    }

    @Override
    public void onEvent(Event<Boolean> event) {
        // Any Boolean event hides the loading dialog; its value is not read.
        hideMessageDialog();
    }
}
