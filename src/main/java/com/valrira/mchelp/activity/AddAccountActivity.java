/*
 * Lets the user bind a cash-back withdrawal account by entering an account and a real name, and
 * offers a customer-service dialog with WeChat and QQ shortcuts. Two text watchers keep the
 * confirm button enabled only while both fields hold text. The confirm click posts both values
 * through apiService.bindCashBackAccount. On success the activity returns result code 5023 with
 * the account under "aliAccount" and finishes; on error it shows the server message and stays
 * open. The service dialog is built once into serviceDialog and reshown on later clicks.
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

import retrofit2.Call;

/**
 * 添加或绑定提现账号的页面
 */
public class AddAccountActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_custom_service)
    ImageView ivCustomService;
    @BindView(R.id.tv_bind_sure)
    TextView tvBindSure;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_true_name)
    EditText etTrueName;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Customer-service dialog; null until the first tap on the service icon and reused after that.
     */
    private AlertDialog serviceDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_account;
    }

    @Override
    public void initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(context, R.color.white));
    }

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
                // Building happens only while serviceDialog is null, so the clipboard copy below
                // and all listener wiring run on the first open only; later taps just call show().
                if (serviceDialog == null) {
                    View contentView2 = LayoutInflater.from(context).inflate(R.layout.service_dialog_layout, null, false);
                    ImageView ivClose = (ImageView) contentView2.findViewById(R.id.iv_close);
                    TextView tvWechagID = (TextView) contentView2.findViewById(R.id.tv_wechat_id);
                    // The ID shown and the ID copied to the clipboard are two separate literals,
                    // so changing one means changing both.
                    String free_pringting_wechat = "13800000000";
                    tvWechagID.setText("微信号：" + free_pringting_wechat);
                    LinearLayout llJumpQQ = (LinearLayout) contentView2.findViewById(R.id.ll_jump_qq);
                    LinearLayout llJumpWeChat = (LinearLayout) contentView2.findViewById(R.id.ll_jump_wechat);
                    //复制微信号到剪贴板
                    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("Label", "13800000000");
                    clipboard.setPrimaryClip(clip);
                    ivClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            serviceDialog.dismiss();
                        }
                    });
                    //点击跳转微信
                    llJumpWeChat.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The SDK handle is created on each tap only to check whether WeChat
                            // is installed; the launch itself is a plain NEW_TASK intent to
                            // WeChat's launcher activity.
                            IWXAPI wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
                            if (wxApi.isWXAppInstalled()) {
                                Intent intent = new Intent();
                                ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                                intent.setAction(Intent.ACTION_MAIN);
                                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setComponent(cmp);
                                startActivity(intent);
                                // The dialog is dismissed only after a successful launch; when
                                // WeChat is missing it stays open behind the toast.
                                serviceDialog.dismiss();
                            } else {
                                ToastUtils.showToast(context, "请先安装微信应用", 0);
                            }
                        }
                    });
                    //点击跳转QQ
                    llJumpQQ.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //检测手机有没有安装QQ
                            if (AppUtils.isAppInstalled(context, "com.tencent.mobileqq")
                                    || AppUtils.isAppInstalled(context, "com.tencent.tim")) {
                                // The chat link carries the service account number as the uin
                                // parameter, and it is fired with ACTION_VIEW once either the QQ
                                // or the TIM package is found.
                                Uri uri = Uri.parse(
                                        "mqqwpa://im/chat?chat_type=wpa&uin=" +
                                                123456789);
                                context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                                serviceDialog.dismiss();
                            } else {
                                Toast.makeText(context, "未检测到QQ，请先安装QQ~", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                    // Built at 86% of the width and marked not cancelable; it is dismissed through
                    // ivClose or after a successful jump.
                    serviceDialog = new MyDailogBuilder(context)
                            .setCustomView(contentView2, true)
                            .setWidthRatio(0.86f)
                            .setCancelable(false)
                            .create()
                            .show();
                } else {
                    serviceDialog.show();
                }
            }
        });
        etAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Enabled only when the new account text and the current real-name text are both
                // non-empty. The watcher on etTrueName mirrors this check, so editing either field
                // re-evaluates the button.
                tvBindSure.setEnabled(!TextUtils.isEmpty(s) && !TextUtils.isEmpty(etTrueName.getText().toString()));
            }
        });
        etTrueName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tvBindSure.setEnabled(!TextUtils.isEmpty(s) && !TextUtils.isEmpty(etAccount.getText().toString()));
            }
        });
        tvBindSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This progress dialog is hidden in both onSuccess and onError.
                showMessageDialog("绑定中...");
                // Both values are sent as typed, without trimming, so text made only of spaces
                // also passes the emptiness check that enables the button.
                apiService.bindCashBackAccount(etAccount.getText().toString(), etTrueName.getText().toString())
                        .enqueue(new HttpCallback<BaseResponse>() {
                            @Override
                            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                                Toast.makeText(context, "绑定成功！", Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent();
                                Bundle bundle = new Bundle();
                                bundle.putString("aliAccount",etAccount.getText().toString());
                                intent.putExtras(bundle);
                                // The caller must test for result code 5023 rather than RESULT_OK
                                // to read the bound account from "aliAccount".
                                setResult(5023,intent);
                                finish();
                                hideMessageDialog();
                            }

                            @Override
                            public void onError(int errorCode, String message) {
                                hideMessageDialog();
                                // On failure the activity stays open with the entered text kept,
                                // so the user can retry.
                                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                            }
                        });

            }
        });
    }
}
