/*
 * Shows the app's about screen: a version label, a styled website line, and rows that open the
 * usage agreement, a phone dialog, an email composer, a QQ group join and the privacy policy.
 * initView fills in the text and initData wires every row click, handing each one to another
 * activity, an external app or the clipboard. The phone row builds one bottom dialog and keeps it
 * in phoneDialog. Its call button starts a permission request through CallPhonePermissions, and
 * onRequestPermissionsResult passes the system's answer back to that helper. When no mail or QQ
 * app can take the request, the address or group number is copied to the clipboard instead.
 */
package com.valrira.mchelp.activity;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.mchelp.R;
import com.valrira.mchelp.baseclass.BaseActivity;
import com.valrira.mchelp.utils.AppUtils;
import com.valrira.mchelp.utils.DeviceInfoUtils;
import com.valrira.mchelp.utils.NetworkUtils;
import com.valrira.mchelp.utils.TextHelper;
import com.valrira.mchelp.utils.dialog.MyDailogBuilder;
import com.valrira.mchelp.view.PersonalItemView;

public class AboutCJKTActivity extends BaseActivity {
    @BindView(R.id.image_logo)
    ImageView imageLogo;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.piv_agreement)
    PersonalItemView pivAgreement;
    @BindView(R.id.piv_phone)
    PersonalItemView pivPhone;
    @BindView(R.id.piv_email)
    PersonalItemView pivEmail;
    @BindView(R.id.piv_QQqun)
    PersonalItemView pivQQqun;
    @BindView(R.id.tv_website)
    TextView tvWebsite;
    @BindView(R.id.piv_useraggrement)
    PersonalItemView pivUseraggrement;

    /**
     * Bottom dialog for the phone row. It stays null until the first click, then is reused on
     * every later click.
     */
    private AlertDialog phoneDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_aboutcjkt;
    }

    @Override
    public void initView() {
        // App name and version name are joined with no separator, so a version name of 2.1 appears
        // directly after the app name.
        tvVersion.setText(getString(R.string.app_name) + DeviceInfoUtils.getVersionName(context));
        // Passes the layout's current website text, the site host string and the theme blue colour
        // to TextHelper.styleMatches, then replaces the label with what it returns.
        tvWebsite.setText(TextHelper.styleMatches(tvWebsite.getText().toString(), "www.tutorsite.example", getResources().getColor(R.color.theme_blue), 1.0f));
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
        pivAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, UseAgreementActivity.class);
                startActivity(intent);
            }
        });
        pivPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The layout is inflated on every click, but only the first click attaches it to a
                // dialog, while phoneDialog is still null; later clicks reshow the stored dialog.
                View view = LayoutInflater.from(context).inflate(R.layout.dialog_about_phone, null, false);
                if (phoneDialog == null) {
                    TextView tv_call = (TextView) view.findViewById(R.id.tv_call);
                    TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
                    tv_call.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Does not dial here; it asks CallPhonePermissions to run the runtime
                            // permission request for this activity, and the result returns through
                            // onRequestPermissionsResult.
                            CallPhonePermissions.requestCallPhone(AboutCJKTActivity.this);
                        }
                    });
                    tv_cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            phoneDialog.dismiss();
                        }
                    });
                    // Full-width dialog pinned to the bottom edge; show() returns the dialog, so
                    // the same object is kept for reuse.
                    phoneDialog = new MyDailogBuilder(context)
                            .setCustomView(view, true)
                            .setWidthRatio(1.0f)
                            .setGravity(Gravity.BOTTOM)
                            .create()
                            .show();
                } else {
                    phoneDialog.show();
                }
            }
        });

        pivEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendEmail();
            }
        });

        pivQQqun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                joinQqGroup();
            }
        });

        pivUseraggrement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 无网络时加载本地的隐私政策页面
                if (NetworkUtils.getNetworkType(context) == -1){
                    // The offline branch, where the network type is -1, opens the bundled asset
                    // page and passes an explicit title extra. The online branch sends only
                    // jump_url, inside a Bundle.
                    Intent intent = new Intent(context, WebDisActivity.class);
                    intent.putExtra("jump_url", "file:///android_asset/junior-middle-school-chinese-tutoring.html");
                    intent.putExtra("title", "隐私保护政策");
                    startActivity(intent);
                }else{
                    Intent intent = new Intent(context, WebDisActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("jump_url","https://www.tutorsite.example/policy/junior-middle-school-chinese-tutoring.html");
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
    }

    void showCallPermissionDenied() {
        Toast.makeText(context, "拨打电话权限被拒绝了~", Toast.LENGTH_SHORT).show();
    }

    /**
     * Lets a pending PermissionsDispatcher request go ahead to the system permission prompt.
     */
    void runPermissionAction(permissions.dispatcher.PermissionRequest request) {
        request.proceed();
    }

    /**
     * ACTION_CALL dials the cjkt_phone number at once instead of opening the dialer, and Android
     * requires the CALL_PHONE permission for it.
     */
    void callPhone() {
        String number = context.getResources().getString(R.string.cjkt_phone);
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number));
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The superclass handles the result first; then the same request code and grant results
        // are handed to CallPhonePermissions for this activity.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        CallPhonePermissions.handleRequestResult(this, requestCode, grantResults);
    }

    //发送邮件
    public void sendEmail() {
        // The support address is the only recipient, and the subject and body are prefilled
        // prompts for the user to overwrite.
        String email = getResources().getString(R.string.cjkt_email);
        Intent data = new Intent(Intent.ACTION_SEND);
        data.setType("plain/text");
        data.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
        data.putExtra(Intent.EXTRA_SUBJECT, "你的问题的主题");
        data.putExtra(Intent.EXTRA_TEXT, "输入你的问题详细描述");
        try {
            data.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(data);
        } catch (ActivityNotFoundException e) {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Label", email);
            clipboard.setPrimaryClip(clip);
            Toast.makeText(context, "邮箱应用未安装,邮箱地址已复制到剪贴板", Toast.LENGTH_SHORT).show();
        }
    }

    //加入QQ群
    public void joinQqGroup() {
        // Either the QQ or the TIM package is enough to try the deep link; the group key resource
        // is appended to an already percent-encoded query string.
        if (AppUtils.isAppInstalled(context, "com.tencent.mobileqq") || AppUtils.isAppInstalled(context, "com.tencent.tim")) {
            Intent intent1 = new Intent();
            intent1.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + context.getResources().getString(R.string.cjkt_qq_qun_key)));
            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent1);
        } else {
            // With neither app installed, the cjkt_qq_qun group number is copied and a toast says
            // so; no page is opened.
            String QQ = context.getResources().getString(R.string.cjkt_qq_qun);
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Label", QQ);
            clipboard.setPrimaryClip(clip);
            Toast.makeText(context, "QQ应用未安装，QQ群号已复制到剪贴板", Toast.LENGTH_SHORT).show();
        }
    }
}
