/*
 * Shows exercise questions one at a time in a WebView that loads a local HTML page, with each
 * question's right and wrong counts and completion time in the header. Questions come from the
 * server a page at a time, filtered by history entry, result and time span. Once the page has
 * loaded, loadQuestions fetches page one. The Next button fetches another page when the index
 * reaches the end of what is held; Last only moves back. Three popups, each built on first tap,
 * change the filters, and each resets the shared paging state (questions, questionIndex,
 * pageNumber, loadedPageCount) before reloading. WebViewBridge pushes question text into the page
 * through JavaScript calls and hands the page's button events to messageHandler on the main
 * thread.
 */
package com.valrira.mchelp.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.mchelp.R;
import com.valrira.mchelp.activity.VideoDetailActivity;
import com.valrira.mchelp.adapter.QuestionHistoryAdapter;
import com.valrira.mchelp.adapter.SelectableRecyclerAdapter;
import com.valrira.mchelp.adapter.TimeChooseAdapter2;
import com.valrira.mchelp.baseclass.BaseFragment;
import com.valrira.mchelp.baseclass.BaseResponse;
import com.valrira.mchelp.bean.LookQuestionBean;
import com.valrira.mchelp.bean.QuestionHistoryCountBean;
import com.valrira.mchelp.callback.HttpCallback;
import com.valrira.mchelp.utils.JsStringEscaper;
import com.valrira.mchelp.utils.dialog.LoadingDialogBuilder;
import com.valrira.mchelp.view.IconTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class DoExerciseFragment extends BaseFragment {
    @BindView(R.id.icon_exercise_range)
    IconTextView iconExerciseRange;
    @BindView(R.id.tv_exercise_range)
    TextView tvExerciseRange;
    @BindView(R.id.icon_exercise_result)
    IconTextView iconExerciseResult;
    @BindView(R.id.tv_exercise_result)
    TextView tvExerciseResult;
    @BindView(R.id.icon_exercise_time)
    IconTextView iconExerciseTime;
    @BindView(R.id.tv_exercise_time)
    TextView tvExerciseTime;
    @BindView(R.id.view_divider1)
    View viewDivider1;
    @BindView(R.id.view_divider2)
    View viewDivider2;
    @BindView(R.id.view_divider3)
    View viewDivider3;
    @BindView(R.id.layout_exercise_range)
    RelativeLayout layoutExerciseRange;
    @BindView(R.id.layout_exercise_result)
    RelativeLayout layoutExerciseResult;
    @BindView(R.id.layout_exercise_time)
    RelativeLayout layoutExerciseTime;
    @BindView(R.id.tv_exercise_progress)
    TextView tvExerciseProgress;
    @BindView(R.id.tv_exercise_info)
    TextView tvExerciseInfo;
    @BindView(R.id.tv_video_title)
    TextView tvVideoTitle;
    @BindView(R.id.layout_range_chose)
    LinearLayout layoutRangeChose;
    @BindView(R.id.btn_last)
    Button btnLast;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.layout_button)
    RelativeLayout layoutButton;
    @BindView(R.id.view_divider4)
    View viewDivider4;
    @BindView(R.id.webview_content)
    WebView webviewContent;
    @BindView(R.id.tv_blank)
    TextView tvBlank;
    @BindView(R.id.layout_blank)
    FrameLayout layoutBlank;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    private WebViewBridge jsBridge;
    /**
     * Sent as-is to getLookQuestionData; the empty string means no time filter, and the time popup
     * sets values such as "1 day" or "3 month".
     */
    private String timeRange = "";
    /**
     * The result popup maps its position 0 to -1, position 1 to 1 and position 2 to 0.
     */
    private int resultFilter = -1;//-1,全部；0，错误；1，正确
    /**
     * Stays -1 until an entry is picked in the range popup, and is then sent with every question
     * request.
     */
    private int historyId = -1;
    /**
     * The page requested by the next loadQuestions call; it is pre-incremented by the Next button
     * and rolled back by onError.
     */
    private int pageNumber = 1;//初始加载第一页
    private int pageSize = 10;//默认每页显示10条数据
    /**
     * Set only from the server's count on a first-page load, or to 0 when that load is empty; Next
     * uses it as the upper bound of questionIndex.
     */
    private int totalCount = 0;//用于记录每次加载题集的数目
    /**
     * Index into questions for the question on screen; the message handler also reads it to know
     * which question's answer or video to use.
     */
    private int questionIndex = 0;//题集中单个题目的下标

    /**
     * Starts at 0 even though page one is loaded, and rises by one for each extra page requested,
     * so at index 10 with pageSize 10 the check 0 <= 1 allows fetching page two.
     */
    private int loadedPageCount = 0;//已经加载的页数
    private int subject;
    /**
     * Accumulates every page fetched under the current filters; filter changes empty it before
     * reloading.
     */
    private List<LookQuestionBean.QuestionsBean> questions;
    /**
     * Order matters: the result popup's click handler turns positions 0, 1 and 2 into resultFilter
     * values by position, not by text.
     */
    private String[] resultOptions = {"全部", "正确", "错误"};
    /**
     * Positions here line up with the timeRange strings chosen in showTimePopup's click handler,
     * position 0 meaning no time filter.
     */
    private String[] timeOptions = {"全部", "今天", "三天内", "七天内", "一个月内", "三个月内"};

    public AlertDialog loadingDialog;
    private RecyclerView rangeRecycler, resultRecycler, timeRecycler;
    private QuestionHistoryAdapter historyAdapter;
    private SelectableRecyclerAdapter resultAdapter;
    private TimeChooseAdapter2 timeAdapter;
    private PopupWindow rangePopup, resultPopup, timePopup;

    /**
     * Shared with historyAdapter; loadHistoryCounts appends the server's entries to this list.
     */
    private List<QuestionHistoryCountBean> historyCounts = new ArrayList<>();
    private List<Map<String, String>> resultItems = new ArrayList<>();
    private List<Map<String, String>> timeItems = new ArrayList<>();

    //应用于Handler的常量
    private final int MSG_REVISE = 1;
    /**
     * Posted by paintComplete after the page finishes drawing a question.
     */
    private final int MSG_SCROLL_TOP = 2;
    /**
     * Posted by confirmClick; the handler answers it by sending the stored true answer back to the
     * page.
     */
    private final int MSG_SHOW_RESULT = 3;

    //用于执行接收到来自JavaScript的消息
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Runs on the thread that created the handler, the fragment's UI thread, so bridge
            // calls arriving from JavaScript can start activities and scroll views here. The index
            // checks skip the action when no question is held, for example after an empty load.
            switch (msg.what) {
                case MSG_REVISE://跳转至课堂视频
                    if (questionIndex < questions.size()) {
                        Intent intent = new Intent(context, VideoDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("cid", questions.get(questionIndex).getCid());
                        bundle.putString("vid", questions.get(questionIndex).getVid());
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                    break;
                case MSG_SHOW_RESULT://展示正确答案
                    if (questionIndex < questions.size()) {
                        // Uses the stored true answer for the current question; the answer string
                        // from the page is attached to the message but not read here.
                        jsBridge.showResult(questions.get(questionIndex).getTrue_answer());
                    }
                    break;
                case MSG_SCROLL_TOP:
                    // Puts a newly drawn question at the top of the scroll view rather than
                    // leaving the previous scroll offset.
                    scrollView.scrollTo(0, 0);
                    break;
            }
        }
    };

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_lookexercise, container, false);
    }

    @Override
    public void initView(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Lets desktop developer tools inspect the page on KITKAT and later; the static setter
            // is not available before that version.
            webviewContent.setWebContentsDebuggingEnabled(true);
        }
        jsBridge = new WebViewBridge(getActivity());
        // JavaScript must be on for the bridge calls in both directions and for the
        // setContent/showResult functions the page defines.
        webviewContent.getSettings().setJavaScriptEnabled(true);
        webviewContent.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webviewContent.addJavascriptInterface(jsBridge, "android");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // TEXT_AUTOSIZING is only used from KITKAT on; older versions fall back to NORMAL
            // layout.
            webviewContent.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            webviewContent.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }
        webviewContent.setWebChromeClient(new WebChromeClient());
        // Loading this page triggers onPageFinished, which starts the first question request.
        webviewContent.loadUrl("file:///android_asset/questionWeb/doExercise.html");
    }

    @Override
    public void initData() {
        // Requires the fragment to be created with a "subject" argument; without arguments
        // getArguments() returns null and this line throws.
        subject = getArguments().getInt("subject");
        questions = new ArrayList<>();
    }

    @Override
    public void initListener() {
        // Questions are requested only after the page finishes loading, so the page's setContent
        // function exists when the first question is pushed into it.
        webviewContent.setWebViewClient(new WebViewClient() {//当webView加载完毕后获取题目集合
            @Override
            public void onPageFinished(WebView view, String url) {
                loadQuestions(true);
            }
        });
        webviewContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Consuming the long press keeps the WebView from starting its own long-press
                // handling, such as text selection.
                return true;//此处的true为消费事件，不执行默认长按事件
            }
        });

        layoutExerciseRange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is built only on the first tap; later taps toggle it. Because
                // showRangePopup runs once, history counts are fetched once and the option lists
                // are filled once.
                if (rangePopup != null) {
                    if (rangePopup.isShowing()) {
                        rangePopup.dismiss();
                    } else {
                        rangePopup.showAsDropDown(viewDivider4);
                    }
                } else {
                    showRangePopup();
                    rangePopup.showAsDropDown(viewDivider4);
                }
            }
        });
        layoutExerciseResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (resultPopup != null) {
                    if (resultPopup.isShowing()) {
                        resultPopup.dismiss();
                    } else {
                        resultPopup.showAsDropDown(viewDivider4);
                    }
                } else {
                    showResultPopup();
                    resultPopup.showAsDropDown(viewDivider4);
                }
            }
        });
        layoutExerciseTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (timePopup != null) {
                    if (timePopup.isShowing()) {
                        timePopup.dismiss();
                    } else {
                        timePopup.showAsDropDown(viewDivider4);
                    }
                } else {
                    showTimePopup();
                    timePopup.showAsDropDown(viewDivider4);
                }
            }
        });
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                questionIndex++;//下标变化
                if (questionIndex <= totalCount - 1) {//通用条件
                    // A new page is needed only when the index lands on a page boundary and equals
                    // the number of questions held. Example with pageSize 10, totalCount 25 and 10
                    // held: moving from 9 to 10 gives 10 % 10 == 0 and 10 == 10, so page 2 is
                    // requested and showQuestion runs in its success callback.
                    if (questionIndex % pageSize == 0 &&
                            questionIndex == questions.size()) {//达到边界需要加载下一页数据
                        // Disabled so repeated taps cannot raise questionIndex while a page is
                        // loading; loadQuestions re-enables it when the request finishes either
                        // way.
                        btnNext.setEnabled(false);
                        // Going back and forward over a loaded boundary skips this branch because
                        // questions.size() has already grown, for example 20 held at index 10.
                        if (loadedPageCount <= questionIndex / pageSize) {//若当前题目的下标落在新一页的边界上，且该页尚未加载
                            pageNumber++;//预先需要更新到的pageNumber(题目集通过pageNumber和pageSize确定，
                            // pageSize一旦确定就不再变化)
                            loadQuestions(false);
                            loadedPageCount++;
                        }
                    } else {
                        showQuestion();
                    }
                } else if (questionIndex == totalCount - 1) {//已经到达边界，不能再延伸
                    showQuestion();
                } else {
                    // Reached with no questions loaded (totalCount 0, index 1) or when stepping
                    // past the last question; the index is put back before the toast.
                    questionIndex--;//恢复原来的合法值
                    Toast.makeText(getActivity(), "当前已是最后一题", Toast.LENGTH_SHORT).show();
                }
            }

        });
        btnLast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                questionIndex--;//下标-1
                if (questionIndex >= 0) {
                    showQuestion();
                } else {
                    // Undoes the decrement when moving back from the first question, so the index
                    // never goes below 0.
                    questionIndex++;
                    Toast.makeText(getActivity(), "当前已是第一题", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    //让WebView显示当前题目
    private void showQuestion() {
        // Requires questionIndex to be within questions; callers check the bounds or call it after
        // the page holding the index has loaded.
        LookQuestionBean.QuestionsBean theQuestion = questions.get(questionIndex);
        LookQuestionBean.QuestionsBean.OptionsBean options = theQuestion.getOptions();
        jsBridge.setContent(theQuestion.getQuestion(), options.getA(), options.getB(), options.getC(), options.getD(),
                theQuestion.getDescription());
        tvVideoTitle.setText(theQuestion.getTitle());
        //更新进度条
        tvExerciseProgress.setText((questionIndex + 1) + "/" + totalCount);
        tvExerciseInfo.setText("做对" + theQuestion.getRights() + "次  做错" + theQuestion.getWrongs() + "次  习题完成时间:" + theQuestion.getTime());
    }

    //历史记录的选择器
    private void showRangePopup() {
        // Builds the history-range popup once; the caller shows it, and later taps reuse the same
        // popup.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.popupwindow_courseversions, null);
        rangeRecycler = (RecyclerView) view.findViewById(R.id.recyclerView_courseversion);
        rangePopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background drawable is set so the focusable popup can be dismissed by touches outside
        // it.
        rangePopup.setBackgroundDrawable(new BitmapDrawable());

        // The layout's blank area below the list acts as a close control.
        view.findViewById(R.id.view_window_blank).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rangePopup.dismiss();
            }
        });
        rangeRecycler.setHasFixedSize(true);
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        rangeRecycler.setLayoutManager(manager);

        historyAdapter = new QuestionHistoryAdapter(getActivity(), historyCounts, rangeRecycler);
        rangeRecycler.setAdapter(historyAdapter);
        historyAdapter.setOnItemClickListener(new QuestionHistoryAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                historyAdapter.setSelectedPosition(position);
                // Picking an entry changes historyId and resets paging state to page one before
                // reloading, so the first item of the new list is shown at index 0.
                historyId = historyCounts.get(position).getId();
                //更新数据
                questions.removeAll(questions);
                questionIndex = 0;
                loadedPageCount = 0;
                pageNumber = 1;
                loadQuestions(true);
                rangePopup.dismiss();
            }

            @Override
            public boolean onItemLongClick(View view, int position) {
                return false;
            }
        });
        // The adapter starts empty and is filled when this request returns.
        loadHistoryCounts();
    }

    //"正确与错误"选择器
    private void showResultPopup() {
        // Built once, like the range popup; the option list is filled here and the first option,
        // meaning no result filter, starts selected.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.popupwindow_courseversions, null);
        resultRecycler = (RecyclerView) view.findViewById(R.id.recyclerView_courseversion);
        resultPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        resultPopup.setBackgroundDrawable(new BitmapDrawable());

        view.findViewById(R.id.view_window_blank).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resultPopup.dismiss();
            }
        });

        resultRecycler.setHasFixedSize(true);
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        resultRecycler.setLayoutManager(manager);

        //准备数据
        for (int i = 0; i < resultOptions.length; i++) {
            Map<String, String> map = new HashMap<>();
            map.put("resultchoose", resultOptions[i]);
            resultItems.add(map);
        }
        //设置Adapter
        resultAdapter = new SelectableRecyclerAdapter(getActivity(), resultItems, resultRecycler);
        resultRecycler.setAdapter(resultAdapter);
        resultAdapter.setSelectedPosition(0);
        resultAdapter.setOnItemListener(new SelectableRecyclerAdapter.OnItemLongClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                resultAdapter.setSelectedPosition(position);
                // Maps the selection to resultFilter by position: 0 gives -1, 1 gives 1, and 2
                // gives 0.
                if (position == 0) {
                    resultFilter = -1;
                } else if (position == 1) {
                    resultFilter = 1;
                } else if (position == 2) {
                    resultFilter = 0;
                }
                //更新数据
                questions.removeAll(questions);
                pageNumber = 1;
                questionIndex = 0;
                loadedPageCount = 0;
                loadQuestions(true);
                resultPopup.dismiss();
            }

            @Override
            public boolean onItemLongClick(View view, int position) {
                return false;
            }
        });
    }

    //时间筛选器
    private void showTimePopup() {
        // Built once; each time option is wrapped in a map under "timechoose", and position 0,
        // meaning no time filter, starts selected.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.popupwindow_courseversions, null);
        timeRecycler = (RecyclerView) view.findViewById(R.id.recyclerView_courseversion);
        timePopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        timePopup.setBackgroundDrawable(new BitmapDrawable());

        view.findViewById(R.id.view_window_blank).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timePopup.dismiss();
            }
        });

        timeRecycler.setHasFixedSize(true);
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        timeRecycler.setLayoutManager(manager);

        //准备数据
        for (int i = 0; i < timeOptions.length; i++) {
            Map<String, String> map = new HashMap<>();
            map.put("timechoose", timeOptions[i]);
            timeItems.add(map);
        }
        //设置Adapter
        timeAdapter = new TimeChooseAdapter2(getActivity(), timeItems, timeRecycler);
        timeRecycler.setAdapter(timeAdapter);
        timeAdapter.setSelectedPosition(0);
        timeAdapter.setOnItemClickListener(new TimeChooseAdapter2.ItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                timeAdapter.setSelectedPosition(position);
                // Turns the position into the time string the server receives; for example,
                // position 3 sends "7 day", and position 0 clears the filter with an empty string.
                if (position == 0) {
                    timeRange = "";
                } else if (position == 1) {
                    timeRange = "1 day";
                } else if (position == 2) {
                    timeRange = "3 day";
                } else if (position == 3) {
                    timeRange = "7 day";
                } else if (position == 4) {
                    timeRange = "1 month";
                } else if (position == 5) {
                    timeRange = "3 month";
                }
                //更新数据
                questions.removeAll(questions);
                pageNumber = 1;
                questionIndex = 0;
                loadedPageCount = 0;
                loadQuestions(true);
                timePopup.dismiss();
            }

            @Override
            public boolean onItemLongClick(View view, int position) {
                return false;
            }
        });
    }

    //加载历史记录的分类数目(大项目中的小项目)
    private void loadHistoryCounts() {
        // Fetches the history entries for the current subject and adds them to historyCounts; an
        // empty or null result leaves the list and adapter unchanged.
        apiService.getQuestionHistoryCount(subject)
                .enqueue(new HttpCallback<BaseResponse<List<QuestionHistoryCountBean>>>() {
                    @Override
                    public void onSuccess(Call<BaseResponse<List<QuestionHistoryCountBean>>> call, BaseResponse<List<QuestionHistoryCountBean>> response) {
                        List<QuestionHistoryCountBean> counts = response.getData();
                        if (counts != null && counts.size() != 0) {
                            historyCounts.addAll(counts);
                            // The adapter is refreshed with the shared list, and its first entry
                            // is marked as selected.
                            historyAdapter.replaceAll2(historyCounts);
                            historyAdapter.setSelectedPosition(0);//默认显示第一个
                        }
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    //加载题目
    private void loadQuestions(final boolean isFirstPage) {
        // Next stays disabled until the request returns, whichever way it ends, and the loading
        // dialog covers the wait.
        btnNext.setEnabled(false);
        showLoading("正在加载中...");
        // Sends all current filters with pageNumber and pageSize, so callers must set pageNumber
        // and reset the other state before calling.
        apiService.getLookQuestionData(subject, timeRange, resultFilter, historyId,
                pageNumber, pageSize).enqueue(new HttpCallback<BaseResponse<LookQuestionBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<LookQuestionBean>> call, BaseResponse<LookQuestionBean> response) {
                LookQuestionBean questionPage = response.getData();
                if (questionPage != null) {
                    List<LookQuestionBean.QuestionsBean> oldQuestions = questionPage.getQuestions();
                    if (oldQuestions != null && oldQuestions.size() != 0) {
                        questions.addAll(oldQuestions);
                        // On a first page the total and header come from the response, and the
                        // question at index 0 is drawn; callers reset questionIndex to 0 first, so
                        // header and content agree.
                        if (isFirstPage) {//隐藏空白提示图片
                            layoutBlank.setVisibility(View.GONE);
                            // totalCount is taken only from first-page responses; later pages add
                            // questions but leave the total alone.
                            totalCount = questionPage.getCount();
                            //更新顶部信息
                            LookQuestionBean.QuestionsBean theQuestion = questions.get(0);
                            tvVideoTitle.setText(theQuestion.getTitle());
                            tvExerciseProgress.setText((questionIndex + 1) + "/" + totalCount);
                            tvExerciseInfo.setText("做对" + theQuestion.getRights() + "次  做错" + theQuestion.getWrongs() + "次  习题完成时间:" + theQuestion.getTime());
                            jsBridge.setContent(theQuestion.getQuestion(), theQuestion.getOptions().getA(), theQuestion.getOptions().getB(),
                                    theQuestion.getOptions().getC(), theQuestion.getOptions().getD(), theQuestion.getDescription());
                        } else {
                            // For later pages the index already points into the page just added,
                            // so the shared display path is used.
                            showQuestion();
                        }
                    } else {
                        // An empty first page shows the blank layout and sets totalCount to 0, so
                        // Next only shows the last-question toast; an empty later page changes
                        // neither.
                        if (isFirstPage) {
                            layoutBlank.setVisibility(View.VISIBLE);//显示空白提示图片
                            totalCount = 0;
                        }
                    }
                } else {
                    if (isFirstPage) {
                        layoutBlank.setVisibility(View.VISIBLE);//显示空白提示图片
                        totalCount = 0;
                    }
                }
                btnNext.setEnabled(true);
                hideLoading();
            }

            @Override
            public void onError(int code, String errorMsg) {
                //还原之前游标的记录
                if (loadedPageCount != 0) {
                    loadedPageCount--;
                }
                if (pageNumber != 1) {
                    pageNumber--;
                }
                if (questionIndex != 0) {
                    questionIndex--;
                }
                hideLoading();
                btnNext.setEnabled(true);
                Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    //显示加载进度条
    @Override
    public void showLoading(String msg) {
        // Any dialog still open is closed first, so only the newest one is kept in loadingDialog.
        hideLoading();
        loadingDialog = new LoadingDialogBuilder(getActivity())
                .createLoading()
                .showLoading(msg);
    }

    //关闭加载进度条
    @Override
    public void hideLoading() {
        // Dismisses only while the fragment is neither detached nor being removed.
        if (loadingDialog != null && loadingDialog.isShowing() && !isDetached() && !isRemoving()) {
            loadingDialog.dismiss();
        }
    }

    //JavaScript可调用的接口类
    private class WebViewBridge {
        /**
         * Stored from the constructor argument, the hosting activity passed in initView.
         */
        Context context;

        WebViewBridge(Context c) {
            context = c;
        }

        //改变WebView的显示
        @JavascriptInterface
        public void setContent(final String question, final String a, final String b, final String c, final String d,
                               final String description) {
            // Calls the page's setContent function with six single-quoted string arguments, each
            // run through JsStringEscaper first. The call is posted to the WebView because loadUrl
            // has to run on the UI thread, and this method can also be reached from JavaScript.
            webviewContent.post(new Runnable() {
                public void run() {
                    webviewContent.loadUrl("javascript: setContent('" +
                            JsStringEscaper.escape(question, true) + "','" +
                            JsStringEscaper.escape(a, true) + "','" +
                            JsStringEscaper.escape(b, true) + "','" +
                            JsStringEscaper.escape(c, true) + "','" +
                            JsStringEscaper.escape(d, true) + "','" +
                            JsStringEscaper.escape(description, true) + "')");
                }
            });
        }

        //用于显示正确答案
        @JavascriptInterface
        public void showResult(final String result) {
            // Passes one escaped string to the page's showResult function; it is posted to the
            // WebView for the same threading reason as setContent.
            webviewContent.post(new Runnable() {
                public void run() {
                    webviewContent.loadUrl("javascript: showResult('" + JsStringEscaper.escape(result, true) + "')");
                }
            });
        }

        //JS代码完成绘制后通知滚动至顶部
        @JavascriptInterface
        public void paintComplete() {
            // Called by the page when it has drawn a question; it only posts a message because
            // JavaScript interface calls do not arrive on the UI thread, where the scroll must
            // happen.
            Message completeMsg = new Message();
            completeMsg.what = MSG_SCROLL_TOP;
            messageHandler.sendMessage(completeMsg);
        }

        //复习按钮，跳转至课堂视频
        @JavascriptInterface
        public void reviseClick() {
            // The page's review button ends here; the handler opens VideoDetailActivity with the
            // current question's cid and vid.
            Message reviseMessage = new Message();
            reviseMessage.what = MSG_REVISE;
            messageHandler.sendMessage(reviseMessage);

        }

        //确定按钮
        @JavascriptInterface
        public void confirmClick(String answerStr) {
            // Called by the page's confirm button with the chosen answer. The answer is logged and
            // put in the message's data, and the handler then shows the current question's true
            // answer.
            Message showMessage = new Message();
            showMessage.what = MSG_SHOW_RESULT;
            Bundle bundle = new Bundle();
            bundle.putString("answerStr", answerStr);
            Log.i("aaaanswer", answerStr);
            showMessage.setData(bundle);
            messageHandler.sendMessage(showMessage);
        }
    }


}
