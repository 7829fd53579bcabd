/*
 * Handles a top-up payment through Alipay or WeChat Pay. The amount comes from the intent extra
 * "payMoney", and tapping one of two rows sets payType to 7 for Alipay or 6 for WeChat. Confirming
 * creates a recharge order on the server. With a non-empty order id, it then fetches the chosen
 * method's payment parameters. For Alipay it builds an order string and runs PayTask on a worker
 * thread, and for WeChat it fills a PayReq and sends it through the WeChat API. The Alipay result
 * comes back through handler as message 1 and is shown as a toast.
 */
package com.valrira.mchelp.activity;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.valrira.mchelp.R;
import com.valrira.mchelp.baseclass.BaseActivity;
import com.valrira.mchelp.baseclass.BaseResponse;
import com.valrira.mchelp.bean.AliPayBean;
import com.valrira.mchelp.bean.RechargeOrderData;
import com.valrira.mchelp.bean.WXPayBean;
import com.valrira.mchelp.callback.HttpCallback;
import com.valrira.mchelp.utils.PayResult;
import com.valrira.mchelp.utils.ToastUtils;
import com.valrira.mchelp.view.IconTextView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import app.common.AppConstants;

import retrofit2.Call;

public class PayActivity extends BaseActivity {
    /**
     * Hidden together with layoutWechatpay in initView when AppConstants.enabled is set, which
     * leaves Alipay as the only choice shown.
     */
    @BindView(R.id.line)
    View line;
    /**
     * Only 7 (Alipay) and 6 (WeChat Pay) are ever assigned, through the two row listeners in
     * initData.
     */
    private int payType = 7;//支付类型，默认为支付宝支付
    private int payMoney = 0;//支付金额

    private PayTask payTask;

    private IWXAPI wxApi;
    @BindView(R.id.activity_pay)
    FrameLayout activityPay;
    @BindView(R.id.icon_alipay)
    IconTextView iconAlipay;
    @BindView(R.id.icon_wechatpay)
    IconTextView iconWechatpay;
    @BindView(R.id.tv_paymoney)
    TextView tvPaymoney;
    @BindView(R.id.tv_surepay)
    TextView tvSurepay;
    @BindView(R.id.icon_alipay_check)
    IconTextView iconAlipayCheck;
    @BindView(R.id.icon_wechatpay_check)
    IconTextView iconWechatpayCheck;
    @BindView(R.id.layout_alipay)
    RelativeLayout layoutAlipay;
    @BindView(R.id.layout_wechatpay)
    RelativeLayout layoutWechatpay;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    public void initView() {
        if (AppConstants.enabled) {
            line.setVisibility(View.GONE);
            layoutWechatpay.setVisibility(View.GONE);
        }
    }

    @Override
    public void initListener() {
        // The extras must exist and hold an Integer under "payMoney" for this cast and unboxing to
        // succeed. For example, 50 shows "¥50", while 0 leaves the amount label as the layout set
        // it.
        payMoney = (Integer) getIntent().getExtras().get("payMoney");
        if (payMoney != 0) {
            tvPaymoney.setText("\u00a5" + payMoney);
        }
        // wxApi must exist before submitPayOrder queries the installed WeChat app and before
        // requestWeChatPayInfo sends the PayReq.
        wxApi = WXAPIFactory.createWXAPI(this, null);
        wxApi.registerApp("YOUR_WX_APP_ID");

    }

    @Override
    public void initData() {
        layoutAlipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Paints the chosen row's check icon in the theme colour and greys the other, so
                // only one method looks selected. The WeChat listener below mirrors this.
                iconAlipayCheck.setTextColor(ContextCompat.getColor(context, R.color.theme_color));
                iconWechatpayCheck.setTextColor(Color.rgb(0xe8, 0xe8, 0xe8));
                payType = 7;
            }
        });
        layoutWechatpay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iconAlipayCheck.setTextColor(Color.rgb(0xe8, 0xe8, 0xe8));
                iconWechatpayCheck.setTextColor(ContextCompat.getColor(context, R.color.theme_color));
                payType = 6;
            }
        });
        tvSurepay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitPayOrder();
            }
        });
    }

    /**
     * 提交充值订单
     */
    private void submitPayOrder() {
        String pt;//支付类型
        //判断微信支付时是否有相关的权限（和根据不同的权限提示信息）
        switch (payType) {
            case 6:
                pt = "wxpay";
                // WeChat is checked before any order is created. If the app is missing, or its
                // supported API level is below PAY_SUPPORTED_SDK_INT, a toast is shown and nothing
                // is sent to the server.
                if (!wxApi.isWXAppInstalled()) {
                    ToastUtils.showToast(context, "请先安装微信应用", Toast.LENGTH_SHORT);
                    return;
                } else if (!(wxApi.getWXAppSupportAPI() >= com.tencent.mm.opensdk.constants.Build.PAY_SUPPORTED_SDK_INT)) {
                    ToastUtils.showToast(context, "请先更新微信应用", Toast.LENGTH_SHORT);
                    return;
                }
                break;
            case 7:
                pt = "alipay";
                break;
            default:
                pt = "alipay";
                break;
        }
        // payMoney fills both the first and the last argument. On success, only a non-null,
        // non-empty order id moves on to fetching payment parameters.
        apiService.postRechargeOrder(payMoney, pt, "", payMoney).enqueue(new HttpCallback<BaseResponse<RechargeOrderData>>() {
            @Override
            public void onSuccess(Call<BaseResponse<RechargeOrderData>> call, BaseResponse<RechargeOrderData> response) {
                String orderId = response.getData().getOrderid();
                if (orderId != null && !orderId.equals("")) {
                    // payType is read when the response arrives, not when the order was sent, so
                    // switching rows in between changes which payment parameters are requested.
                    switch (payType) {
                        case 6:
                            requestWeChatPayInfo(orderId);
                            break;
                        case 7:
                            requestAliPayInfo(orderId);
                            break;
                    }
                }
            }

            @Override
            public void onError(int code, String message) {
                Toast.makeText(PayActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void requestAliPayInfo(String orderId) {
        Log.d("orderid", orderId);
        apiService.getPayInfo(orderId, "charge", "alipay", "app", 464)
                .enqueue(new HttpCallback<BaseResponse<AliPayBean>>() {
                    @Override
                    public void onSuccess(Call<BaseResponse<AliPayBean>> call, BaseResponse<AliPayBean> response) {
                        AliPayBean pay = response.getData();
                        String partner = pay.getPartner();
                        String seller_id = pay.getSeller_id();
                        String out_trade_no = pay.getOut_trade_no();
                        String subject = pay.getSubject();
                        String body = pay.getBody();
                        String total_fee = pay.getTotal_fee();
                        String notify_url = pay.getNotify_url();
                        String sign = pay.getSign();
                        // Builds the Alipay order string as key="value" pairs joined by &, for
                        // example partner="p"&seller_id="s"&... The last three pairs are fixed
                        // values, and startAliPay appends the sign and sign_type pairs.
                        String payInfo = "partner" + "=" + "\"" + partner + "\"";
                        payInfo += "&seller_id" + "=" + "\"" + seller_id + "\"";
                        payInfo += "&out_trade_no" + "=" + "\"" + out_trade_no + "\"";
                        payInfo += "&subject" + "=" + "\"" + subject + "\"";
                        payInfo += "&body" + "=" + "\"" + body + "\"";
                        payInfo += "&total_fee" + "=" + "\"" + total_fee + "\"";
                        payInfo += "&notify_url" + "=" + "\"" + notify_url + "\"";
                        payInfo += "&service" + "=" + "\"mobile.securitypay.pay" + "\"";
                        payInfo += "&payment_type" + "=" + "\"1" + "\"";
                        payInfo += "&_input_charset" + "=" + "\"utf-8" + "\"";
                        startAliPay(payInfo, sign);
                    }

                    // Failures of this request are dropped, so the user gets no message if the
                    // Alipay parameters cannot be fetched.
                    @Override
                    public void onError(int code, String message) {

                    }
                });
    }

    private void requestWeChatPayInfo(String orderId) {
        apiService.getWeChatPayInfo(orderId, "charge", "wxpay", "APP", 464)
                .enqueue(new HttpCallback<BaseResponse<WXPayBean>>() {
                    @Override
                    public void onSuccess(Call<BaseResponse<WXPayBean>> call, BaseResponse<WXPayBean> response) {
                        WXPayBean pay = response.getData();
                        // A null data body is skipped silently. Otherwise each server field is
                        // copied one-to-one into the PayReq.
                        if (pay != null) {
                            PayReq req = new PayReq();
                            req.appId = pay.getAppid();
                            req.partnerId = pay.getPartnerid();
                            req.prepayId = pay.getPrepayid();
                            req.packageValue = pay.getPackageX();
                            req.nonceStr = pay.getNoncestr();
                            req.timeStamp = pay.getTimestamp();
                            req.sign = pay.getSign();
                            //             微信支付接口


                            boolean result = wxApi.sendReq(req);
                            // sendReq's boolean only tells whether the request was handed to
                            // WeChat, not whether payment succeeded, and it is only logged.
                            Log.d("wx", String.valueOf(result));
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        Toast.makeText(PayActivity.this, message, Toast.LENGTH_SHORT).show();
                    }
                });
    }


    /**
     * Created on the thread that builds the activity, so messages from the pay thread run there.
     * For message 1, status "9000" shows the success toast, "8000" the result-pending toast, and
     * anything else the failure toast with the result text appended.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    PayResult payResult = new PayResult((String) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(PayActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                    } else {
                        if (TextUtils.equals(resultStatus, "8000")) {
                            Toast.makeText(PayActivity.this, "支付结果确认中", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(PayActivity.this, "支付失败" + resultInfo, Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
            }
        }
    };

    /**
     * 运行支付宝支付
     *
     * @param payInfo 订单信息
     * @param sign    签名
     */
    public void startAliPay(final String payInfo, String sign) {
        // URL-encodes the signature as UTF-8 before it is quoted into the order string. If
        // encoding throws, the unencoded signature is used.
        try {
            sign = URLEncoder.encode(sign, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        final String finalSign = sign;
        // Produces payInfo + &sign="<encoded sign>"&sign_type="RSA", with the sign pair placed
        // before the sign type.
        final String fullInfo = payInfo + "&sign" + "=" + "\"" + finalSign + "\"&" + getSignTypeParam();
        Log.d("payInfo", fullInfo);
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // PayTask.pay waits for the Alipay flow to finish before it returns the result
                // string, so it runs on a new Thread instead of the UI thread.
                payTask = new PayTask(PayActivity.this);
                String result = payTask.pay(fullInfo, true);
                Log.i("result", result);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                // The result goes through handler so that the toasts are shown on the activity's
                // thread rather than on this worker thread.
                handler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private String getSignTypeParam() {
        return "sign_type" + "=" + "\"" + "RSA" + "\"";
    }

    @Override
    public void onResume() {
        // Paired with onPageEnd in onPause under the same page name, so each visit to this screen
        // is reported as one page session.
        MobclickAgent.onPageStart("在线充值页面");
        super.onResume();
    }

    @Override
    public void onPause() {
        MobclickAgent.onPageEnd("在线充值页面");
        super.onPause();
    }
}
