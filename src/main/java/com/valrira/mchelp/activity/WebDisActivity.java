/*
 * Shows a web page inside the app from the URL in the launching intent's extras, and joins that
 * page to native features: video playback, order screens, payment results, chat apps and a
 * customer-service dialog. initView reads the extras, sets up the WebView, adds the session token
 * to links on the app's own host and loads the page. The nested WebViewClient then decides how
 * each navigation is handled, sends the stored user profile into trusted pages once they finish
 * loading, and hands video links to a network check before playback. Back navigation first steps
 * through the WebView history and only then calls leavePage, which can start another activity for
 * guide-ad launches. paymentHandler reads a payment result string, and payFrom decides how a
 * successful payment ends the screen.
 */
package com.valrira.mchelp.activity;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.mchelp.R;
import com.valrira.mchelp.baseclass.BaseResponse;
import com.valrira.mchelp.bean.PersonalBean;
import com.valrira.mchelp.bean.SubmitOrderBean;
import com.valrira.mchelp.callback.HttpCallback;
import com.valrira.mchelp.net.TokenStore;
import com.valrira.mchelp.utils.AppUtils;
import com.valrira.mchelp.utils.DeviceInfoUtils;
import com.valrira.mchelp.utils.NetworkUtils;
import com.valrira.mchelp.utils.PayResult;
import com.valrira.mchelp.utils.TextHelper;
import com.valrira.mchelp.utils.dialog.MyDailogBuilder;
import com.valrira.mchelp.view.TopBar;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

import bus.Event;
import bus.EventBus;
import bus.EventSubscriber;
import web.bridge.WebActivityBridge;
import prefs.SpUtils;

import java.util.HashMap;

import retrofit2.Call;

/**
 * Overrides the layout and init hooks of ShareActivity and registers itself for Boolean events in
 * initView.
 */
public class WebDisActivity extends ShareActivity implements EventSubscriber<Boolean> {

    /**
     * Its right-hand text view is shown as a commission shortcut only when jumpType is
     * "shareRebates".
     */
    @BindView(R.id.tb)
    TopBar topbar;
    @BindView(R.id.wv)
    WebView webView;

    /**
     * Holds the jump_url extra, with the token parameters appended in initView for trusted hosts;
     * shouldOverrideUrlLoading compares link hosts against this final value.
     */
    private String jumpUrl;
    private String title;
    private String description;
    private String imageUrl;
    /**
     * Only the value "shareRebates" changes behaviour: it shows the right-hand top-bar button, and
     * that button then opens CashBackActivity.
     */
    private String jumpType;
    /**
     * Built in onPageStarted before checkNetworkAndPlay runs, and reused when the network check
     * runs again after returning from settings.
     */
    private Intent videoIntent;
    /**
     * Together with nextActivity and mainBundle, read only by leavePage, and only when this equals
     * "guideAds".
     */
    private String fromType;
    /**
     * A simple class name in the activity package, resolved by reflection in leavePage; it
     * defaults to "OneClickLoginActivity".
     */
    private String nextActivity;
    private Bundle mainBundle;
    /**
     * When true, onPageFinished does not replace the top-bar title with the page title.
     */
    private boolean jumpToView = false;
    /**
     * Exposed to page scripts under the name "android"; onActivityResult also calls its buySuccess
     * when result code 30 comes back.
     */
    private WebActivityBridge jsBridge;
    /**
     * Selects how a successful payment ends: "web", "onDemand" and "goOndemandList" each have
     * their own branch, and any other non-null value tells the page through paymentComplete.
     */
    private String payFrom = " ";
    /**
     * Created on the first showServiceDialog call and shown again on later calls, so the view is
     * inflated and its listeners are set only once.
     */
    private AlertDialog serviceDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_dis;
    }

    @Override
    public void initView() {
        // This loading dialog stays up until onPageFinished hides it.
        showMessageDialog("正在加载...");
        EventBus.getInstance().register(this, Boolean.class);
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // The empty-string defaults mean a missing extra gives "" rather than null for
                // these four fields.
                jumpUrl = bundle.getString("jump_url","");
                title = bundle.getString("title", "");
                description = bundle.getString("description", "");
                imageUrl = bundle.getString("image_url", "");
                jumpType = bundle.getString("jump_type", null);

                jumpToView = bundle.getBoolean("jump_to_view", false);

                fromType = bundle.getString("fromType");
                nextActivity = bundle.getString("nextActivity", "OneClickLoginActivity");
                mainBundle = bundle.getBundle("bundleForMain");

                // The null check comes first because jumpType defaults to null.
                if (jumpType != null && jumpType.equals("shareRebates")) {
                    topbar.getTv_right().setText("我的佣金");
                    topbar.getTv_right().setTextSize(14);
                    topbar.getTv_right().setVisibility(View.VISIBLE);
                } else {
                    topbar.getTv_right().setVisibility(View.GONE);
                }
            }
        }
        // The bridge must exist before addJavascriptInterface below, and both must come before
        // loadUrl so the first page can already reach it.
        jsBridge = new WebActivityBridge(context, webView);
        String ua = webView.getSettings().getUserAgentString();
        webView.getSettings().setUserAgentString(ua + com.valrira.mchelp.utils.TextHelper.randomString(500));
        webView.setWebViewClient(new WebDisViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // Page scripts reach the bridge as window.android.
        webView.addJavascriptInterface(jsBridge, "android");
        // Sets the top-bar title as soon as the page reports one; onPageFinished sets it again
        // unless jumpToView is true.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String webTitle) {
                super.onReceivedTitle(view, webTitle);
                if (webTitle != null) {
                    topbar.getTv_title().setText(webTitle);
                }
            }
        });
        webView.getSettings().setDomStorageEnabled(true);
        // 1024 * 1024 * 8 = 8,388,608 bytes, which is 8 MB of application cache stored under the
        // app's cache directory.
        webView.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);
        String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
        webView.getSettings().setAppCachePath(appCachePath);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAppCacheEnabled(true);

        // Mixed-content modes exist only from Lollipop (API 21), so older devices keep their
        // default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Uses a cached copy whenever one exists, even a stale one, and goes to the network
            // only on a cache miss.
            webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        //为站内链接附加token
        if (isTrustedHost(jumpUrl)) {
            if (jumpUrl.contains("?")) {
                jumpUrl += "&&token=" + TokenStore.getTokenStore().getToken()+ "&&apptoken=" + TokenStore.getTokenStore().getToken();
            } else {
                jumpUrl += "?token=" + TokenStore.getTokenStore().getToken() + "&&apptoken=" + TokenStore.getTokenStore().getToken();
            }
        }
        webView.loadUrl(jumpUrl);
    }

    @Override
    public void initListener() {
    }

    /**
     * Checks the parsed host, not the raw text: "eduapp.example" and "m.eduapp.example" match;
     * "eduapp.example.other.com" fails endsWith; a URL with no host (relative, or a scheme such as
     * mailto:) gives null and returns false.
     */
    private static boolean isTrustedHost(String url) {
        String host = Uri.parse(url).getHost();
        return host != null && (host.equals("eduapp.example") || host.endsWith(".eduapp.example"));
    }

    /**
     * Guide-ad launches continue to nextActivity instead of simply closing; every other launch
     * just finishes.
     */
    private void leavePage() {
        if (fromType != null && fromType.equals("guideAds")) {
            if (nextActivity.equals("MainActivity")) {
                Intent intent = new Intent(context, MainActivity.class);
                // Passes the bundle saved from the "bundleForMain" extra on to MainActivity.
                intent.putExtras(mainBundle);
                startActivity(intent);
                finish();
            } else {
                Class activity = null;
                try {
                    // The class name is built as the package prefix plus nextActivity; if no such
                    // class exists, the stack trace is printed and this activity stays open.
                    activity = Class.forName("com.valrira.mchelp.activity." + nextActivity);
                    startActivity(new Intent(context, activity));
                    finish();
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }
        } else {
            finish();
        }
    }

    /**
     * Handles navigation for the single WebView: it diverts video links, blocks or forwards links,
     * pushes user info into finished pages and cancels loads on certificate errors.
     */
    class WebDisViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // A plain substring test, unlike isTrustedHost, so any URL containing both pieces of
            // text counts as a video link.
            if (url.contains("eduapp.example") &&  url.contains("pl_id")) {
                // Hides the page so it is not visible while control passes to the video screen.
                webView.setVisibility(View.GONE);
                // The id is whatever follows the first "pl_id=", up to any later "pl_id=":
                // "...play?pl_id=42" gives "42", and "...?pl_id=42&x=1" gives "42&x=1".
                String[] split = url.split("pl_id=");
                String pl_id = split[1];
                videoIntent = new Intent(context, VideoFullActivity.class);
                // Reads the title the WebView holds when this link starts loading, which can be
                // the previous page's title.
                String title = view.getTitle();
                Bundle bundle = new Bundle();
                bundle.putString("pl_id", pl_id);
                bundle.putString("title", title);
                bundle.putBoolean("canShare", false);
                videoIntent.putExtras(bundle);

                checkNetworkAndPlay();
            }
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            // The profile is sent only to trusted hosts; on any other host Gson serializes null as
            // "null", so the page gets userInfo('null').
            PersonalBean userBean = isTrustedHost(url) ? (PersonalBean) SpUtils.getObject(context, "USER_DATA") : null;
            Gson gson = new Gson();
            String userInfo = gson.toJson(userBean);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // The JSON is placed inside a single-quoted JavaScript string; evaluateJavascript
                // needs KitKat (API 19), and older devices run the same script through a
                // javascript: URL.
                webView.evaluateJavascript("javascript:userInfo('" + userInfo + "')",
                        new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String s) {
                                logValue(s);
                            }

                            public void logValue(String value) {
                                Log.d("test ShowUserInfo", "value: " + value);
                            }
                        });
            } else {
                webView.loadUrl("javascript:userInfo('" + userInfo + "')");
            }

            // Without this guard, the page title would replace whatever title the launcher
            // arranged.
            if (!jumpToView) {
                topbar.setTitle(view.getTitle());
            }

            // Any exception from hiding the dialog or calling the page's tooltip_bar_close is
            // swallowed, so a finished load never crashes here.
            try {
                hideMessageDialog();
                view.loadUrl("javascript:tooltip_bar_close()");
            } catch (Exception E) {
            }

        }


        /**
         * Returning true stops the WebView from loading the link. With a scheme: "eduapp" links
         * are dropped; hosts containing "eduapp.example" load here; on tablets every other link is
         * blocked; a host different from jumpUrl's host opens in an external app; everything else,
         * such as the same host or no host, loads here. A URL with no scheme is blocked.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Uri uri = Uri.parse(url);
            String scheme = uri.getScheme();
            String host = uri.getHost();

            if (!TextUtils.isEmpty(scheme)) {
                if (scheme.equals("eduapp")) {
                    return true;
                } else if (scheme.equals("http")) {
                } else if (scheme.equals("https")) {
                }
                // Substring match, so any host containing "eduapp.example" loads inside the
                // WebView.
                if (host != null && host.contains("eduapp.example")) {
                    return false;
                } else if (DeviceInfoUtils.isTablet(context)) {
                    Log.e("TAG", "平板类app拦截非eduapp.example链接");
                    // Tablets never leave the app for outside links, not even through the browser
                    // branch below.
                    return true;
                } else if (host != null && !host.equals(Uri.parse(jumpUrl).getHost())) {
                    //站外链接交给浏览器打开，不带着js交互对象
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    return true;
                }
                return false;
            }
            return true;
        }

        /**
         * The request-based callback, used from API 24, passes the URL text to the string version
         * above so both versions follow the same rules.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view,
                                                WebResourceRequest request) {
            //跳转请求判断
            String url = request.getUrl().toString();
            return shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            //证书错误时取消加载
            handler.cancel();
        }
    }

    @Override
    public void initData() {

        // The top-bar back arrow behaves exactly like the system back key below.
        topbar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    leavePage();
                }
            }
        });

        topbar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button is visible only for share-rebate pages, and this check keeps the
                // click inert in every other case.
                if (jumpType != null && jumpType.equals("shareRebates")) {
                    Intent intent0 = new Intent(context, CashBackActivity.class);
                    startActivity(intent0);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            leavePage();
        }
    }

    @Override
    public void onEvent(Event<Boolean> event) {

    }

    /**
     * NetworkUtils reports 1 for wifi and -1 for no network, and any other value is treated as
     * mobile data. Every path that plays the video or gives up finishes this activity, except the
     * settings button, which opens SettingActivity with request 38; onActivityResult then runs
     * this check again, so playback starts only once CARD_NET_SWITCH is on.
     */
    private void checkNetworkAndPlay() {
        int netWorkState = NetworkUtils.getNetworkType(context);
        // The saved preference that allows playback over mobile data; when it is off, the dialog
        // below asks first.
        boolean card_net_switch = SpUtils.getBoolean(context, "CARD_NET_SWITCH");
        switch (netWorkState) {
            case 1: // wifi
                startActivity(videoIntent);
                finish();
                break;
            case -1: // 无网络
                Toast.makeText(context, "无网络连接", Toast.LENGTH_SHORT).show();
                finish();
                break;
            default:
                if (card_net_switch) {
                    startActivity(videoIntent);
                    Toast.makeText(context, "您正在使用流量观看", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    new MyDailogBuilder(context)
                            .setTitle("提示")
                            .setContent("当前无wifi，是否允许用流量播放")
                            .setCancelButton("取消", new MyDailogBuilder.CancelListener() {
                                @Override
                                public void onCancel(AlertDialog dialog) {
                                    dialog.dismiss();
                                    finish();
                                }
                            })
                            .setConfirmButton("前往设置", new MyDailogBuilder.ConfirmListener() {
                                @Override
                                public void onConfirm(AlertDialog dialog) {
                                    Intent intent = new Intent(context, SettingActivity.class);
                                    startActivityForResult(intent, 38);
                                    dialog.dismiss();
                                }
                            }).create().show();
                }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards every result to the share SDK before this screen's own checks, so share
        // callbacks are delivered whatever the request code.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

        // Result code 30 is checked for any request code, and it tells the page bridge that a
        // purchase succeeded.
        if (resultCode == 30) {
            jsBridge.buySuccess();
        }

        // The user returns from settings here; the check runs again whatever the result code,
        // because the preference may have changed.
        if (requestCode == 38) {
            checkNetworkAndPlay();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Built with the no-argument Handler constructor while the activity is being constructed, so
     * messages are handled on that thread's Looper, where UI calls are allowed. Only what == 1 is
     * handled, and obj must be the raw result string that PayResult parses.
     */
    private Handler paymentHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    PayResult payResult = new PayResult((String) msg.obj);
                    String resultInfo = payResult.getMemo();
                    String resultStatus = payResult.getResultStatus();

                    // Status "9000" is the success branch; "8000" is reported as pending, and any
                    // other status as failure together with the result memo.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        //支付宝客户端支付
                        MobclickAgent.onEvent(WebDisActivity.this, "buy_success");
                        if (payFrom != null) {
                            //支付成功
                            HashMap<String, String> stringStringHashMap = new HashMap<>();
                            stringStringHashMap.put("chooseWay", "alipay");
                            MobclickAgent.onEvent(context, "order_pay", stringStringHashMap);
                            HashMap<String, String> productValueMap = new HashMap<>();
                            productValueMap.put("chooseStatus", "alipay");

                            // Logs the saved "finalPayNum" value as the numeric value of the
                            // pay_success event.
                            MobclickAgent.onEventValue(context, "pay_success", productValueMap, SpUtils.getInt(context, "finalPayNum"));

                            if (payFrom.equals("web")) {
                                Toast.makeText(WebDisActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                                Toast.makeText(WebDisActivity.this, "购买成功!", Toast.LENGTH_SHORT).show();
                                // Returns code 30 to the caller, the same code onActivityResult
                                // forwards to the bridge when a result comes back to this screen.
                                setResult(30, new Intent());
                                finish();
                            } else if (payFrom.equals("onDemand")) {
                                // Returns 5015 with no toast; the goOndemandList branch also
                                // returns 5015 after opening the on-demand list.
                                setResult(5015);
                                finish();
                            } else if (payFrom.equals("goOndemandList")) {
                                Toast.makeText(WebDisActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                                Toast.makeText(WebDisActivity.this, "购买成功!", Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(WebDisActivity.this, MyOndemandListActivity.class);
                                startActivity(intent);
                                setResult(5015);
                                finish();
                            } else {
                                // The fallback branch keeps the screen open and calls the page's
                                // paymentComplete('1') so the page can update itself.
                                Toast.makeText(WebDisActivity.this, "报名成功", Toast.LENGTH_SHORT).show();
                                //支付宝支付完成后通知h5页面
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                    webView.evaluateJavascript("javascript:paymentComplete('1')",
                                            new ValueCallback<String>() {
                                                @Override
                                                public void onReceiveValue(String s) {
                                                    logValue(s);
                                                }

                                                public void logValue(String value) {
                                                    Log.d("test paymentComplete", "value: " + value);
                                                }
                                            });
                                } else {
                                    webView.loadUrl("javascript:paymentComplete('1')");
                                }
                            }

                        }
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        // "8000"代表支付结果确认中
                        if (TextUtils.equals(resultStatus, "8000")) {
                            Toast.makeText(WebDisActivity.this, "支付结果确认中", Toast.LENGTH_SHORT).show();

                        } else {
                            // 其他值为支付失败
                            Toast.makeText(WebDisActivity.this, "支付失败" + resultInfo, Toast.LENGTH_SHORT).show();

                        }
                    }
                    break;
                }
            }
        }
    };

    //提交订单，成功后跳转到订单页
    public void submitOrder(String pmId) {
        // Sends pmId with empty strings for the two other fields; on success opens
        // ConfirmOrderActivity with the new order id as a string, and on error shows the server's
        // message.
        apiService.postSubmitOrder("", pmId, "")
                .enqueue(new HttpCallback<BaseResponse<SubmitOrderBean>>() {
                    @Override
                    public void onSuccess(Call<BaseResponse<SubmitOrderBean>> call, BaseResponse<SubmitOrderBean> response) {
                        SubmitOrderBean bodyData = response.getData();
                        String id = String.valueOf(bodyData.getId());
                        Intent intent = new Intent(context, ConfirmOrderActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("id", id);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }

                    @Override
                    public void onError(int status, String error) {
                        Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * The ID is copied to the clipboard before checking for WeChat, so it can still be pasted if
     * the app is missing.
     */
    public void copyWechatAndOpen(String wechatId) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Label", wechatId);
        cm.setPrimaryClip(clip);
        Toast.makeText(context, "微信号已复制！", Toast.LENGTH_SHORT).show();
        if (com.valrira.mchelp.utils.AppUtils.isWeChatInstalled(context)) {
            Intent intent = new Intent();
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            // NEW_TASK starts WeChat's launcher screen in its own task rather than on top of this
            // activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            startActivity(intent);
        } else {
            Toast.makeText(context, "未检测到微信，请先安装微信~", Toast.LENGTH_SHORT).show();
        }
    }

    public void openConfirmOrder(String orderId) {
        // The literal string "undefined" opens nothing; any other id opens ConfirmOrderActivity.
        if (!orderId.equals("undefined")) {
            Intent intent = new Intent(context, ConfirmOrderActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("id", orderId);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    /**
     * Builds the intent from the context argument rather than the activity's own context field.
     */
    public void openInvite(Context context) {
        startActivity(new Intent(context, APPShareActivity.class));
    }

    public void openMiniProgram(int campId) {
        // Creates the API with the configured app id; campId is added to the mini program page
        // path as camp_id.
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
        req.path = "page/trainingcamp/trainingcamp?camp_id=" + campId; // 拉起小程序页面的路径
        req.miniprogramType = 0; // 小程序版本类型
        api.sendReq(req);
    }

    /**
     * The first call inflates the layout, copies the fixed ID to the clipboard and sets the
     * listeners; later calls only show the same dialog again, so the clipboard copy happens only
     * on the first call.
     */
    public void showServiceDialog(int type){
        if (serviceDialog == null) {
            View layoutView = LayoutInflater.from(context).inflate(R.layout.service_dialog_layout, null, false);
            ImageView ivClose = layoutView.findViewById(R.id.iv_close);
            TextView tvWechatId = layoutView.findViewById(R.id.tv_wechat_id);
            LinearLayout llJumpQq = layoutView.findViewById(R.id.ll_jump_qq);
            LinearLayout llJumpWechat = layoutView.findViewById(R.id.ll_jump_wechat);

            // This fixed ID is both shown in the dialog and copied to the clipboard.
            String wechatstr = "13000000000";
            tvWechatId.setText("微信号：" + wechatstr);
            ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("Label", wechatstr);
            clipboardManager.setPrimaryClip(clipData);

            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    serviceDialog.dismiss();
                }
            });
            llJumpWechat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (com.valrira.mchelp.utils.AppUtils.isWeChatInstalled(context)) {
                        Intent intent = new Intent();
                        ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                        intent.setAction(Intent.ACTION_MAIN);
                        intent.addCategory(Intent.CATEGORY_LAUNCHER);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setComponent(cmp);
                        startActivity(intent);
                    } else {
                        Toast.makeText(context, "未检测到微信，请先安装微信~", Toast.LENGTH_SHORT).show();
                    }
                    // The dialog is dismissed after both outcomes, whether WeChat opened or the
                    // not-installed toast was shown.
                    serviceDialog.dismiss();
                }
            });

            llJumpQq.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Either of the two package names counts as installed before the mqqwpa chat
                    // link is opened.
                    boolean isInstalled = com.valrira.mchelp.utils.AppUtils.isAppInstalled(context, "com.tencent.mobileqq")
                            || com.valrira.mchelp.utils.AppUtils.isAppInstalled(context, "com.tencent.tim");
                    if (isInstalled) {
                        String qqUrl = "mqqwpa://im/chat?chat_type=wpa&uin=123456789";
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(qqUrl));
                        context.startActivity(intent);
                    } else {
                        Toast.makeText(context, "未检测到QQ，请先安装QQ~", Toast.LENGTH_SHORT).show();
                    }
                    // Like the WeChat row, this row closes the dialog after the attempt, whatever
                    // the result.
                    serviceDialog.dismiss();
                }
            });

            serviceDialog = new MyDailogBuilder(context)
                    .setCustomView(layoutView, true)
                    .setWidthRatio(0.86f)
                    .setCancelable(false)
                    .create()
                    .show();
        } else {
            serviceDialog.show();
        }
    }
}
