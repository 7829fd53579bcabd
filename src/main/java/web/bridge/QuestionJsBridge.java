package web.bridge;

import android.content.Context;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.valrira.mchelp.utils.JsStringEscaper;

public class QuestionJsBridge extends BaseJsBridge {


    private QuestionListener listener;

    public QuestionJsBridge(Context context, WebView webView) {
        super(context, webView);
    }

    public void setListener(QuestionListener listener) {
        this.listener = listener;
    }

    @JavascriptInterface
    public void confirmClick(String time) {
        if (listener != null) {
            listener.onConfirmClick(time);
        }
    }

    @JavascriptInterface
    public void recommendVideo() {
        if (listener != null) {
            listener.onRecommendClick();
        }
    }

    @JavascriptInterface
    public void showFeedbackWindow() {
        if (listener != null) {
            listener.onFeedbackClick();
        }
    }

    @JavascriptInterface
    public void showResult(final String str) {
        webView.post(new Runnable() {
            public void run() {
                webView.loadUrl("javascript: showResult('" + JsStringEscaper.escape(str, true) + "')");
            }
        });

    }

    @JavascriptInterface
    public void showResult(final String title, final String accuracy, final String questioNum1) {
        webView.post(new Runnable() {
            public void run() {
                webView.loadUrl("javascript: showResult('"
                        + JsStringEscaper.escape(title, true) + "','"
                        + JsStringEscaper.escape(accuracy, true) + "','"
                        + JsStringEscaper.escape(questioNum1, true) + "')");
            }
        });

    }

    @JavascriptInterface
    public void showVideo(final String videoId, final boolean isCollected) {

        webView.post(new Runnable() {
            public void run() {
                webView.loadUrl("javascript: showVideo('" + JsStringEscaper.escape(videoId, true) + "','" + isCollected + "')");
            }
        });

    }

    @JavascriptInterface
    public void setContent(final String content, final String option1, final String option2, final String option3, final String option4, final String resultDes) {
        webView.post(new Runnable() {
            public void run() {
                webView.loadUrl("javascript: setContent('"
                        + JsStringEscaper.escape(content, true) + "','"
                        + JsStringEscaper.escape(option1, true) + "','"
                        + JsStringEscaper.escape(option2, true) + "','"
                        + JsStringEscaper.escape(option3, true) + "','"
                        + JsStringEscaper.escape(option4, true) + "','"
                        + JsStringEscaper.escape(resultDes, true) + "')");
            }
        });
    }

    @JavascriptInterface
    public void setContent(final String content, final String isDone, final String option1, final String option2, final String option3, final String option4, final String resultDes) {
        webView.post(new Runnable() {
            public void run() {
                webView.loadUrl("javascript: setContent('"
                        + JsStringEscaper.escape(content, true) + "','" + JsStringEscaper.escape(isDone, true) + "','"
                        + JsStringEscaper.escape(option1, true) + "','"
                        + JsStringEscaper.escape(option2, true) + "','"
                        + JsStringEscaper.escape(option3, true) + "','"
                        + JsStringEscaper.escape(option4, true) + "','"
                        + JsStringEscaper.escape(resultDes, true) + "')");
            }
        });
    }


    @JavascriptInterface
    public void paintComplete() {
        Log.i("TAG", "paintComplete");
        webView.post(new Runnable() {
            public void run() {
                webView.scrollTo(0, 0);
            }
        });

    }

    @JavascriptInterface
    public void showChoice(final String choiceStr) {
        Log.e("TAG", "choice" + choiceStr);
        webView.post(new Runnable() {
            public void run() {
                webView.loadUrl("javascript: showChoice('" + JsStringEscaper.escape(choiceStr, true) + "')");
            }
        });
    }

    public interface QuestionListener {
        void onRecommendClick();

        void onConfirmClick(String conTime);

        void onFeedbackClick();
    }
}
