/*
 * Steps through a lesson's exercise questions shown in a local HTML page inside a WebView. When
 * the page finishes loading, the questions for the "vid" intent extra are fetched and the first is
 * pushed into the page. After that the page drives the flow by calling JsBridge, which its scripts
 * see as "android". Those calls arrive off the main thread, so most of them post a Message to
 * messageHandler, which performs submit, skip, next, scroll-to-top and exit on the main thread.
 * currentIndex is the shared cursor into questions that all of these read and advance.
 */
package com.valrira.mchelp.activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.mchelp.R;
import com.valrira.mchelp.baseclass.BaseActivity;
import com.valrira.mchelp.baseclass.BaseResponse;
import com.valrira.mchelp.bean.OnlineExcerciseData;
import com.valrira.mchelp.callback.HttpCallback;
import com.valrira.mchelp.utils.JsStringEscaper;
import com.valrira.mchelp.view.IconTextView;
import com.valrira.mchelp.view.TopBar;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

//重修习题页面
public class ReExerciseActivity2 extends BaseActivity {
    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.tv_titlename)
    TextView tvTitlename;
    @BindView(R.id.icon_grade)
    IconTextView iconGrade;
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.tv_maxnum)
    TextView tvMaxnum;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.webviewContent)
    WebView webviewContent;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.image_logo)
    TextView imageLogo;
    @BindView(R.id.layout_progress)
    LinearLayout layoutProgress;
    @BindView(R.id.layout_loading)
    FrameLayout layoutLoading;
    @BindView(R.id.layout_bule_bg)
    RelativeLayout layoutBuleBg;
    @BindView(R.id.image_answer_result)
    ImageView imageAnswerResult;
    @BindView(R.id.tv_answer_result)
    TextView tvAnswerResult;
    @BindView(R.id.layout_answer_result)
    RelativeLayout layoutAnswerResult;
    @BindView(R.id.Layout_all)
    RelativeLayout LayoutAll;
    private String pendingAnswer = "";
    /**
     * Index into questions of the question now shown; it only grows, by one per skip or next.
     */
    private int currentIndex = 0;
    /**
     * Size of questions after the fetch; it fills the "/total" label.
     */
    private int questionCount;
    private String exerciseId;
    private List<OnlineExcerciseData.QuestionsBean> questions;
    private JsBridge jsBridge;

    /**
     * What codes that JsBridge puts on Messages and messageHandler switches on; a code with no
     * case there is dropped.
     */
    private final int msgNone = 0x00;
    private final int msgIdle = 0x01;
    private final int msgPaintComplete = 0x02;
    private final int msgSubmit = 0x03;
    private final int msgSkip = 0x04;
    private final int msgNext = 0x05;
    private final int msgExit = 0x06;

    /**
     * Created during construction, so it is tied to the main thread's looper and its handleMessage
     * runs there, where view updates are allowed.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case msgPaintComplete:
                    // Sent when the page reports it finished painting, so each newly drawn
                    // question is seen from its top.
                    scrollView.scrollTo(0, 0);
                    break;
                case msgSubmit:
                    // The dialog opened here is closed again in submitAnswer.
                    showMessageDialog("正在提交");
                    // The chosen answer travels in the bundle under the "answerStr" key that
                    // confirmClick writes.
                    submitAnswer(msg.getData().getString("answerStr"));
                    break;
                case msgSkip:
                    skipQuestion();
                    break;
                case msgNext:
                    nextQuestion();
                    break;
                case msgExit:
                    onBackPressed();
                    break;
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_reexercise2;
    }

    @Override
    public void initView() {
        initWebView();
    }

    @Override
    public void initListener() {
        //获取课节id
        exerciseId = getIntent().getExtras().getString("vid");
        // questions must exist before onPageFinished triggers loadQuestions, which appends to it.
        questions = new ArrayList<>();

    }

    @Override
    public void initData() {

    }

    /**
     * The bridge is registered before the page is loaded, and questions are requested only from
     * onPageFinished, because setContent calls script functions the page defines.
     */
    private void initWebView() {
        jsBridge = new JsBridge(this);
        webviewContent.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                loadQuestions();
            }
        });
        webviewContent.getSettings().setJavaScriptEnabled(true);
        webviewContent.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webviewContent.addJavascriptInterface(jsBridge, "android");
        // TEXT_AUTOSIZING exists only from API level 19, so older devices fall back to NORMAL.
        if (Build.VERSION.SDK_INT >= 19) {
            webviewContent.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            webviewContent.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }
        webviewContent.setWebChromeClient(new WebChromeClient());
        webviewContent.loadUrl("file:///android_asset/questionWeb/reExercise.html");
    }

    private void loadQuestions() {
        apiService.getQuestion(exerciseId).enqueue(new HttpCallback<BaseResponse<OnlineExcerciseData>>() {
            @Override
            public void onSuccess(Call<BaseResponse<OnlineExcerciseData>> call, BaseResponse<OnlineExcerciseData> response) {
                OnlineExcerciseData data = response.getData();
                // Questions are appended, not replaced, and questionCount is taken from the list
                // after appending.
                questions.addAll(data.getQuestions());
                questionCount = questions.size();
                // An empty set ends the activity right away, before any index 0 access below.
                if (questions.isEmpty()) {
                    Toast.makeText(context, "没有题目啦，请进行下一节的学习吧", Toast.LENGTH_SHORT).show();
                    ReExerciseActivity2.this.finish();
                    return;
                }

                tvTitlename.setText("当前练习：" + data.getTitle());
                // With 8 questions this label reads "/8" beside the progress label, giving "1/8"
                // at the start.
                tvMaxnum.setText("/" + questionCount);
                // currentIndex + 1 is added as ints before the empty string turns it into text, so
                // index 0 shows "1", not "01".
                tvProgress.setText(currentIndex + 1 + "");
                tvGrade.setText(questions.get(0).getHard());
                // Fills the page with the first question; the page replies through confirmClick,
                // skipClick or nextClick.
                jsBridge.setContent(
                        questions.get(0).getQuestion(),
                        questions.get(0).getOptions().getA(),
                        questions.get(0).getOptions().getB(),
                        questions.get(0).getOptions().getC(),
                        questions.get(0).getOptions().getD(),
                        questions.get(0).getDescription()
                );
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Moves on only if a later question exists: with 5 questions and currentIndex 3, 5 > 4 so the
     * index becomes 4; at index 4 the test 5 > 5 fails and the activity finishes.
     */
    private void skipQuestion() {
        if (questions.size() > currentIndex + 1) {
            currentIndex++;
            tvGrade.setText(questions.get(currentIndex).getHard());
            tvProgress.setText(currentIndex + 1 + "");
            jsBridge.setContent(
                    questions.get(currentIndex).getQuestion(),
                    questions.get(currentIndex).getOptions().getA(),
                    questions.get(currentIndex).getOptions().getB(),
                    questions.get(currentIndex).getOptions().getC(),
                    questions.get(currentIndex).getOptions().getD(),
                    questions.get(currentIndex).getDescription()
            );
        } else {
            Toast.makeText(this, "没有题目啦，请进行下一节的学习吧", Toast.LENGTH_SHORT).show();
            this.finish();
        }
    }

    /**
     * Same advance rule as skipQuestion, but it also hides the answer result overlay afterwards,
     * including on the finishing path.
     */
    private void nextQuestion() {
        if (questions.size() > currentIndex + 1) {
            currentIndex++;
            tvGrade.setText(questions.get(currentIndex).getHard());
            tvProgress.setText(currentIndex + 1 + "");
            jsBridge.setContent(
                    questions.get(currentIndex).getQuestion(),
                    questions.get(currentIndex).getOptions().getA(),
                    questions.get(currentIndex).getOptions().getB(),
                    questions.get(currentIndex).getOptions().getC(),
                    questions.get(currentIndex).getOptions().getD(),
                    questions.get(currentIndex).getDescription()
            );
        } else {
            Toast.makeText(this, "没有题目啦，请进行下一节的学习吧", Toast.LENGTH_SHORT).show();
            this.finish();
        }

        //隐藏答案球
        layoutAnswerResult.setVisibility(View.GONE);
    }

    private void submitAnswer(String answerStr) {
        // The test holds whenever currentIndex is a valid index; for example, index 2 of 3
        // questions passes because 3 >= 3.
        if (questions.size() >= currentIndex + 1) {
            tvProgress.setText(currentIndex + 1 + "");
            // The correct answer is sent to the page before the overlay shows whether the user's
            // answer matched.
            jsBridge.showResult(questions.get(currentIndex).getAnswer());

            //展示答案球
            layoutAnswerResult.setVisibility(View.VISIBLE);
            //判断对错
            if (questions.get(currentIndex).getAnswer().equalsIgnoreCase(answerStr)) {
                imageAnswerResult.setImageBitmap(imageLoader.decodeResourceBitmap(this, R.drawable.answer_result_happy));
                tvAnswerResult.setText("恭喜你~回答正确");
            } else {
                imageAnswerResult.setImageBitmap(imageLoader.decodeResourceBitmap(this, R.drawable.answer_result_cry));
                tvAnswerResult.setText("啊哦~回答错了哟");
            }
            // The overlay hides itself 2000 ms later; a next click before then hides it at once.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    //隐藏答案球
                    layoutAnswerResult.setVisibility(View.GONE);
                }
            }, 2000);
            hideMessageDialog();
        }
    }

    private class JsBridge {
        Context context;

        JsBridge(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void confirmClick(String answerStr) {
            // Called on a WebView background thread, so it only packages the answer and hands it
            // to messageHandler instead of touching views.
            Message msg = new Message();
            msg.what = msgSubmit;
            Bundle bundle = new Bundle();
            bundle.putString("answerStr", answerStr);
            msg.setData(bundle);
            messageHandler.sendMessage(msg);
        }

        @JavascriptInterface
        public void nextClick() {
            Message msg = new Message();
            msg.what = msgNext;
            messageHandler.sendMessage(msg);
        }

        @JavascriptInterface
        public void skipClick() {
            Message msg = new Message();
            msg.what = msgSkip;
            messageHandler.sendMessage(msg);
        }

        @JavascriptInterface
        public void showResult(final String answer) {
            // Posting to the WebView moves loadUrl onto the main thread, whichever thread called
            // this method.
            webviewContent.post(new Runnable() {
                @Override
                public void run() {
                    // The answer is escaped by JsStringEscaper and placed between single quotes as
                    // the only argument of the page's showResult function.
                    String call = "javascript: showResult('" + JsStringEscaper.escape(answer, true) + "')";
                    webviewContent.loadUrl(call);
                }
            });
        }

        @JavascriptInterface
        public void setContent(final String content, final String A, final String B, final String C,
                               final String D, final String explain) {
            webviewContent.post(new Runnable() {
                @Override
                public void run() {
                    // Six escaped strings are passed in the order question, A, B, C, D,
                    // explanation, each wrapped in single quotes and separated by commas.
                    String call = "javascript: setContent('" + JsStringEscaper.escape(content, true) + "','"
                            + JsStringEscaper.escape(A, true) + "','"
                            + JsStringEscaper.escape(B, true) + "','"
                            + JsStringEscaper.escape(C, true) + "','"
                            + JsStringEscaper.escape(D, true) + "','"
                            + JsStringEscaper.escape(explain, true) + "')";
                    webviewContent.loadUrl(call);
                }
            });
        }

        @JavascriptInterface
        public void paintComplete() {
            // Only triggers the scroll to top in messageHandler.
            Message msg = new Message();
            msg.what = msgPaintComplete;
            messageHandler.sendMessage(msg);
        }

        @JavascriptInterface
        public void exerciseEnd() {
            Message msg = new Message();
            // Ends the exercise through onBackPressed on the main thread.
            msg.what = msgExit;
            messageHandler.sendMessage(msg);
        }
    }
}
