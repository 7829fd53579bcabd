/*
 * Runs an online quiz for the id passed as vid: questions come from the API, are rendered in a
 * bundled HTML page in a WebView, and are answered through a JavaScript bridge. A fetched question
 * is shown only once the page has loaded and the response has arrived, and whichever of the two
 * comes last calls showQuestion. The nextAction field steps the single Next button through fetch,
 * confirm-and-submit and fetch-again states, while a Stopwatch times each answer. Reaching the
 * credit total, a level-up, completion or pressing End opens a result dialog offering go-on, next,
 * share or lottery, and a second dialog posts question feedback.
 */
package com.valrira.mchelp.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrira.mchelp.R;
import com.valrira.mchelp.adapter.SimpleRvAdapter;
import com.valrira.mchelp.baseclass.BaseResponse;
import com.valrira.mchelp.bean.ExcersizeResultBean;
import com.valrira.mchelp.bean.ExerciseBean;
import com.valrira.mchelp.bean.SubmitAnswerData;
import com.valrira.mchelp.callback.HttpCallback;
import com.valrira.mchelp.net.RetrofitClient;
import com.valrira.mchelp.utils.AdUtils;
import com.valrira.mchelp.utils.CreditsDialog;
import com.valrira.mchelp.utils.DeviceInfoUtils;
import com.valrira.mchelp.utils.PrefsUtils;
import com.valrira.mchelp.utils.Stopwatch;
import com.valrira.mchelp.utils.TextHelper;
import com.valrira.mchelp.utils.dialog.MyDailogBuilder;
import com.valrira.mchelp.view.IconTextView;
import com.valrira.mchelp.view.TopBar;

import java.util.Arrays;

import retrofit2.Call;

import web.bridge.QuestionJsBridge;
import listener.ItemSelectListener;

public class ExerciseOnlineActivity extends ShareActivity {

    @BindView(R.id.tb)
    TopBar tb;
    @BindView(R.id.ivMultiple)
    ImageView ivMultiple;
    @BindView(R.id.tvMultiple)
    TextView tvMultiple;
    @BindView(R.id.rlMultiple)
    RelativeLayout rlMultiple;
    @BindView(R.id.iconTime)
    IconTextView iconTime;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.iconHard)
    IconTextView iconHard;
    @BindView(R.id.tvHard)
    TextView tvHard;
    @BindView(R.id.tvCorrectDegree)
    TextView tvCorrectDegree;
    @BindView(R.id.iconCridits)
    IconTextView iconCridits;
    @BindView(R.id.tvCredits)
    TextView tvCredits;
    @BindView(R.id.rlBuleBg)
    RelativeLayout rlBuleBg;
    @BindView(R.id.webviewExercise)
    WebView webviewExercise;
    @BindView(R.id.tvAnswerResult)
    TextView tvAnswerResult;
    @BindView(R.id.ivAnswerResult)
    ImageView ivAnswerResult;
    @BindView(R.id.rlAnswerResult)
    RelativeLayout rlAnswerResult;
    @BindView(R.id.btnNext)
    Button btnNext;
    @BindView(R.id.iconRightrate)
    IconTextView iconRightrate;
    @BindView(R.id.btnEnd)
    Button btnEnd;
    @BindView(R.id.tvCount)
    TextView tvCount;


    /**
     * Restarted in showQuestion and read and then stopped in submitAnswer, while writing its time
     * into tvTime in the mm:ss:S pattern.
     */
    private Stopwatch timer;
    /**
     * Stays 0 until the first question is shown, then holds the id of the question on screen,
     * which is sent with each later fetch, with the submitted answer and with feedback.
     */
    private int questionId;
    /**
     * Java object exposed to the page under the name android; also used to push question content
     * and the correct answer into the page.
     */
    private QuestionJsBridge webBridge;
    /**
     * Set by onPageFinished, and checked together with exercise to decide which callback calls
     * showQuestion.
     */
    private boolean pageLoaded;
    /**
     * Null until the first successful fetch, which is why onPageFinished, showQuestion and the
     * Next handler check it.
     */
    private ExerciseBean exercise;
    private AlertDialog resultDialog;
    private FeedBackViewHolder feedbackViewHolder;
    /**
     * Replaced on every result load; the load callback and onActivityResult use the most recent
     * one.
     */
    private ResultDialogViewHolder resultViewHolder;
    private AlertDialog feedbackDialog;
    /**
     * The selected feedback category, counted from 1; -1 means none is chosen, and
     * showFeedbackDialog restores it each time the dialog opens.
     */
    private int feedbackType = -1;
    /**
     * Lottery chances taken from the result response; the lottery button is enabled only when this
     * is above zero.
     */
    private int lotteryCount;
    /**
     * The Next button's state: 0 after a question is shown (a press fetches another), 1 after the
     * page confirms an answer (a press reveals and submits), and 2 after submission (a press
     * fetches the next question).
     */
    private int nextAction;

    private int videoId;
    /**
     * The answer reported by the page's confirm callback, sent unchanged by submitAnswer.
     */
    private String selectedAnswer;
    /**
     * The from extra, forwarded only to the share dialog.
     */
    private String from;

    @Override
    public int getLayoutId() {
        return R.layout.activity_exercise_online;
    }


    @Override
    public void initView() {
        // This creates webBridge, which initData later gives a listener, so initData relies on
        // this having run first.
        initWebView();
        timer = new Stopwatch(context);
        timer.setFormat("mm:ss:S", tvTime);
    }


    @Override
    public void initListener() {
        // A share flag kept for the life of this screen; onDestroy removes the same key.
        PrefsUtils.put(this, "APP_SHARE_KEY", 4);
        //获取上个界面的参数
        Intent intent = getIntent();
        // A missing vid extra becomes 0, which is then sent as the video id in every request.
        videoId = intent.getIntExtra("vid", 0);
        from = intent.getStringExtra("from");

        // The first fetch goes out with questionId still at 0.
        initNetworkListener();
    }

    @Override
    public void initData() {

        tb.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到做题规则的页面
                Intent intent = new Intent(context, ExerciseRuleActivity.class);
                startActivity(intent);
            }
        });

        // Confirming in the page only stores the answer and arms Next; the reveal and the
        // submission wait until Next is pressed.
        webBridge.setListener(new QuestionJsBridge.QuestionListener() {
            @Override
            public void onConfirmClick(String answer) {
                selectedAnswer = answer;
                nextAction = 1;
                btnNext.setText("确定");
            }

            @Override
            public void onRecommendClick() {
            }

            @Override
            public void onFeedbackClick() {
                showFeedbackDialog();
            }
        });

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // States 0 and 2 both fetch a new question; in state 0 nothing has been submitted,
                // so the unanswered question is skipped.
                switch (nextAction) {
                    case 0:
                        initNetworkListener();
                        break;
                    case 1:
                        //根据选择的选项显示对错
                        if (exercise != null) {
                            // The correct answer is pushed to the page first, then the choice is
                            // submitted; the success path of submitAnswer uses exercise again.
                            webBridge.showResult(exercise.getQuestion().getAnswer());
                            submitAnswer();
                        }
                        break;
                    case 2:
                        initNetworkListener();
                        break;
                    default:
                        break;
                }

            }
        });

        btnEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // End loads the result at any time, without the credit, level-up or completion
                // conditions that submitAnswer checks.
                loadResult();
            }
        });
    }

    private void initWebView() {
        webBridge = new QuestionJsBridge(context, webviewExercise);

        webviewExercise.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Whichever of page load and question fetch finishes last shows the question; the
                // fetch callback makes the same check the other way round.
                pageLoaded = true;
                if (exercise != null) {
                    showQuestion();
                }
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                // The URL is lowercased before the ad check, and the lowercased URL is also what
                // the default handling receives.
                url = url.toLowerCase();
                // An ad URL gets an empty response with no mime type, encoding or data, so nothing
                // is loaded for it, while any other URL falls back to the default behaviour.
                return AdUtils.isAdUrl(context, url)
                        ? new WebResourceResponse(null, null, null)
                        : super.shouldInterceptRequest(view, url);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // The request-based overload delegates to the string one, so both entry points
                // share the same ad check.
                return shouldInterceptRequest(view, request.getUrl().toString());
            }
        });

        //改变webView的user-Agent
        String oldAgent = webviewExercise.getSettings().getUserAgentString();
        webviewExercise.getSettings().setUserAgentString(oldAgent + TextHelper.randomString(500));


        // JavaScript has to be on before loadUrl, or the page's scripts and the bridge won't run.
        webviewExercise.getSettings().setJavaScriptEnabled(true);
        webviewExercise.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        //添加JavaScript访问Android接口的方法并起名称为android
        webviewExercise.addJavascriptInterface(webBridge, "android");

        // TEXT_AUTOSIZING exists only from API 19 (KitKat), so older devices use NORMAL.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webviewExercise.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            webviewExercise.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }

        webviewExercise.setWebChromeClient(new WebChromeClient());
        // Loads the bundled page from the app's assets; onPageFinished sets pageLoaded when it
        // completes.
        webviewExercise.loadUrl("file:///android_asset/questionWeb/onlineExercise.html");

    }

    public void initNetworkListener() {

        // Asks for a question for the video, passing the current questionId and 0; the first call
        // passes questionId 0, and later calls pass the id last shown.
        apiService.getVideoQuestion(videoId, questionId, 0).enqueue(new HttpCallback<BaseResponse<ExerciseBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<ExerciseBean>> call, BaseResponse<ExerciseBean> response) {
                exercise = response.getData();
                // If the page isn't ready yet, onPageFinished shows this question instead.
                if (pageLoaded) {
                    showQuestion();
                }
            }

            @Override
            public void onError(int code, String message) {
                // Error code 40001 disables Next, so no further fetch can start from it; every
                // error is also shown as a toast.
                if (code == 40001) {
                    btnNext.setEnabled(false);
                }
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void showQuestion() {
        if (exercise != null) {
            ExerciseBean.QuestionBean bean = exercise.getQuestion();
            // Stored here so the submission, feedback and the next fetch all use this question's
            // id.
            questionId = bean.getId();
            ExerciseBean.QuestionBean.OptionsBean option = bean.getOptions();
            String[] arrIcon = getResources().getStringArray(R.array.arrIconExerciseHard);
            String[] arrHard = getResources().getStringArray(R.array.arrExerciseHard);
            String hard = bean.getHard();
            // The two string arrays work as parallel lists: the difficulty's index in
            // arrExerciseHard picks the icon at the same index in arrIconExerciseHard, so hard
            // must be one of that array's entries; for example, the third difficulty gets the
            // third icon.
            String icon = arrIcon[Arrays.asList(arrHard).indexOf(hard)];
            iconHard.setText(icon);
            tvHard.setText(hard);
            // Shows answered credits over total credits; 20 answered of 100 reads 20/100.
            tvCredits.setText(exercise.getAnswered_credits() + "/" + exercise.getTotal_credits());

            //starts stopwatch
            timer.restart();
            tvCorrectDegree.setText("正确率" + exercise.getCorrect_rate() + "%");

            String question = bean.getQuestion();
            String a = option.getA();
            String b = option.getB();
            String c = option.getC();
            String d = option.getD();
            String analysis = bean.getDescription();
            //调用JS方法填充选项内容
            webBridge.setContent(question, a, b, c, d, analysis);

            tvCount.setText(exercise.getCurrent() + "/" + exercise.getTotal());
            //改变下一步的后续操作
            nextAction = 0;
            // The label matches state 0: a press now skips to another question.
            btnNext.setText("下一题");
        }
    }

    public void submitAnswer() {
        // The progress dialog stays until either callback hides it.
        showMessageDialog("正在提交...");
        //需要做题用时，将毫秒转为秒
        int timeSec = (int) (timer.getElapsed() / 1000);
        Log.e("TAG", "timeSec" + timeSec);
        // The elapsed time is read before stopping; integer division truncates, so 12750 ms
        // becomes 12 seconds.
        timer.stop();
        apiService.postSubmitAnswer(questionId, selectedAnswer, timeSec).enqueue(new HttpCallback<BaseResponse<SubmitAnswerData>>() {
            @Override
            public void onSuccess(Call<BaseResponse<SubmitAnswerData>> call, BaseResponse<SubmitAnswerData> response) {
                // Result code 5018 is set on every successful submission.
                setResult(5018);
                hideMessageDialog();
                SubmitAnswerData submitAnswerData = response.getData();
                int credits = submitAnswerData.getCredits();
                int levelup = submitAnswerData.getLevel_up();
                int complete = submitAnswerData.getComplete();
                int istrue = submitAnswerData.getIstrue();
                int multiple = submitAnswerData.getMultiple();
                String correct_rate = submitAnswerData.getCorrect_rate();

                tvCorrectDegree.setText("准确率" + correct_rate + "%");

                // Earned credits are added locally rather than fetched again; 40 answered plus 10
                // earned makes 50, and with a total of 50 the result is loaded below.
                exercise.setAnswered_credits(exercise.getAnswered_credits() + credits);
                //判断当前答对的题目是否达标
                int current = exercise.getAnswered_credits();
                int total = exercise.getTotal_credits();
                //达标或者是晋级，当前的考试成绩
                if (current == total || levelup == 1 || complete == 1) {
                    // Any one of the three conditions is enough; the result is fetched
                    // asynchronously while the rest of this callback still runs.
                    loadResult();
                }
                //显示正确/错误的图标
                rlAnswerResult.setVisibility(View.VISIBLE);

                // Any positive istrue counts as correct and picks the happy image and text, while
                // zero or below picks the sad ones.
                imageLoader.loadResourceImage(istrue > 0 ? R.drawable.answer_result_happy : R.drawable.answer_result_cry, ivAnswerResult);
                tvAnswerResult.setText(istrue > 0 ? "恭喜你~回答正确" : "啊哦~回答错了哟");

                // Hides the overlay after 700 ms on the thread that created this Handler.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rlAnswerResult.setVisibility(View.GONE);
                    }
                }, 700);
                // State 2: Next now fetches the following question.
                nextAction = 2;
                btnNext.setText("下一题");

                // The credits dialog and label update only on a correct answer, though answered
                // credits were already increased above for any result.
                if (istrue > 0) {
                    CreditsDialog.showCreditsDialog(context, credits, multiple);
                    tvCredits.setText(current + "/" + total);
                }
            }

            @Override
            public void onError(int code, String message) {
                // On failure nextAction stays 1, so pressing Next reveals and submits again.
                hideMessageDialog();
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        });
    }


    private void loadResult() {
        apiService.getExcersizeResult(videoId).enqueue(new HttpCallback<BaseResponse<ExcersizeResultBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<ExcersizeResultBean>> call, BaseResponse<ExcersizeResultBean> response) {
                final ExcersizeResultBean excersizeResultBean = response.getData();
                lotteryCount = excersizeResultBean.getIslottery();
                // The dialog is created first, because the lines below write into
                // resultViewHolder, which showResultDialog assigns.
                showResultDialog(excersizeResultBean.getComplete());
                String beat = excersizeResultBean.getDefeat() + "%";
                // With a defeat value of 85, beat is 85% and the sentence has six leading
                // characters, so the span below covers indices 6 to 9.
                String str = "你击败了全球" + beat + "的人";
                //设置文字中指定颜色的内容
                int start = str.indexOf(beat);
                int end = start + beat.length();

                SpannableStringBuilder builder = new SpannableStringBuilder(str);
                // With SPAN_INCLUSIVE_EXCLUSIVE, text inserted at the span's start takes the
                // colour and text inserted at its end does not.
                builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.theme_orange)), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                resultViewHolder.tvBeat.setText(builder);
                resultViewHolder.tvCridits.setText(excersizeResultBean.getCredits());
                resultViewHolder.tvRightrate.setText(excersizeResultBean.getCorrect_rate() + "%");
                int imageRes[] = new int[]{
                        R.drawable.exercise_result0,
                        R.drawable.exercise_result1,
                        R.drawable.exercise_result2,
                        R.drawable.exercise_result3,
                        R.drawable.exercise_result4
                };

                // getEx is used as a direct index, so it must be 0 to 4 to match the five images;
                // a fixed colour is passed along with it.
                imageLoader.loadResourceCircleImage(imageRes[excersizeResultBean.getEx()], resultViewHolder.imageStatus, Color.parseColor("#ffccd7e1"));

                // Share passes the full result bean and the from extra to
                // showQuestionResultDialog.
                resultViewHolder.btnShare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showQuestionResultDialog(context, false, excersizeResultBean, from);
                    }
                });

            }

            @Override
            public void onError(int code, String message) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    //反馈提交
    private void submitFeedback(int questionId, int mtype) {
        // Device information goes after the user's text and a source line, so the length check in
        // the dialog counts only what the user typed.
        String configmsg = DeviceInfoUtils.getDeviceInfo(this);
        String content = feedbackViewHolder.editDesc.getText().toString()
                + "\n" + " 来源:android " + "\n" + configmsg;
        // The parameter questionId shadows the field; the only caller passes the field, the
        // question on screen.
        RetrofitClient.getAPIService().postExcerciseFeedback(questionId, mtype, 3, content).enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                Toast.makeText(context, "问题已提交成功，我们会尽快核查解决，谢谢您的帮助与支持", Toast.LENGTH_SHORT).show();
                // Only success closes the dialog; on error it stays open with the typed text, so
                // the user can send again.
                feedbackDialog.dismiss();
            }

            @Override
            public void onError(int code, String message) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Views of the result dialog, bound again each time showResultDialog builds a new dialog.
     */
    static class ResultDialogViewHolder {
        @BindView(R.id.image_status)
        ImageView imageStatus;
        @BindView(R.id.tv_beat)
        TextView tvBeat;
        @BindView(R.id.tv_cridits)
        TextView tvCridits;
        @BindView(R.id.tv_rightrate)
        TextView tvRightrate;
        @BindView(R.id.ll_content)
        LinearLayout llContent;
        @BindView(R.id.btn_go_on)
        Button btnGoOn;
        @BindView(R.id.btn_share)
        Button btnShare;
        @BindView(R.id.btn_next)
        Button btnNext;
        @BindView(R.id.btn_lottery)
        Button btnLottery;
        @BindView(R.id.itv_cancel)
        IconTextView ivCancel;

        /**
         * Only called after the dialog has been shown, so its content views can be found.
         */
        ResultDialogViewHolder(Dialog dialog) {
            ButterKnife.bind(this, dialog);
        }
    }

    private void showResultDialog(int complete) {
        // Inflated with a null parent; the builder then makes the dialog at a 0.84 width ratio and
        // shows it before the holder is bound.
        View dialogView = LayoutInflater.from(context).inflate(R.layout.alertdialog_exercise_result, null, false);
        resultDialog = new MyDailogBuilder(context, R.style.dialog_common)
                .setCustomView(dialogView, true)
                .setWidthRatio(0.84f)
                .create()
                .show();

        resultViewHolder = new ResultDialogViewHolder(resultDialog);

        // When complete is 1, Go On is disabled and back presses can't dismiss the dialog, which
        // leaves Next, lottery or the cancel icon as exits.
        boolean canCancel = complete != 1;

        resultViewHolder.btnGoOn.setEnabled(canCancel);
        resultDialog.setCancelable(canCancel);

        // Equivalent to lotteryCount > 0.
        resultViewHolder.btnLottery.setEnabled(lotteryCount <= 0 ? false : true);

        resultViewHolder.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets result 5019, returning the launching intent as data, then closes this
                // screen.
                setResult(5019, getIntent());
                finish();
            }
        });
        resultViewHolder.btnLottery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到抽奖页面，并传参
                Intent intent = new Intent(context, LotteryActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("hasLotteryCount", lotteryCount);
                // The video id goes out as a string under vid, unlike the int vid this screen
                // received.
                bundle.putString("vid", videoId + "");
                intent.putExtras(bundle);
                //对跳转回来的界面做一个接受操作
                startActivityForResult(intent, 5009);
            }
        });
        resultViewHolder.btnGoOn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resultDialog.dismiss();
            }
        });

        resultViewHolder.ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resultDialog.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            //抽奖界面返回
            case 5009:
                // Any return from the lottery screen, whatever its result code, disables the
                // lottery button; resultViewHolder is set, because the lottery is reachable only
                // from the result dialog.
                resultViewHolder.btnLottery.setEnabled(false);
                break;
            default:
                break;
        }

    }


    static class FeedBackViewHolder {
        @BindView(R.id.icon_feedback_close)
        TextView iconFeedbackClose;
        @BindView(R.id.rv_question_type)
        RecyclerView rvQuestionType;
        @BindView(R.id.edit_desc)
        EditText editDesc;
        @BindView(R.id.tv_sure)
        TextView tvSure;

        /**
         * Bound right after the feedback dialog is shown, so its views already exist.
         */
        FeedBackViewHolder(Dialog dialog) {
            ButterKnife.bind(this, dialog);
        }
    }

    private void showFeedbackDialog() {
        // The two arrays are parallel: a tapped grid position selects both the type and the hint
        // text at that index.
        final String arrFeedback[] = getResources().getStringArray(R.array.arrExerciseFeedback);
        final String arrHint[] = getResources().getStringArray(R.array.arrExerciseFeedbackHint);

        View dialogView = LayoutInflater.from(context).inflate(R.layout.alertdialog_question_feedback, null, false);
        feedbackDialog = new MyDailogBuilder(context)
                .setCustomView(dialogView, true)
                .setWidthRatio(0.84f)
                .create()
                .show();

        // Clearing FLAG_ALT_FOCUSABLE_IM lets the soft keyboard appear for the description field
        // in this dialog.
        feedbackDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        feedbackViewHolder = new FeedBackViewHolder(feedbackDialog);


        feedbackViewHolder.rvQuestionType.setAdapter(new SimpleRvAdapter(context, R.layout.item_question_feedback_rv, arrFeedback));
        // A three-column grid in array order, so a grid position equals an array index.
        feedbackViewHolder.rvQuestionType.setLayoutManager(new GridLayoutManager(context, 3));
        feedbackViewHolder.rvQuestionType.addOnItemTouchListener(new ItemSelectListener(feedbackViewHolder.rvQuestionType) {
            @Override
            public void onItemSelected(RecyclerView.ViewHolder holder) {
                super.onItemSelected(holder);
                // Types count from 1: tapping the first cell, position 0, sends type 1 and shows
                // the first hint.
                feedbackType = position + 1;
                feedbackViewHolder.editDesc.setHint(arrHint[position]);
            }
        });

        feedbackViewHolder.iconFeedbackClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                feedbackDialog.dismiss();
            }
        });

        // Reset on each open, so a choice from an earlier dialog is never reused.
        feedbackType = -1;
        feedbackViewHolder.tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only values 0 to 5 pass; -1 means nothing was chosen.
                if (feedbackType < 0 || feedbackType >= 6) {
                    Toast.makeText(context, "请选择问题类型", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The description needs more than 10 characters of raw text, spaces included: 10
                // is rejected and 11 is accepted.
                if (feedbackViewHolder.editDesc.getText().toString().length() > 10) {
                    submitFeedback(questionId, feedbackType);
                } else {
                    Toast.makeText(context, "请输入问题描述，且内容不低于10个字符", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the share key stored in initListener, so it doesn't outlive this screen.
        PrefsUtils.remove(this, "APP_SHARE_KEY");
    }
}
