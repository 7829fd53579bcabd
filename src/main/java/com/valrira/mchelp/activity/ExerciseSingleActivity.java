/*
 * Shows one exercise question in a WebView page loaded from the app's assets, fetching the
 * question by the id passed in the intent. The user can check an answer or report a problem with
 * the question. The page load and the network fetch can finish in either order, so each completion
 * sets its own state (pageLoaded or questionBean) and calls fillQuestion only if the other has
 * already finished. A JavaScript bridge registered under the name android carries page events to
 * the activity and pushes content and results into the page. The report dialog, its holder and the
 * chosen report type are kept in fields.
 */
package com.valrira.mchelp.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrira.mchelp.R;
import com.valrira.mchelp.adapter.SimpleRvAdapter;
import com.valrira.mchelp.baseclass.BaseActivity;
import com.valrira.mchelp.baseclass.BaseResponse;
import com.valrira.mchelp.bean.QuestionBean;
import com.valrira.mchelp.callback.HttpCallback;
import com.valrira.mchelp.net.RetrofitClient;
import com.valrira.mchelp.utils.AdUtils;
import com.valrira.mchelp.utils.DeviceInfoUtils;
import com.valrira.mchelp.utils.TextHelper;
import com.valrira.mchelp.utils.dialog.MyDailogBuilder;

import web.bridge.QuestionJsBridge;
import listener.ItemSelectListener;

import retrofit2.Call;

public class ExerciseSingleActivity extends BaseActivity {
    @BindView(R.id.wv_exercise)
    WebView wvExercise;

    /**
     * Zero means no id was passed, and then no question is requested. fillQuestion overwrites this
     * with the id the server returns, and feedback reports send that id.
     */
    private int questionId;//当前题目id
    private boolean pageLoaded;//页面是否加载完成（异步，网络、WebView加载完成顺序不定）

    private QuestionBean questionBean;
    private QuestionJsBridge webBridge;
    /**
     * Feedback type chosen in the dialog, stored as the grid position plus one. -1 means none
     * chosen, and it is reset to -1 each time the dialog opens.
     */
    private int selectedType = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_exercise_single;
    }

    @Override
    public void initView() {
        // Creates webBridge, which initData dereferences when it sets the listener, so this must
        // run before initData.
        initWebView();
    }

    @Override
    public void initListener() {
        // With the default 0 the question request is skipped and the page is never filled.
        questionId = getIntent().getIntExtra("qid", 0);
        if(questionId != 0){
            initNetworkListener();
        }
    }

    @Override
    public void initData() {
        webBridge.setListener(new QuestionJsBridge.QuestionListener() {
            @Override
            public void onConfirmClick(final String answer) {
                Log.e("TAG","选了"+answer+"正确答案为"+questionBean.getAnswer());
                // The result is posted with runOnUiThread so the bridge call that updates the
                // WebView runs on the main thread, whatever thread delivers the callback. Only the
                // correct answer is sent to the bridge; the chosen one is just logged.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        webBridge.showResult(questionBean.getAnswer());
                    }
                });
            }

            @Override
            public void onRecommendClick() {
            }

            @Override
            public void onFeedbackClick() {
                showFeedbackDialog();
            }

        });

    }


    private void initWebView() {
        webBridge = new QuestionJsBridge(context, wvExercise);
        wvExercise.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                // Marks the page ready. If the question has already arrived it is filled now;
                // otherwise the network callback fills it when it arrives.
                pageLoaded = true;
                if(questionBean != null){
                    fillQuestion();
                }
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                // The URL is lowercased before the ad check, and that lower-case form is also what
                // goes on to the default handler.
                url = url.toLowerCase();
                if (AdUtils.isAdUrl(context, url)) {
                    // A response with null MIME type, encoding and data gives the WebView empty
                    // content for a matched ad URL instead of loading it.
                    return new WebResourceResponse(null, null, null);
                }else{
                    return super.shouldInterceptRequest(view, url);
                }
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                return shouldInterceptRequest(view, url);

            }
        });

        // Appends TextHelper.randomString(500) to the default user-agent string before any page
        // loads.
        String UA = wvExercise.getSettings().getUserAgentString();
        String random = TextHelper.randomString(500);
        wvExercise.getSettings().setUserAgentString(UA+random);
        wvExercise.getSettings().setJavaScriptEnabled(true);
        wvExercise.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        // Exposes the bridge to page script as the global object android. JavaScript is enabled
        // just above, so script can reach it.
        wvExercise.addJavascriptInterface(webBridge, "android");

        if (Build.VERSION.SDK_INT >= 19) {
            wvExercise.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            wvExercise.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }

        wvExercise.setWebChromeClient(new WebChromeClient());
        // Loading starts here, and onPageFinished may fire before or after the question request
        // returns.
        wvExercise.loadUrl("file:///android_asset/questionWeb/onlineExercise.html");

    }

    public void initNetworkListener() {

        apiService.getQuestion(questionId)
                .enqueue(new HttpCallback<BaseResponse<QuestionBean>>() {
                    @Override
                    public void onSuccess(Call<BaseResponse<QuestionBean>> call, BaseResponse<QuestionBean> response) {
                        questionBean = response.getData();
                        if(pageLoaded){
                            fillQuestion();
                        }

                    }

                    @Override
                    public void onError(int error_code, String error_msg) {
                        Toast.makeText(context, error_msg, Toast.LENGTH_SHORT).show();
                    }
                });

    }

    /**
     * 填充题目，网络和网页加载都完成后，再将数据填入网页
     */
    private void fillQuestion() {
        questionId = questionBean.getId();

        QuestionBean.OptionsBean optionsBean = questionBean.getOptions();
        String stem = questionBean.getQuestion();
        String optionA = optionsBean.getA();
        String optionB = optionsBean.getB();
        String optionC = optionsBean.getC();
        String optionD = optionsBean.getD();
        String description = questionBean.getDescription();

        webBridge.setContent(stem, optionA, optionB, optionC, optionD, description);
    }

    /**
     * 提交错误反馈
     *
     * @param qid       题目ID
     * @param errorType 错误类型ID
     */
    private void submitFeedback(int qid, int errorType) {

        // The report text is the user's description, then a source marker and device info on
        // separate lines, so every report carries device details.
        String content = feedbackHolder.editDesc.getText().toString() + "\n 来源:android \n" + DeviceInfoUtils.getDeviceInfo(this);

        RetrofitClient.getAPIService()
                .postExcerciseFeedback(qid, errorType, 3, content)
                .enqueue(new HttpCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                        Toast.makeText(context, "问题已提交成功，我们会尽快核查解决，谢谢您的帮助与支持", Toast.LENGTH_SHORT).show();
                        // The dialog closes only on success. On error it stays open with its
                        // input, so the user can send again.
                        feedbackDialog.dismiss();
                    }

                    @Override
                    public void onError(int error_code, String error_msg) {
                        Toast.makeText(context, error_msg, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Holds the dialog's four views. Its constructor binds them against the dialog, so it is
     * created after show() in showFeedbackDialog, when those views can be found.
     */
    public static class FeedBackViewHolder {
        @BindView(R.id.icon_feedback_close)
        TextView iconFeedbackClose;
        @BindView(R.id.rv_question_type)
        RecyclerView rvQuestionType;
        @BindView(R.id.edit_desc)
        EditText editDesc;
        @BindView(R.id.tv_sure)
        TextView tvSure;

        FeedBackViewHolder(Dialog dialog) {
            ButterKnife.bind(this, dialog);
        }
    }

    private AlertDialog feedbackDialog;
    private FeedBackViewHolder feedbackHolder;

    private void showFeedbackDialog() {
        // Both arrays are indexed by the same grid position, so their orders must match and the
        // hint array must be at least as long as the type array.
        String[] exerciseFeedback = getResources().getStringArray(R.array.arrExerciseFeedback);
        final String[] exerciseFeedbackHint = getResources().getStringArray(R.array.arrExerciseFeedbackHint);
        View contentView = LayoutInflater.from(context).inflate(R.layout.alertdialog_question_feedback, null, false);
        feedbackDialog = new MyDailogBuilder(context)
                .setCustomView(contentView, true)
                .setWidthRatio(0.84f)
                .create()
                .show();
        // Clearing this flag lets the EditText in the dialog bring up the soft keyboard.
        feedbackDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        feedbackHolder = new FeedBackViewHolder(feedbackDialog);

        feedbackHolder.rvQuestionType.setAdapter(new SimpleRvAdapter(context, R.layout.item_question_feedback_rv, exerciseFeedback));
        feedbackHolder.rvQuestionType.setLayoutManager(new GridLayoutManager(context, 3));
        feedbackHolder.rvQuestionType.addOnItemTouchListener(new ItemSelectListener(feedbackHolder.rvQuestionType) {
            @Override
            public void onItemSelected(RecyclerView.ViewHolder vh) {
                super.onItemSelected(vh);
                // position comes from ItemSelectListener: tapping the first cell gives
                // selectedType 1, and the third cell gives 3.
                selectedType = position+1;
                feedbackHolder.editDesc.setHint(exerciseFeedbackHint[position]);
            }
        });
        feedbackHolder.iconFeedbackClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                feedbackDialog.dismiss();
            }
        });
        // Reset on every open so a type chosen in an earlier dialog does not carry over.
        selectedType = -1;

        feedbackHolder.tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A type must be chosen, and the description must be longer than 10 characters; a
                // description of exactly 10 characters fails this check.
                if (selectedType >= 0 && selectedType < 6) {
                    if (feedbackHolder.editDesc.getText().toString().length() > 10) {
                        submitFeedback(questionId, selectedType);
                    } else {
                        Toast.makeText(context, "请输入问题描述，且内容不低于10个字符", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(context, "请选择问题类型", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }
}
