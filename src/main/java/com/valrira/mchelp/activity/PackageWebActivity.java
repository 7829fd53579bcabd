/*
 * Shows a package page in a WebView, loaded from the "jump_url" extra and titled from
 * "packageTitle". JavaScript, DOM storage and the app cache are on, and the cache mode is chosen
 * from the network state. Page scripts reach the activity through a bridge registered as
 * "android": buying a package posts an order and then opens the order confirmation screen, and a
 * course link opens the video detail screen. A custom client blanks requests that AdUtils flags,
 * cancels on SSL errors, and hands links on other hosts to an external viewer.
 */
package com.valrira.mchelp.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.mchelp.R;
import com.valrira.mchelp.baseclass.BaseActivity;
import com.valrira.mchelp.baseclass.BaseResponse;
import com.valrira.mchelp.bean.SubmitOrderBean;
import com.valrira.mchelp.callback.HttpCallback;
import com.valrira.mchelp.utils.AdUtils;
import com.valrira.mchelp.utils.NetworkUtils;
import com.valrira.mchelp.utils.TextHelper;
import com.valrira.mchelp.view.TopBar;

import retrofit2.Call;

import web.bridge.BaseJsBridge;

public class PackageWebActivity extends BaseActivity {

    @BindView(R.id.tb)
    TopBar topbar;
    @BindView(R.id.wv)
    WebView webView;
    @BindView(R.id.iv_to_invite)
    ImageView ivToInvite;

    /**
     * Both fields stay null when the intent or its extras are absent; jumpUrl is read again later
     * to decide which hosts count as in-app.
     */
    private String packageTitle;
    private String jumpUrl;

    /**
     * Exposed to page scripts as "android"; its methods call back into this activity for orders
     * and navigation.
     */
    private WebJsBridge jsBridge;

    @Override
    public int getLayoutId() {
        return R.layout.activity_package_web_dis;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                jumpUrl = extras.getString("jump_url", "");
                packageTitle = extras.getString("packageTitle", "");
                topbar.setTitle(packageTitle);
            }
        }

        // 实例化js交互对象
        jsBridge = new WebJsBridge(context, webView);
        //重置ua
        String ua = webView.getSettings().getUserAgentString();
        // The stock agent string stays as the prefix, so the platform part is still sent before
        // the generated suffix.
        webView.getSettings().setUserAgentString(ua + TextHelper.randomString(500));
        //重置网页的客户端
        webView.setWebViewClient(new InterceptingWebViewClient());
        //注册webview相关应用的权限
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.addJavascriptInterface(jsBridge, "android");
        webView.setWebChromeClient(new WebChromeClient() {
            //获取接收到的页面标题
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                //将标题显示在自定义的topbar上，如果不是网址则显示
                String urls = view.getUrl();
                if (!("http://" + title).equals(urls)) {
                    topbar.setTitle(title);
                }
            }

        });

        WebSettings setting = webView.getSettings();
        setting.setDomStorageEnabled(true);
        // 1024 * 1024 * 8 = 8,388,608 bytes, i.e. 8 MB.
        setting.setAppCacheMaxSize(1024 * 1024 * 8);

        String appCachePath = context.getApplicationContext().getCacheDir().getAbsolutePath();
        setting.setAppCachePath(appCachePath);
        setting.setAppCacheEnabled(true);
        //对于http和https做兼容性处理
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        // 断网检测
        int netState = NetworkUtils.getNetworkType(context);
        // -1 is the value this code treats as offline, and then only cached resources are used so
        // pages visited before can still render.
        if (netState == -1) {
            webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ONLY);
        } else {
            webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        }
        // Loading comes last, so the first request already passes through the intercepting client
        // and the bridge is registered.
        webView.loadUrl(jumpUrl);

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        ivToInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, WebDisActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("jump_url", "http://activity.example/inviteReceive/#/");
                bundle.putString("jump_extra", "invite");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    /**
     * Both other arguments are empty. On success the order id from the response data becomes the
     * "id" extra for ConfirmOrderActivity. On error the message is shown as a short toast.
     */
    private void submitOrder(String packageId) {
        apiService.postSubmitOrder("", packageId, "").enqueue(new HttpCallback<BaseResponse<SubmitOrderBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<SubmitOrderBean>> call, BaseResponse<SubmitOrderBean> response) {
                String orderId = String.valueOf(response.getData().getId());

                Intent intent = new Intent(context, ConfirmOrderActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("id", orderId);
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void onError(int code, String message) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 继承并重写webview的客户端相关的方法
     */
    private class InterceptingWebViewClient extends WebViewClient {

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            handler.cancel();
        }

        /**
         * 重写拦截请求方法
         *
         * @param view WebView
         * @param url  网址
         */
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            // The lowercase form is what AdUtils checks and also what the default handler
            // receives.
            String originalUrl = url.toLowerCase();

            WebResourceResponse response = null;
            //对网页的广告进行过滤，否则直接请求网址
            if (!AdUtils.isAdUrl(context, originalUrl)) {
                response = super.shouldInterceptRequest(view, originalUrl);
            } else {
                // A response with null mime type, encoding and data gives the page an empty result
                // instead of fetching the flagged URL.
                response = new WebResourceResponse(null, null, null);
            }

            return response;
        }

        /**
         * 站外链接交给浏览器打开，不带着js交互对象
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Uri uri = Uri.parse(url);
            // Returning false lets the WebView load the link itself when it has no host or shares
            // jumpUrl's host. For example, with jumpUrl on host a, a link to host b starts an
            // ACTION_VIEW intent, and true stops the WebView from navigating.
            if (uri.getHost() == null || uri.getHost().equals(Uri.parse(jumpUrl).getHost())) {
                return false;
            }
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
            return true;
        }
    }

    /**
     * Page script calls these as window.android.goBuy(id) and
     * window.android.goToCourseDetail(cid).
     */
    public class WebJsBridge extends BaseJsBridge {

        public WebJsBridge(Context context, WebView webview) {
            super(context, webview);
        }

        @JavascriptInterface
        public void goBuy(String packId) {
            submitOrder(packId);
        }

        @JavascriptInterface
        public void goToCourseDetail(String cid) {
            // cid is passed on unchanged as the "cid" extra.
            Intent intent = new Intent(mContext, VideoDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("cid", cid);
            intent.putExtras(bundle);
            PackageWebActivity.this.startActivity(intent);
        }
    }
}
