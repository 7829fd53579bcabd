package web.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Toast;

import com.valrira.mchelp.activity.CashBackActivity;
import com.valrira.mchelp.activity.ConfirmOrderActivity;
import com.valrira.mchelp.activity.VideoDetailActivity;
import com.valrira.mchelp.activity.WebDisActivity;
import com.valrira.mchelp.net.RefreshTokenData;
import com.valrira.mchelp.net.TokenStore;

public class WebActivityBridge extends BaseJsBridge {
    public WebActivityBridge(Context context, WebView webView) {
        super(context, webView);
    }

    /**
     * web端存储用户新token到客户端
     */
    @JavascriptInterface
    public void saveToken2Client(String token) {
        TokenStore.getTokenStore().setRefreshTokenData(new RefreshTokenData(token, null));
    }

    /**
     * 弹出订单窗口
     */
    @JavascriptInterface
    public void intentOrderWindow(String courseId) {
        Intent orderIntent = new Intent(context, ConfirmOrderActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("id", courseId);
        bundle.putString("type", "web");
        orderIntent.putExtras(bundle);
        ((Activity) context).startActivityForResult(orderIntent, 35);
    }

    /**
     * 购买成功后执行
     */
    @JavascriptInterface
    public void buySuccess() {
        webView.post(new Runnable() {
            public void run() {
                webView.loadUrl("javascript:buySuccess()");
            }
        });
    }

    /**
     * 购买成功后弹出提示
     */
    @JavascriptInterface
    public void showToast() {
        Toast toast = Toast.makeText(context, "购买成功", Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * 打开邀请界面
     */
    @JavascriptInterface
    public void goInvite(String flag) {
        ((WebDisActivity) context).openInvite(context);
    }

    /**
     * 打开提现功能
     */
    @JavascriptInterface
    public void toCashBack(int flag) {
        Intent toCashBack = new Intent(context, CashBackActivity.class);
        ((Activity) context).startActivity(toCashBack);
    }

    /**
     * 提交订单
     *
     * @param courseId 课程编号
     */
    @JavascriptInterface
    public void goBuy(String courseId) {
        ((WebDisActivity) context).submitOrder(courseId);
    }

    /**
     * 跳转课程详情页面
     *
     * @param courseId 课程编号
     */
    @JavascriptInterface
    public void goToCourseDetail(String courseId) {
        Intent toCourseDetail = new Intent(context, VideoDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("cid", courseId);
        toCourseDetail.putExtras(bundle);
        ((Activity) context).startActivity(toCourseDetail);
    }

    /**
     * 跳转到微信联系点
     */
    @JavascriptInterface
    public void toWechatService(String wechatName) {
        ((WebDisActivity) context).copyWechatAndOpen(wechatName);
    }

    /**
     * 跳转到支付界面
     */
    @JavascriptInterface
    public void toPayOrder(String orderIds) {
        ((WebDisActivity) context).openConfirmOrder(orderIds);
    }

    /**
     * 跳转到成功邀请好友页面
     */
    @JavascriptInterface
    public void toInviteGetCash(int flag) {
        ((WebDisActivity) context).openInvite(context);
    }

    /**
     * 跳转微信小程序
     *
     * @param miniProgramType 小程序展示类型
     */
    @JavascriptInterface
    public void toWechatMiniprogram(int miniProgramType) {
        ((WebDisActivity) context).openMiniProgram(miniProgramType);
    }

    /**
     * 展示客服弹窗
     */
    @JavascriptInterface
    public void toShowServiceDialog(int key) {
        ((WebDisActivity) context).showServiceDialog(key);
    }
}
