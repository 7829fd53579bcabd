/*
 * Drives a membership screen for package "354" and its SMS-confirmed purchase. initData loads the
 * user's phone and whether the package is bought, and updateVipButton turns the button into either
 * a purchase trigger or a link to MyCourseActivity. The purchase dialog works in two steps: the
 * first confirm click reveals the SMS input, submits the order and, once the order id arrives,
 * requests an SMS. The second confirm click verifies the entered code against that order id. Data
 * is reloaded each time the fragment becomes visible.
 */
package com.valrira.mchelp.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.mchelp.R;
import com.valrira.mchelp.activity.MyCourseActivity;
import com.valrira.mchelp.baseclass.BaseFragment;
import com.valrira.mchelp.baseclass.BaseResponse;
import com.valrira.mchelp.bean.PackageOrderBean;
import com.valrira.mchelp.bean.PersonalBean;
import com.valrira.mchelp.bean.SubmitOrderBean;
import com.valrira.mchelp.callback.HttpCallback;
import com.valrira.mchelp.utils.ScreenUtils;
import com.valrira.mchelp.utils.dialog.MyDailogBuilder;
import com.valrira.mchelp.utils.statusbarutil.StatusBarUtil;

import retrofit2.Call;

import visibility.EventSubscriber;

public class VipFragment extends BaseFragment implements EventSubscriber {

    @BindView(R.id.iv_vip_bg)
    ImageView ivVipBg;
    @BindView(R.id.btn_vip)
    Button btnVip;
    /**
     * Assigned each time showConfirmDialog runs; the dialog's own button handlers and verifySms
     * dismiss it.
     */
    private AlertDialog confirmDialog;
    /**
     * Stays empty until getPersonal succeeds, so a dialog opened earlier shows the label with no
     * number.
     */
    private String phone = "";
    /**
     * Null until submitOrder succeeds; both sendSms and verifySms send whatever value it holds.
     */
    private String orderId;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_my_vip, container, false);
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs only when the fragment is shown again, setting the status bar to white.
        if (hidden == false) {
            StatusBarUtil.setColor(getActivity(), Color.WHITE);
        }
    }

    @Override
    public void initView(View view) {
        int allWidth = ScreenUtils.getScreenWidth(context);
        // Sets the background height to 55% of the screen width; a 1080 px wide screen gives 594
        // px.
        int height = (int) (allWidth * 0.55f);
        ivVipBg.getLayoutParams().height = height;
    }

    @Override
    public void initData() {
        apiService.getPersonal().enqueue(new HttpCallback<BaseResponse<PersonalBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<PersonalBean>> call, BaseResponse<PersonalBean> response) {
                PersonalBean data = response.getData();
                phone = data.getPhone();
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
        // Both requests run at the same time, so the phone may arrive before or after the button
        // state.
        apiService.getPackageIsBuy("354").enqueue(new HttpCallback<BaseResponse<PackageOrderBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<PackageOrderBean>> call, BaseResponse<PackageOrderBean> response) {
                PackageOrderBean data = response.getData();
                // A has_bought value of 1 counts as bought; any other value shows the purchase
                // offer.
                updateVipButton(data.getHas_bought() == 1);
            }

            @Override
            public void onError(int code, String msg) {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void initListener() {
        // Calling setOnClickListener replaces any earlier listener, which lets updateVipButton
        // switch the button back and forth.
        btnVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showConfirmDialog();
            }
        });
    }

    private void showConfirmDialog() {
        View view = LayoutInflater.from(context).inflate(R.layout.alertdialog_vip_oder_confirm, null, false);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        TextView tvPhone = view.findViewById(R.id.tv_phone);
        final LinearLayout llInput = view.findViewById(R.id.ll_input);
        final EditText etSms = view.findViewById(R.id.et_sms);
        final RelativeLayout rlMiddle = view.findViewById(R.id.rl_middle);
        // Reads phone at the moment the dialog opens, so later updates to it do not change the
        // text.
        tvPhone.setText("手机号码：" + phone);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The visibility of the SMS input marks which step the dialog is in, so a click
                // after the first one verifies the code instead of resubmitting.
                if (llInput.getVisibility() == View.VISIBLE) {
                    final String code = etSms.getText().toString();
                    verifySms(code);
                } else {
                    rlMiddle.setVisibility(View.GONE);
                    llInput.setVisibility(View.VISIBLE);
                    // Clearing this flag lets the dialog window take input-method focus, so the
                    // keyboard can open for the SMS field.
                    confirmDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                    // The order is submitted only on the first click; the SMS is requested after
                    // it succeeds.
                    submitOrder();
                }
            }
        });
        // Not cancelable, so the dialog closes only through its cancel button or a verified code.
        confirmDialog = new MyDailogBuilder(context)
                .setCustomView(view, true)
                .setWidthRatio(0.83f)
                .setCancelable(false)
                .create()
                .show();
    }

    private void verifySms(String code) {
        apiService.verifyDianXinPaySms(orderId, code).enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                // Only a successful verification closes the dialog; a failure leaves it open for
                // another try.
                confirmDialog.dismiss();
                updateVipButton(true);
                Toast.makeText(context, "订单正在处理，稍后前往我的课程学习！", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(int code, String msg) {
                Toast.makeText(context, "验证码验证失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void submitOrder() {
        apiService.postSubmitOrder("", "354", "")
                .enqueue(new HttpCallback<BaseResponse<SubmitOrderBean>>() {
                    @Override
                    public void onSuccess(Call<BaseResponse<SubmitOrderBean>> call, BaseResponse<SubmitOrderBean> response) {
                        // Storing the id before sendSms is needed because both sendSms and
                        // verifySms read it from this field.
                        orderId = String.valueOf(response.getData().getId());
                        sendSms();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void sendSms() {
        apiService.getDianXinPaySms(orderId).enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                Toast.makeText(context, "验证码已发送，请注意查收！", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(int code, String msg) {
                Toast.makeText(context, "验证码发送异常", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onVisibilityChanged(boolean isVisibleToUser) {
        // Reloads the phone and purchase state on each show, so the button follows purchases made
        // elsewhere.
        if (isVisibleToUser) {
            initData();
        }
    }

    /**
     * 更新按钮
     */
    private void updateVipButton(boolean isVip) {
        if (isVip) {
            btnVip.setText("您已订购会员，去学习吧");
            // Replaces the purchase listener, so a member's tap opens the course screen instead of
            // the dialog.
            btnVip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, MyCourseActivity.class);
                    startActivity(intent);
                }
            });
        } else {
            btnVip.setText("￥20/月 立即订购");
            // Reinstalls the dialog listener, undoing an earlier member state on the same button.
            initListener();
        }
    }
}
