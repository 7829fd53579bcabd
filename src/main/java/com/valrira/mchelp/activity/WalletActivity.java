/*
 * Shows the wallet screen. The avatar and phone number come from the user object stored under
 * "USER_DATA", and the coin balance comes from a server request. Clicks go back, open recharge
 * history or online recharge, or show a dialog explaining coins.
 */
package com.valrira.mchelp.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valrira.mchelp.R;
import com.valrira.mchelp.baseclass.BaseActivity;
import com.valrira.mchelp.baseclass.BaseResponse;
import com.valrira.mchelp.bean.PersonalBean;
import com.valrira.mchelp.bean.RechargeBean;
import com.valrira.mchelp.callback.HttpCallback;
import com.valrira.mchelp.utils.statusbarutil.StatusBarUtil;
import com.valrira.mchelp.view.IconTextView;

import prefs.SpUtils;

import retrofit2.Call;

public class WalletActivity extends BaseActivity {
    @BindView(R.id.itv_back)
    IconTextView itvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_phonenum)
    TextView tvPhonenum;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_balance_value)
    TextView tvBalanceValue;
    @BindView(R.id.tv_recharge_record)
    TextView tvRechargeRecord;
    @BindView(R.id.iv_online_recharge)
    ImageView ivOnlineRecharge;
    @BindView(R.id.ll_recharge_help)
    LinearLayout llRechargeHelp;
    /**
     * Read in initView from preferences; the cast requires that the stored object be a
     * PersonalBean.
     */
    private PersonalBean userInfo;
    private AlertDialog rechargeHintDialog;

    @Override
    public int getLayoutId() {
        // The status bar color is set here, before the layout id is returned.
        StatusBarUtil.setColorNoTranslucent(this,0);
        return R.layout.activity_my_wallet;
    }

    @Override
    public void initView() {
        userInfo = (PersonalBean) SpUtils.getObject(context, "USER_DATA");
        imageLoader.loadImage(userInfo.getAvatar(), ivAvatar);
        tvPhonenum.setText(userInfo.getPhone());
    }

    @Override
    public void initListener() {
        // The balance request is sent once, when listeners are set up. Its result replaces the
        // balance text.
        Call<BaseResponse<RechargeBean>> call = apiService.getRechargeInfo();

        call.enqueue(new HttpCallback<BaseResponse<RechargeBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<RechargeBean>> call, BaseResponse<RechargeBean> response) {
                // getCoins is shown as text with String.valueOf.
                tvBalanceValue.setText(String.valueOf(response.getData().getCoins()));
            }

            // Errors are ignored, so the balance keeps whatever text the layout gives it.
            @Override
            public void onError(int code, String message) {

            }
        });
    }

    @Override
    public void initData() {


        // Opens a dialog explaining coins.
        llRechargeHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRechargeHintDialog();
            }
        });
        // Closes this screen.
        itvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Opens the recharge history screen.
        tvRechargeRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(context, RechargeHistoryActivity.class);
                startActivity(mIntent);
            }
        });

        // Opens the online recharge screen.
        ivOnlineRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(context, OnlineRechargeActivity.class);
                startActivity(mIntent);
            }
        });
    }

    private void showRechargeHintDialog() {
        // A new dialog is built on every tap. The field points to the latest one, and that is the
        // dialog the OK button dismisses.
        rechargeHintDialog = new AlertDialog.Builder(context, R.style.dialog_center).create();
        Window window = rechargeHintDialog.getWindow();
        // The dialog is shown before setContentView so the custom layout replaces its default
        // content.
        rechargeHintDialog.show();
        window.setContentView(R.layout.alertdialog_explain_coin);
        // The button is looked up in the dialog's window, since it belongs to the dialog layout
        // and not to the activity.
        Button btnOk = (Button) window.findViewById(R.id.btn_ok);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rechargeHintDialog.dismiss();
            }
        });
    }

}
