/*
 * Runs a cash-back screen. initNetworkListener fetches the account summary, shows totals in the
 * text views and keeps phone, balance and payout account in fields that the withdraw button passes
 * to RequestCashBackActivity; returning from that screen with request code 5013 loads the summary
 * again. A phone number plus SMS code, sent through a button guarded by a countdown run by
 * CaptchaHandler, is submitted to request qualification, and success reloads the summary. Two
 * dialogs, for support contact and for a notice, are built on first use and reused. The
 * invite-again button uses showShareCodeDialog inherited from ShareActivity.
 */
package com.valrira.mchelp.activity;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.mchelp.R;
import com.valrira.mchelp.baseclass.BaseResponse;
import com.valrira.mchelp.bean.CashBackInfoBean;
import com.valrira.mchelp.callback.HttpCallback;
import com.valrira.mchelp.utils.AppUtils;
import com.valrira.mchelp.utils.TextHelper;
import com.valrira.mchelp.utils.ToastUtils;
import com.valrira.mchelp.utils.Validator;
import com.valrira.mchelp.utils.dialog.MyDailogBuilder;
import com.valrira.mchelp.utils.statusbarutil.StatusBarUtil;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;

import retrofit2.Call;

public class CashBackActivity extends ShareActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_check_invite)
    LinearLayout llCheckInvite;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_verification_code)
    EditText etVerificationCode;
    @BindView(R.id.tv_send_captcha)
    TextView tvSendCaptcha;
    @BindView(R.id.tv_get_qualification)
    TextView tvGetQualification;
    @BindView(R.id.ll_info_container)
    LinearLayout llInfoContainer;
    @BindView(R.id.fl_dot)
    FrameLayout flDot;
    @BindView(R.id.iv_custom_service)
    ImageView ivCustomService;
    @BindView(R.id.ll_not_get_qualification)
    LinearLayout llNotGetQualification;
    @BindView(R.id.tv_total_cash)
    TextView tvTotalCash;
    @BindView(R.id.tv_invite_num)
    TextView tvInviteNum;
    @BindView(R.id.tv_go_get_cash)
    TextView tvGoGetCash;
    @BindView(R.id.tv_cash_alreay_get)
    TextView tvAlreadyGetCash;
    @BindView(R.id.tv_invite_again)
    TextView tvInviteAgain;
    @BindView(R.id.fl_get_qualification)
    FrameLayout flGetQualification;
    @BindView(R.id.tv_check_cash_detail)
    TextView tvCheckCashDetail;
    @BindView(R.id.tv_cash_waite_get)
    TextView tvCashBalance;
    @BindView(R.id.tv_cash_back_detail)
    TextView tvCashBackDetail;

    /**
     * Both dialogs stay null until first shown; the show methods build each one once and
     * afterwards only call show() again.
     */
    private AlertDialog serviceDialog;
    private AlertDialog noticeDialog;
    /**
     * phone, cashBalance and aliAccount hold the values of the latest successful summary load and
     * stay null until then, in which case the withdraw screen receives nulls.
     */
    private String phone;
    private String cashBalance;
    private String aliAccount;
    private CaptchaHandler captchaHandler;
    private WeakReference<CashBackActivity> activityRef;

    /**
     * Starts at 61 because each tick decrements before displaying, so the first label reads 60s;
     * once the count reaches 0 it is set back to 61 for the next send.
     */
    private int countdownSeconds = 61;

    @Override
    public int getLayoutId() {
        // The status bar colour is set here as a side effect each time getLayoutId is called.
        StatusBarUtil.setColor(this,
                ContextCompat.getColor(context, R.color.white));
        return R.layout.activity_cash_back;
    }

    @Override
    public void initView() {
        // The handler must exist before the send button's success callback runs, because that
        // callback posts the first countdown tick to it.
        activityRef = new WeakReference<>(this);
        captchaHandler = new CaptchaHandler(activityRef);
    }

    @Override
    public void initListener() {
        // The summary is first loaded here; the same method refreshes it after qualification
        // succeeds and after returning from the withdraw screen.
        initNetworkListener();
    }

    @Override
    public void initData() {
        tvCashBackDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the cash-back detail text closes this screen, the same as the back icon.
                finish();
            }
        });

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        ivCustomService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //客服弹窗
                showServiceDialog();
            }
        });

        llCheckInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //查看邀请页面
                Intent intent = new Intent(context, WebDisActivity.class);
                // The web screen receives the invite page address and the jump type "invite" in
                // its extras.
                Bundle bundle = new Bundle();
                bundle.putString("jump_url", "http://activity.invite.example/inviteReceive/#/");
                bundle.putString("jump_type", "invite");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        tvSendCaptcha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //发送验证码
                if (Validator.getInstance().validatePhone(etPhone.getText().toString(),context)) {
                    tvSendCaptcha.setText("发送中…");
                    tvSendCaptcha.setClickable(false);
                    apiService.sendMessageCaptcha(etPhone.getText().toString()).enqueue(new HttpCallback<BaseResponse>() {
                        @Override
                        public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                            // Message code 1 is the only one CaptchaHandler acts on; one second
                            // later it starts the countdown shown on the button.
                            captchaHandler.sendEmptyMessageDelayed(1, 1000);
                            Toast.makeText(context, "发送成功！", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onError(int errCode, String msg) {
                            tvSendCaptcha.setText("发送验证码");
                            tvSendCaptcha.setClickable(true);
                        }
                    });
                }
            }
        });

        tvGetQualification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //获取提现资格
                if (!TextHelper.isEmpty((CharSequence) etPhone.getText().toString())) {
                    showMessageDialog("提交中...");
                    apiService.getCashBackQualification(etPhone.getText().toString(),
                            etVerificationCode.getText().toString()).enqueue(new HttpCallback<BaseResponse>() {
                        @Override
                        public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                            // The loading dialog is not hidden here: the reload shows it again and
                            // hides it when its own request ends.
                            initNetworkListener();
                        }

                        @Override
                        public void onError(int errCode, String msg) {
                            // Error code 41000 is the one case that also opens the notice dialog;
                            // for every error the message is toasted and the loading dialog
                            // hidden.
                            if (errCode == 41000) {
                                //显示规则弹窗
                                showNoticeDialog();
                            }
                            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                            hideMessageDialog();
                        }
                    });
                }
            }
        });

        tvCheckCashDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //查看提现记录
                startActivity(new Intent(context, CashBackListActivity.class));
            }
        });

        tvGoGetCash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //去提现
                Intent intent = new Intent(context, RequestCashBackActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("aliAccount", aliAccount);
                bundle.putString("cashBalance", cashBalance);
                bundle.putString("phonenum", phone);
                intent.putExtras(bundle);
                // Request code 5013 is the one onActivityResult checks, to reload the summary
                // after the withdraw screen closes.
                startActivityForResult(intent, 5013);

            }
        });

        tvInviteAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //再次邀请
                showShareCodeDialog(context);
            }
        });
    }

    private void initNetworkListener() {
        // The loading dialog is skipped once the activity is finishing, but the request is still
        // sent.
        if (!isFinishing())
            showMessageDialog("加载中...");

        apiService.getCashBackInfo().enqueue(new HttpCallback<BaseResponse<CashBackInfoBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<CashBackInfoBean>> call, BaseResponse<CashBackInfoBean> response) {
                // Each successful load overwrites the three fields and four labels; the balance
                // both fills tvCashBalance and is kept for the withdraw screen.
                CashBackInfoBean cashBackInfoBean = response.getData();
                phone = cashBackInfoBean.getPhone();
                cashBalance = cashBackInfoBean.getBalance();
                tvTotalCash.setText(cashBackInfoBean.getTotal_money());
                tvInviteNum.setText(cashBackInfoBean.getInvite_num());
                tvCashBalance.setText(cashBalance);
                tvAlreadyGetCash.setText(cashBackInfoBean.getAlready_money());
                aliAccount = cashBackInfoBean.getAlipay_account();
                hideMessageDialog();
            }

            @Override
            public void onError(int errCode, String msg) {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                hideMessageDialog();
            }
        });

    }

    private void showServiceDialog() {
        // The dialog, its listeners and the clipboard copy are set up only on the first call;
        // later calls just show the cached dialog, so the WeChat ID is copied to the clipboard
        // only once per activity instance.
        if (serviceDialog == null) {
            View serviceView = LayoutInflater.from(context).inflate(R.layout.service_dialog_layout, null, false);
            ImageView ivClose = serviceView.findViewById(R.id.iv_close);
            TextView tvWxInfo = serviceView.findViewById(R.id.tv_wechat_id);
            tvWxInfo.setText("微信号：" + "13800000000");
            LinearLayout llJumpQq = serviceView.findViewById(R.id.ll_jump_qq);
            LinearLayout llJumpWechat = serviceView.findViewById(R.id.ll_jump_wechat);
            ClipboardManager cmb = (ClipboardManager) context.getSystemService(CLIPBOARD_SERVICE);
            cmb.setPrimaryClip(ClipData.newPlainText("Label", "13800000000"));

            //关闭客服弹窗
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // serviceDialog is read at click time, by which point the assignment at the
                    // end of this branch has run.
                    serviceDialog.dismiss();
                }
            });

            //跳转到微信
            llJumpWechat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The WeChat SDK is used only to check whether WeChat is installed; if it is,
                    // its launcher activity starts in a new task and the dialog closes, otherwise
                    // a toast asks the user to install it.
                    IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
                    boolean isIntall = api.isWXAppInstalled();
                    //先检测有没有安装微信
                    if (isIntall) {
                        Intent intent = new Intent();
                        ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                        intent.setAction(Intent.ACTION_MAIN);
                        intent.addCategory(Intent.CATEGORY_LAUNCHER);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setComponent(cmp);
                        startActivity(intent);
                        serviceDialog.dismiss();
                    }else {
                        ToastUtils.showToast(context, "请先安装微信应用",Toast.LENGTH_SHORT);
                    }
                }
            });

            //跳转到QQ聊天
            llJumpQq.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The chat opens if either of the two packages is installed; only when both
                    // are missing does it toast and return, leaving the dialog open.
                    if (!AppUtils.isAppInstalled(context, "com.tencent.mobileqq")&&
                            !AppUtils.isAppInstalled(context,"com.tencent.tim")){
                        Toast.makeText(context, "未检测到QQ，请先安装QQ~", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa" + "&uin=" + "100000000")));
                    serviceDialog.dismiss();
                }
            });

            serviceDialog = new MyDailogBuilder(context).
                    setCustomView(serviceView, true).
                    setWidthRatio(0.86f).
                    setCancelable(false)
                    .create().show();
        } else {
            serviceDialog.show();
        }
    }

    private void showNoticeDialog() {
        // Built on the first call like the service dialog; its invite link opens the same invite
        // web page as llCheckInvite, then closes the dialog.
        if (noticeDialog == null) {
            View serviceView = LayoutInflater.from(context).inflate(R.layout.notice_dialog_layout, null, false);
            ImageView ivClose = serviceView.findViewById(R.id.iv_close);
            TextView tvInvite = serviceView.findViewById(R.id.tv_to_invite);

            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    noticeDialog.dismiss();
                }
            });

            tvInvite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //查看邀请列表
                    Intent intent = new Intent(context, WebDisActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("jump_url", "http://activity.invite.example/inviteReceive/#/");
                    bundle.putString("jump_type", "invite");
                    intent.putExtras(bundle);
                    startActivity(intent);
                    noticeDialog.dismiss();
                }
            });

            noticeDialog = new MyDailogBuilder(context).
                    setCustomView(serviceView, true).
                    setWidthRatio(0.8f).
                    setCancelable(false)
                    .create().show();
        } else {
            noticeDialog.show();
        }
    }

    //验证码重发倒计时
    private static class CaptchaHandler extends Handler {
        /**
         * Holds the activity taken from the weak reference when the handler is built in initView;
         * handleMessage returns early if that was null.
         */
        private final CashBackActivity activity;

        CaptchaHandler(WeakReference<CashBackActivity> activityWeakReference) {
            this.activity = activityWeakReference.get();
        }

        @Override
        public void handleMessage(Message msg) {
            if (activity == null) {
                return;
            }
            // Worked trace: after a successful send the first tick moves 61 to 60 and shows
            // "60s后重发". Ticks repeat each second while the count is above 0. On the 61st tick it
            // reaches 0, the label returns to "发送验证码", the button becomes clickable and the count
            // resets to 61.
            if (msg.what == 1) {
                activity.countdownSeconds--;
                activity.tvSendCaptcha.setText(activity.countdownSeconds+"s后重发");
                if (activity.countdownSeconds > 0) {
                    sendEmptyMessageDelayed(1, 1000);
                } else {
                    activity.tvSendCaptcha.setText("发送验证码");
                    activity.tvSendCaptcha.setClickable(true);
                    activity.countdownSeconds = 61;
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The summary is reloaded for request code 5013 whatever resultCode is, including when the
        // user backs out without withdrawing.
        if(requestCode == 5013) {
            initNetworkListener();
        }
    }
}
