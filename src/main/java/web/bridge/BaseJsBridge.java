package web.bridge;

import android.content.Context;
import android.webkit.WebView;

/**
 * 网页 JS 交互对象的基类，保存所在页面和 WebView
 */
public class BaseJsBridge {
    protected Context context;
    protected Context mContext;
    protected WebView webView;

    public BaseJsBridge(Context context, WebView webView) {
        this.context = context;
        this.mContext = context;
        this.webView = webView;
    }
}
