/*
 * Runs the cash-withdrawal screen. It takes an account, a balance and a phone number from the
 * launching extras, and the user types an amount and an SMS captcha. The confirm button is enabled
 * only once the account, amount and captcha are all non-empty; both text watchers and the
 * account-picker result repeat this check. Confirming calls submitCashBack, which hides the form
 * and shows either a success or a failure panel. Captcha sends lock their button through a
 * one-second countdown handler, and a dialog built on first use offers WeChat and QQ contact.
 */
package com.valrira.mchelp.activity;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.mchelp.R;
import com.valrira.mchelp.baseclass.BaseActivity;
import com.valrira.mchelp.baseclass.BaseResponse;
import com.valrira.mchelp.callback.HttpCallback;
import com.valrira.mchelp.utils.AppUtils;
import com.valrira.mchelp.utils.ToastUtils;
import com.valrira.mchelp.utils.dialog.MyDailogBuilder;
import com.valrira.mchelp.utils.statusbarutil.StatusBarUtil;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;

import retrofit2.Call;

public class RequestCashBackActivity extends BaseActivity {

    @BindView(R.id.et_cash)
    EditText etCash;
    @BindView(R.id.et_captcha)
    EditText etCaptcha;
    @BindView(R.id.ll_have_account)
    LinearLayout llHaveAccount;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_custom_service)
    ImageView ivCustomService;
    @BindView(R.id.iv_add_cash_account)
    ImageView ivAddCashAccount;
    @BindView(R.id.tv_change_account)
    TextView tvChangeAccount;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.iv_clean_cash_input)
    ImageView ivCleanCashInput;
    @BindView(R.id.tv_get_all_cash)
    TextView tvGetAllCash;
    @BindView(R.id.tv_can_get_cash)
    TextView tvCanGetCash;
    @BindView(R.id.tv_send_captcha)
    TextView tvSendCaptcha;
    @BindView(R.id.tv_sure_get_cash)
    TextView tvSureGetCash;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_get_cash_succeed)
    LinearLayout llGetCashSucceed;
    @BindView(R.id.ll_get_cash_failed)
    LinearLayout llGetCashFailed;
    @BindView(R.id.ll_get_cash_container)
    LinearLayout llGetCashContainer;
    @BindView(R.id.tv_invite_again)
    TextView tvInviteAgain;
    @BindView(R.id.tv_try_again)
    TextView tvTryAgain;

    private WeakReference<RequestCashBackActivity> activityRef;
    private CaptchaCountdownHandler captchaHandler;
    /**
     * Starts at 61 because the handler decrements before it shows the count. The first tick reads
     * "60s后重发", and the sixty-first reaches 0 and restores the send button.
     */
    private int countdown = 60 + 1;
    /**
     * Withdrawal account. It is set from the extras and replaced by the AddAccountActivity result,
     * and it must be non-empty before the confirm button can enable.
     */
    private String aliAccount;
    /**
     * Balance string exactly as received. It is shown as the withdrawable amount, and the
     * withdraw-all link copies it unchanged into the amount field.
     */
    private String cashBalance;
    /**
     * Used both for captcha sends and for the withdrawal request; it stays null when the launch
     * carries no extras.
     */
    private String phoneNumber;
    /**
     * Built on the first showServiceDialog call and reused after that.
     */
    private AlertDialog serviceDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_request_cash_back;
    }

    @Override
    public void initView() {
        // Paints the status bar white without translucency.
        StatusBarUtil.setColorNoTranslucent(this, ContextCompat.getColor(context, R.color.white));
        activityRef = new WeakReference<>(this);
        captchaHandler = new CaptchaCountdownHandler(activityRef);
        Intent intent = getIntent();
        if (null != intent) {
            Bundle bundle = intent.getExtras();
            if (null != bundle) {
                aliAccount = bundle.getString("aliAccount");
                cashBalance = bundle.getString("cashBalance");
                phoneNumber = bundle.getString("phonenum");
                // The balance text is set only when extras exist; otherwise the layout's default
                // text stays.
                tvCanGetCash.setText(cashBalance);
            }
        }
//        若有账号，则隐藏添加账号按钮
        if (!TextUtils.isEmpty(aliAccount)) {
            ivAddCashAccount.setVisibility(View.GONE);
            tvAccount.setText(aliAccount);
            llHaveAccount.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Counts down the captcha resend. Each message with what == 1 decrements once a second and
     * updates the send label; any other what value is ignored.
     */
    private static class CaptchaCountdownHandler extends Handler {
        private final RequestCashBackActivity activity;

        CaptchaCountdownHandler(WeakReference<RequestCashBackActivity> activityRef) {
            activity = activityRef.get();
        }

        @Override
        public void handleMessage(Message msg) {
            if (activity != null && msg.what == 1) {
                activity.countdown--;
                activity.tvSendCaptcha.setText(activity.countdown + "s后重发");
                // Reschedules while the count is positive. At 0 it restores the label and
                // clickability and resets the counter to 61 for the next send.
                if (activity.countdown > 0) {
                    //如果不是0，则1秒之后重新发送一次信息
                    this.sendEmptyMessageDelayed(1, 1000);
                } else {
                    activity.tvSendCaptcha.setText("发送验证码");
                    activity.tvSendCaptcha.setClickable(true);
                    activity.countdown = 60 + 1;
                }
            }
        }
    }

    /**
     * Nothing is wired here; initData sets all the listeners.
     */
    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ivCustomService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showServiceDialog();
            }
        });
        ivAddCashAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AddAccountActivity.class);
                // The add and change entries both use request code 5013, which onActivityResult
                // handles by reading the chosen account.
                startActivityForResult(intent, 5013);
            }
        });
        tvChangeAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AddAccountActivity.class);
                startActivityForResult(intent, 5013);
            }
        });
        ivCleanCashInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etCash.setText("");
            }
        });
        tvGetAllCash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fills the amount field with the raw balance string, and that change also
                // triggers the amount watcher.
                etCash.setText(cashBalance);
            }
        });
        tvSendCaptcha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button becomes unclickable before the request, so repeated taps are ignored.
                // It becomes clickable again only on error or when the countdown ends.
                tvSendCaptcha.setText("发送中…");
                tvSendCaptcha.setClickable(false);
                Call<BaseResponse> call = apiService.sendMessageCaptcha(phoneNumber);
                call.enqueue(new HttpCallback<BaseResponse>() {

                    @Override
                    public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                        // Any onSuccess starts the countdown; the response code is not checked
                        // here.
                        captchaHandler.sendEmptyMessageDelayed(1, 1000);
                        Toast.makeText(context, "发送成功！", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(int errorCode, String error) {
                        tvSendCaptcha.setText("发送验证码");
                        tvSendCaptcha.setClickable(true);
                        Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
        etCash.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Only ever enables the button, and only when it is disabled and the amount, captcha
            // and account are all non-empty; nothing in these watchers disables it again.
            @Override
            public void afterTextChanged(Editable s) {
//                判断有没有账号，是否输入了现金，是否输入了验证码
                if (!tvSureGetCash.isEnabled() && !TextUtils.isEmpty(s) && !TextUtils.isEmpty(etCaptcha.getText().toString()) && !TextUtils.isEmpty(aliAccount)) {
                    tvSureGetCash.setEnabled(true);
                }
            }
        });
        etCaptcha.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Same check as the amount watcher with the two fields swapped, so whichever field is
            // filled last completes it.
            @Override
            public void afterTextChanged(Editable s) {
//                判断有没有账号，是否输入了现金，是否输入了验证码
                if (!tvSureGetCash.isEnabled() && !TextUtils.isEmpty(s) && !TextUtils.isEmpty(etCash.getText().toString()) && !TextUtils.isEmpty(aliAccount)) {
                    tvSureGetCash.setEnabled(true);
                }
            }
        });
        tvSureGetCash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //领取返现
                submitCashBack();
            }
        });
        tvInviteAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, WebDisActivity.class);
                Bundle bundle = new Bundle();
                // Opens the invite page with request code 5014. Whatever that screen returns,
                // onActivityResult then closes this activity.
                bundle.putString("jump_url", "http://activity.site.example/inviteReceive/#/");
                bundle.putString("jump_type", "invite");
                intent.putExtras(bundle);
                startActivityForResult(intent, 5014);
            }
        });
        // Retry resubmits with the current field values, after the earlier onError has shown the
        // failure panel and hidden the form.
        tvTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
//                重试
                submitCashBack();
            }
        });
    }

    private void showServiceDialog() {
        // The first call builds the dialog and its listeners; later calls show the same instance
        // again.
        if (null == serviceDialog) {
            View dialogView = LayoutInflater.from(context).inflate(R.layout.service_dialog_layout, null, false);
            ImageView ivClose = (ImageView) dialogView.findViewById(R.id.iv_close);
            TextView tv = (TextView) dialogView.findViewById(R.id.tv_wechat_id);
            tv.setText("微信号：12345678900");
            LinearLayout llJumpQq = (LinearLayout) dialogView.findViewById(R.id.ll_jump_qq);
            LinearLayout llJumpWechat = (LinearLayout) dialogView.findViewById(R.id.ll_jump_wechat);
            // The WeChat id is copied to the clipboard while the dialog is built. This happens
            // only on the first open, before any button is tapped.
            ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = null;
            clipData = ClipData.newPlainText("Label", "12345678900");
            clipboardManager.setPrimaryClip(clipData);
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    serviceDialog.dismiss();
                }
            });
            llJumpWechat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //判断手机上是否有微信客户端
                    IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", true);
                    // WeChat's launcher activity is started by explicit component in a new task
                    // only when the SDK reports the app as installed, and the dialog is then
                    // dismissed.
                    Boolean b = api.isWXAppInstalled();
                    if (b) {
                        Intent intent = new Intent();
                        ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                        intent.setAction(Intent.ACTION_MAIN);
                        //以 FLAG_ACTIVITY_NEW_TASK 方式启动。
                        intent.addCategory(Intent.CATEGORY_LAUNCHER);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setComponent(cmp);
                        startActivity(intent);
                        serviceDialog.dismiss();
                    } else {
                        ToastUtils.showToast(context, "请先安装微信应用", Toast.LENGTH_SHORT);
                    }
                }
            });
            llJumpQq.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Either of the two QQ packages counts as installed. The chat then opens
                    // through a view intent on the mqqwpa scheme, and the dialog is dismissed.
                    if (!AppUtils.isAppInstalled(context, "com.tencent.mobileqq") && !AppUtils.isAppInstalled(context, "com.tencent.tim")) {
                        Toast.makeText(context, "未检测到QQ，请先安装QQ~", Toast.LENGTH_SHORT).show();
                    } else {
                        Intent intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse(
                                        "mqqwpa://im/chat?chat_type=wpa" + "&uin=" + "10000"//uin是发送过去的qq号码
                                )
                        );
                        context.startActivity(intent);
                        serviceDialog.dismiss();
                    }
                }
            });
            // The dialog is not cancelable, so it closes only through the close icon or after a
            // successful jump; 0.86 is passed to the builder as the width ratio.
            serviceDialog = new MyDailogBuilder(context)
                    .setCustomView(dialogView, true)
                    .setWidthRatio(0.86f)
                    .setCancelable(false)
                    .create()
                    .show();
        } else {
            serviceDialog.show();
        }
    }

    private void submitCashBack() {
        // Sends the phone, captcha, account and amount as typed, with a fixed "1" argument; the
        // amount is not checked before sending.
        showMessageDialog("确认中...");
        Call<BaseResponse> call = apiService.getCashBack(phoneNumber, etCaptcha.getText().toString(), "1", aliAccount, etCash.getText().toString());
        call.enqueue(new HttpCallback<BaseResponse>() {
            // Success and failure each replace the form with a result panel and change the title,
            // and both paths hide the progress dialog.
            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                tvTitle.setText("提现成功");
                llGetCashSucceed.setVisibility(View.VISIBLE);
                llGetCashContainer.setVisibility(View.GONE);
                hideMessageDialog();
            }

            @Override
            public void onError(int errorCode, String error) {
                tvTitle.setText("提现失败");
                llGetCashFailed.setVisibility(View.VISIBLE);
                llGetCashContainer.setVisibility(View.GONE);
                hideMessageDialog();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 5013 comes back from the account picker. 5014 comes back from the invite page and closes
        // this screen whatever its result.
        if(requestCode==5013)
        {
            if (null != data) {
                Bundle bundle = data.getExtras();
                // aliAccount is overwritten even when the returned value is empty; the account row
                // is updated only for a non-empty value.
                aliAccount = bundle.getString("aliAccount");
                if (!TextUtils.isEmpty(aliAccount)) {
                    ivAddCashAccount.setVisibility(View.GONE);
                    tvAccount.setText(aliAccount);
                    llHaveAccount.setVisibility(View.VISIBLE);
                }
                // Runs the same all-fields check as the text watchers, because choosing an account
                // can supply the last missing piece.
                if (!tvSureGetCash.isEnabled() && !TextUtils.isEmpty(etCash.getText().toString()) && !TextUtils.isEmpty(etCaptcha.getText().toString()) && !TextUtils.isEmpty(aliAccount)) {
                    tvSureGetCash.setEnabled(true);
                }
            }
        }else if(requestCode==5014){
            finish();
        }
    }
}
