/*
 * Shows the user's previously answered questions one at a time in a WebView page loaded from the
 * app's assets, with filters for answer batch, result and time range. Once the page finishes
 * loading, loadQuestions requests a page of questions from apiService using the current subject,
 * timeFilter, resultFilter, historyId, page and pageSize. It appends them to questions, and a
 * first load also renders item 0. The next and previous buttons move index through the accumulated
 * list, requesting the following page when the last question of a page is reached, and each filter
 * choice resets questions, index, page and loadedPages before reloading. Question text reaches the
 * page through JsBridge.setContent, while calls from the page come back through JsBridge and are
 * passed to handler.
 */
package com.valrira.mchelp.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.valrira.mchelp.view.IconTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class LookExerciseFragment extends BaseFragment{
    /**
     * Bound fields are package-private so that LookExerciseFragment_ViewBinding, in the same
     * package, can assign each view directly.
     */
    @BindView(R.id.tv_exercise_range)
    TextView tvExerciseRange;
    @BindView(R.id.icon_exercise_range)
    IconTextView iconExerciseRange;
    @BindView(R.id.layout_exercise_range)
    RelativeLayout layoutExerciseRange;
    @BindView(R.id.tv_exercise_result)
    TextView tvExerciseResult;
    @BindView(R.id.icon_exercise_result)
    IconTextView iconExerciseResult;
    @BindView(R.id.layout_exercise_result)
    RelativeLayout layoutExerciseResult;
    @BindView(R.id.tv_exercise_time)
    TextView tvExerciseTime;
    @BindView(R.id.icon_exercise_time)
    IconTextView iconExerciseTime;
    @BindView(R.id.layout_exercise_time)
    RelativeLayout layoutExerciseTime;
    @BindView(R.id.layout_range_chose)
    LinearLayout layoutRangeChose;

    @BindView(R.id.view_divider4)
    View viewDivider4;
    @BindView(R.id.view_divider1)
    View viewDivider1;
    @BindView(R.id.btn_last)
    Button btnLast;
    @BindView(R.id.tv_exercise_progress)
    TextView tvExerciseProgress;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.layout_button)
    RelativeLayout layoutButton;
    @BindView(R.id.tv_video_title)
    TextView tvVideoTitle;//问题对应视频的标题
    @BindView(R.id.view_divider2)
    View viewDivider2;
    @BindView(R.id.tv_exerciseInfo)
    TextView tvExerciseInfo;
    @BindView(R.id.webviewContent)
    WebView webviewContent;//内容区域，展示题目以及解析

    @BindView(R.id.view_divider3)
    View viewDivider3;

    @BindView(R.id.layout_blank)
    FrameLayout layoutBlank;

    @BindView(R.id.tv_blank)
    TextView tvBlank;

    @BindView(R.id.scrollView)
    ScrollView scrollView;

    /*存储题目信息*/
    private List<LookQuestionBean.QuestionsBean> questions;
    /**
     * Read from the "subject" argument in initData; it stays 0 when there are no arguments, and
     * Bundle.getInt also gives 0 when the key is absent.
     */
    private int subject;//科目
    /**
     * Time filter sent with every request; empty for the "all" option, otherwise one of the
     * strings set in showTimePopup, such as "3 day".
     */
    private String timeFilter = "";
    /**
     * Result filter sent with every request: -1 for all, 1 for correct and 0 for wrong, matching
     * positions 0, 1 and 2 of resultLabels.
     */
    private int resultFilter=-1;
    /**
     * Id of the answer batch picked in the range popup; requests send -1 until an item there is
     * clicked.
     */
    private int historyId=-1;
    /**
     * Page number used by the next request; starts at 1 and every filter change resets it to 1.
     */
    private int page=1;
    private int pageSize=10;
    /**
     * Question total taken from the response of a first load; while it is 0, btnNext always ends
     * in the last-question toast.
     */
    private int totalCount=0;
    /**
     * Position in questions of the question on screen; the button handlers step it back when the
     * target question has not been loaded yet.
     */
    private int index=0;//默认从索引为0的题目开始
    /**
     * Counts the follow-up pages btnNext has already requested; comparing it with index / pageSize
     * stops a page from being requested twice when the user returns to the end of a page.
     */
    private int loadedPages=0;//已经加载过的页数
   /* 答题结果、时间筛选选项 */
   private String[] resultLabels = {"全部", "正确", "错误"};
    private String[] timeLabels = {"全部", "一天内", "三天内", "七天内", "一个月内", "三个月内"};
    /**
     * The same list object is handed to rangeAdapter in showRangePopup, and loadHistoryCounts
     * appends to it.
     */
    private List<QuestionHistoryCountBean> historyCounts=new ArrayList<>();

    /*范围、答题结果选单*/
    private PopupWindow rangePopup;
    private PopupWindow resultPopup;
    private PopupWindow timePopup;

    private RecyclerView rvRange;
    private QuestionHistoryAdapter rangeAdapter;
    private RecyclerView rvResult;
    private SelectableRecyclerAdapter resultAdapter;
    private RecyclerView rvTime;
    private TimeChooseAdapter2 timeAdapter;
    //答题结果选择的数据
    private List<Map<String, String>> resultMaps = new ArrayList<>();
    //时间选择的数据
    private List<Map<String, String>> timeMaps = new ArrayList<>();
    /**
     * Registered with the WebView under the name "android" for calls from the page, and also
     * called from Java to push question content into it.
     */
    private JsBridge jsBridge;
    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_lookexercise,container,false);
    }

    @Override
    public void initView(View view) {
        jsBridge=new JsBridge(getActivity());
        // JavaScript must be on both for the injected setContent calls and for the page to reach
        // the bridge.
        webviewContent.getSettings().setJavaScriptEnabled(true);
        webviewContent.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webviewContent.addJavascriptInterface(jsBridge, "android");
        // TEXT_AUTOSIZING exists only from API 19, so older devices fall back to NORMAL.
        if (Build.VERSION.SDK_INT >= 19) {
            webviewContent.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            webviewContent.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }
        webviewContent.setWebChromeClient(new WebChromeClient());
        webviewContent.loadUrl("file:///android_asset/questionWeb/lookExercise.html");
    }

    @Override
    public void initData() {
        Bundle bundle=getArguments();
        if (bundle!=null){
            subject=bundle.getInt("subject");
        }
        // Created once here and elsewhere only emptied, not replaced, so loadQuestions, the
        // buttons and handler all work on this one list.
        questions=new ArrayList<>();
    }

    @Override
    public void initListener() {
        webviewContent.setWebViewClient(new WebViewClient() {
          // The first load waits for the page to finish so that the page's setContent function
          // exists when the first question is pushed in.
          @Override
          public void onPageFinished(WebView view, String url) {
              /*webview加载完后再加载数据*/
              loadQuestions(true);
          }
        });
        webviewContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes every long press, so the WebView's own long-press
                // handling does not start.
                return true;
            }
        });
        layoutExerciseRange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup is built on the first tap and reused afterwards; later taps toggle it,
                // dropping it down below viewDivider4.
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
            public void onClick(View view) {
                // Same build-once-then-toggle pattern as the range filter, so resultMaps is filled
                // only on the first tap.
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
            public void onClick(View view) {
                // Same build-once-then-toggle pattern, so timeMaps is filled only on the first
                // tap.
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
            public void onClick(View view) {
                // Example with pageSize 10 and totalCount 25: going from 8 to 9 shows question 10
                // and requests page 2; index 24 (totalCount - 1) is shown only if loaded; index 25
                // is stepped back with the last-question toast.
                index++;
                if(index<totalCount-1){
                    if(index<questions.size()){
                        showCurrentQuestion();
                        /*
                        查看到当前页最后一题且下一页尚未加载时，则请求下一个页面的数据
                        例如index为9,表示查看完当前页的数据
                         */
                        if (index%pageSize==pageSize-1&&loadedPages<=index/pageSize) {
                            page++;
                            loadQuestions(false);
                            loadedPages++;
                        }
                    }else{
                        //该题数据尚未加载时，退回上一个索引的位置,然后重新加载数据
                        index--;
                        // page is not incremented here, so this requests the current page value
                        // again and appends what it returns; the user taps again once it has
                        // arrived.
                        loadQuestions(false);
                    }
                }else if(index==totalCount-1&&index<questions.size()){
                    showCurrentQuestion();
                }else if(index==totalCount-1){
                    //该题数据尚未加载时，退回上一个索引的位置,然后重新加载数据
                    index--;
                    loadQuestions(false);
                } else{
                    // Past the end, which includes every tap while totalCount is still 0, so index
                    // is restored.
                    index--;
                    Toast.makeText(getActivity(),"当前已是最后一题",Toast.LENGTH_SHORT).show();
                }
            }
        });
        btnLast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Moving back needs no request, because any lower index lies before a question
                // that is already in the list.
                index--;
                if (index>=0){
                    showCurrentQuestion();
                }else{
                    index++;
                    Toast.makeText(getActivity(),"当前已是第一题",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 展示索引对应的题目
     */
    private void showCurrentQuestion(){
        // Expects index to be inside questions; callers check index < questions.size() or step
        // down from such an index first.
        LookQuestionBean.QuestionsBean currentQuestion=questions.get(index);
        LookQuestionBean.QuestionsBean.OptionsBean optionsBean=currentQuestion.getOptions();
        /*题目数据传递到webview中进行展示*/
        jsBridge.setContent(
                currentQuestion.getQuestion(),
                optionsBean.getA(),
                optionsBean.getB(),
                optionsBean.getC(),
                optionsBean.getD(),
                currentQuestion.getDescription(),
                currentQuestion.getAnswer(),
                currentQuestion.getTrue_answer()
                );
        tvVideoTitle.setText(currentQuestion.getTitle());
        // Progress is one-based: index 0 with totalCount 25 shows "1/25".
        tvExerciseProgress.setText((index+1)+"/"+totalCount);
        tvExerciseInfo.setText("做对"+currentQuestion.getRights()+"次  做错"+
                currentQuestion.getWrongs()+"次  习题完成时间:"+currentQuestion.getTime());

    }
    private void loadQuestions(final boolean isFirstLoad) {
        //加载数据过程中，禁用界面中的按钮点击
        btnNext.setEnabled(false);
        showLoading("正在加载中...");
        // The request reads the filter and page fields at call time, so callers set them before
        // calling; isFirstLoad is true only when questions has just been emptied or not yet
        // filled, so item 0 is the first question.
        apiService.getLookQuestionData(subject,timeFilter,resultFilter,historyId,page,pageSize).enqueue(new HttpCallback<BaseResponse<LookQuestionBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<LookQuestionBean>> call, BaseResponse<LookQuestionBean> response) {
                LookQuestionBean lookQuestionBean = response.getData();
                if (lookQuestionBean != null) {
                    List<LookQuestionBean.QuestionsBean> tmpQuestions = lookQuestionBean.getQuestions();
                    // An empty or missing list leaves questions and totalCount unchanged; only a
                    // first load switches to the blank view.
                    if (tmpQuestions == null || tmpQuestions.size() == 0) {
                        if (isFirstLoad) {
                            layoutBlank.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // Earlier pages are kept, which is why btnLast can move back without a new
                        // request.
                        questions.addAll(tmpQuestions);
                        if (isFirstLoad) {
                            layoutBlank.setVisibility(View.GONE);
                            //完成第一页数据加载，获取题目总数量，展示第一题
                            totalCount=lookQuestionBean.getCount();
                            // Same rendering as showCurrentQuestion, done inline for element 0
                            // with index still 0.
                            LookQuestionBean.QuestionsBean firstQuestion = questions.get(0);
                            tvVideoTitle.setText(firstQuestion.getTitle());
                            tvExerciseProgress.setText((index + 1) + "/" + totalCount);
                            tvExerciseInfo.setText("做对" + firstQuestion.getRights() + "次  做错" +
                                    firstQuestion.getWrongs() + "次  习题完成时间:" + firstQuestion.getTime());
                            //题目数据传递到webview中进行展示
                            jsBridge.setContent(firstQuestion.getQuestion(),
                                    firstQuestion.getOptions().getA(),
                                    firstQuestion.getOptions().getB(),
                                    firstQuestion.getOptions().getC(),
                                    firstQuestion.getOptions().getD(),
                                    firstQuestion.getDescription(),
                                    firstQuestion.getAnswer(),
                                    firstQuestion.getTrue_answer());
                        }
                    }
                } else {
                    if (isFirstLoad) {
                        layoutBlank.setVisibility(View.VISIBLE);
                    }
                }
                // Both callbacks re-enable btnNext, so it is blocked only while a request is
                // pending; btnLast is never disabled.
                btnNext.setEnabled(true);
                hideLoading();
            }

            @Override
            public void onError(int code, String message) {
                hideLoading();
                btnNext.setEnabled(true);
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * 加载答题历史批次数据
     */
    private void loadHistoryCounts(){
        // rangeAdapter must exist before the reply arrives, which holds because showRangePopup
        // creates it and then calls this as its last step.
        apiService.getQuestionHistoryCount(subject).enqueue(new HttpCallback<BaseResponse<List<QuestionHistoryCountBean>>>() {
            @Override
            public void onSuccess(Call<BaseResponse<List<QuestionHistoryCountBean>>> call, BaseResponse<List<QuestionHistoryCountBean>> response) {
                List<QuestionHistoryCountBean> tmpDatas=response.getData();
                if (tmpDatas!=null&&tmpDatas.size()!=0){
                    // New batches go into historyCounts, the list rangeAdapter was built with, and
                    // that list is then handed to replaceAll2.
                    historyCounts.addAll(tmpDatas);
                    rangeAdapter.replaceAll2(historyCounts);
                    //默认选择第一项
                    rangeAdapter.setSelectedPosition(0);
                }
            }

            @Override
            public void onError(int code, String message) {
                Toast.makeText(context,message,Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 顶部筛选工具栏--范围选择
     */
    private void showRangePopup() {
        // Shares the popupwindow_courseversions layout with the other two popups; its
        // view_window_blank area closes the popup when tapped.
        View contentView = LayoutInflater.from(getActivity()).inflate(
                R.layout.popupwindow_courseversions, null);
        rvRange = (RecyclerView) contentView.findViewById(R.id.recyclerView_courseversion);
        // 设置PopupWindow的View
        rangePopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        rangePopup.setBackgroundDrawable(new BitmapDrawable());
        contentView.findViewById(R.id.view_window_blank).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rangePopup.dismiss();
            }
        });
        // 优化内存
        rvRange.setHasFixedSize(true);
        // 创建一个GridLayoutManager 对象
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        rvRange.setLayoutManager(gridLayoutManager);
        rangeAdapter = new QuestionHistoryAdapter(context, historyCounts,rvRange);
        rvRange.setAdapter(rangeAdapter);
        rangeAdapter.setOnItemClickListener(new QuestionHistoryAdapter.ItemClickListener() {
            @Override
            public boolean onItemLongClick(View v, int position) {
                return false;
            }

            @Override
            public void onItemClick(View v, int position) {
                // Choosing a batch resets the list state and reloads page 1 as a first load, so
                // totalCount and the first question are refreshed.
                rangeAdapter.setSelectedPosition(position);
                // position indexes historyCounts because that is the list the adapter displays.
                historyId=historyCounts.get(position).getId();
                /*清除现有题目*/
                questions.removeAll(questions);
                index=0;//索引重置
                loadedPages=0;//已加载页数重置
                //重新页数重置
                page=1;//页数重置
                loadQuestions(true);//加载数据
                rangePopup.dismiss();
            }
        });
        // Batches are fetched only here, so they load once, when the popup is first built.
        loadHistoryCounts();
    }

    /**
     * 顶部筛选工具栏--结果选择
     */
    private void showResultPopup() {
        View contentView = LayoutInflater.from(getActivity()).inflate(
                R.layout.popupwindow_courseversions, null);
        rvResult = (RecyclerView) contentView.findViewById(R.id.recyclerView_courseversion);
        // 设置PopupWindow的View
        resultPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        resultPopup.setBackgroundDrawable(new BitmapDrawable());
        contentView.findViewById(R.id.view_window_blank).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resultPopup.dismiss();
            }
        });
        // 优化内存
        rvResult.setHasFixedSize(true);
        // 创建一个GridLayoutManager 对象
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        rvResult.setLayoutManager(gridLayoutManager);
        // Each option becomes a map with its label under the key "resultchoose".
        for (int i = 0; i < resultLabels.length; i++) {
            Map<String, String> tmap = new HashMap<>();
            tmap.put("resultchoose", resultLabels[i]);
            resultMaps.add(tmap);
        }
        resultAdapter = new SelectableRecyclerAdapter(getActivity(), resultMaps,rvResult);
        rvResult.setAdapter(resultAdapter);
        // Position 0, the all option, matches the initial resultFilter of -1.
        resultAdapter.setSelectedPosition(0);
        resultAdapter.setOnItemListener(new SelectableRecyclerAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(View v, int position) {
                return false;
            }

            @Override
            public void onItemClick(View v, int position) {
                resultAdapter.setSelectedPosition(position);
                // Any position other than 0, 1 or 2 keeps the previous filter value.
                if (position==0){
                    resultFilter=-1;
                }else if (position==1){
                    resultFilter=1;
                }else if (position==2){
                    resultFilter=0;
                }
                /*清除现有题目*/
                questions.removeAll(questions);
                //重新页数重置
                page=1;
                index=0;
                loadedPages=0;
                loadQuestions(true);//加载数据
                resultPopup.dismiss();
            }
        });

    }

    /**
     * 顶部筛选工具栏--时间选择
     */
    private void showTimePopup() {
        View contentView = LayoutInflater.from(getActivity()).inflate(
                R.layout.popupwindow_courseversions, null);
        rvTime = (RecyclerView) contentView.findViewById(R.id.recyclerView_courseversion);
        // 设置PopupWindow的View
        timePopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        timePopup.setBackgroundDrawable(new BitmapDrawable());
        contentView.findViewById(R.id.view_window_blank).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timePopup.dismiss();
            }
        });
        // 优化内存
        rvTime.setHasFixedSize(true);
        // 创建一个GridLayoutManager 对象
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        rvTime.setLayoutManager(gridLayoutManager);
        // timeLabels has six entries, one for each position handled in onItemClick below.
        for (int i = 0; i < timeLabels.length; i++) {
            Map<String, String> tmap = new HashMap<>();
            tmap.put("timechoose", timeLabels[i]);
            timeMaps.add(tmap);
        }
        timeAdapter = new TimeChooseAdapter2(getActivity(), timeMaps,rvTime);
        rvTime.setAdapter(timeAdapter);
        // Position 0 matches the initial empty timeFilter.
        timeAdapter.setSelectedPosition(0);
        timeAdapter.setOnItemClickListener(new TimeChooseAdapter2.ItemClickListener() {
            @Override
            public boolean onItemLongClick(View v, int position) {
                return false;
            }

            @Override
            public void onItemClick(View v, int position) {

                timeAdapter.setSelectedPosition(position);
                // Each position maps to the string the API receives; position 4, for example,
                // sends "1 month".
                if (position==0){
                    timeFilter="";
                }else if (position==1){
                    timeFilter="1 day";
                }else if (position==2){
                    timeFilter="3 day";
                }else if (position==3){
                    timeFilter="7 day";
                }else if (position==4){
                    timeFilter="1 month";
                }else if (position==5){
                    timeFilter="3 month";
                }
                /*清除现有题目*/
                questions.removeAll(questions);
                page=1;//页数重置
                //重新页数重置
                index=0;
                loadedPages=0;
                loadQuestions(true);//加载数据
                timePopup.dismiss();
            }

        });
    }
    /**
     * 与JS通信
     */
    private class JsBridge{
        Context context;
        JsBridge(Context context){
            this.context=context;
        }

        /**
         * 整体修订点击
         */
        @JavascriptInterface
        public void reviseClick(){
            // Page scripts call @JavascriptInterface methods off the main thread, so this only
            // posts msgRevise and lets handler start the activity.
            Message msg=new Message();
            msg.what=msgRevise;
            handler.sendMessage(msg);
        }

        /**
         * 页面加载题目
         */
        @JavascriptInterface
        public void setContent(String question,String optionA,String optionB,String optionC,String optionD,String description,String answer,String trueAnswer){
            // A null answer becomes an empty string and any other answer is upper-cased; the other
            // values are passed on as given.
            String transAnswer=answer==null?"":answer.toUpperCase();
            // Copied into final locals so the Runnable below can capture them.
            final String jsQuestion=question;
            final String jsOptionA=optionA;
            final String jsOptionB=optionB;
            final String jsOptionC=optionC;
            final String jsOptionD=optionD;
            final String jsDescription=description;
            final String jsAnswer=transAnswer;
            final String jsTrueAnswer=trueAnswer;
            // Posting runs loadUrl on the WebView's UI thread, which matters when the page itself
            // calls this method from its script thread.
            webviewContent.post(new Runnable() {
                @Override
                public void run() {
                    // Builds a javascript: URL that calls the page's setContent with eight
                    // single-quoted arguments, each passed through JsStringEscaper.escape first.
                    webviewContent.loadUrl("javascript: setContent('" + JsStringEscaper.escape(jsQuestion,true) + "','" + JsStringEscaper.escape(jsOptionA,true)
                            + "','" + JsStringEscaper.escape(jsOptionB,true) + "','" + JsStringEscaper.escape(jsOptionC,true) + "','"
                            + JsStringEscaper.escape(jsOptionD,true) + "','" + JsStringEscaper.escape(jsDescription,true) + "','"
                            + JsStringEscaper.escape(jsAnswer,true) + "','"
                            + JsStringEscaper.escape(jsTrueAnswer,true) + "')");
                }
            });
        }

        /**
         * 题目渲染完毕
         */
        @JavascriptInterface
        public void paintComplete() {
            // Posted to handler like reviseClick; the handler scrolls scrollView back to the top
            // so each newly rendered question is seen from its start.
            Message msg=new Message();
            msg.what=msgPaintComplete;
            handler.sendMessage(msg);
        }

    }

    /**
     * private final int fields with constant initializers count as constants in Java, which lets
     * them serve as case labels in handleMessage.
     */
    private final int msgRevise=1;
    private final int msgPaintComplete=2;

    /**
     * Built without a Looper, so it runs messages on the Looper of the thread that constructs the
     * fragment.
     */
    private Handler handler=new Handler(){

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case msgRevise:
                    // questions can be empty here, for example after a filter change before the
                    // reply arrives; otherwise the current question's cid and vid go to
                    // VideoDetailActivity as extras.
                    if (index<questions.size()){
                        Intent intent=new Intent(context, VideoDetailActivity.class);
                        Bundle bundle=new Bundle();
                        bundle.putString("cid",questions.get(index).getCid());
                        bundle.putString("vid",questions.get(index).getVid());
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                    break;
                case msgPaintComplete:
                    scrollView.scrollTo(0,0);
                    break;
            }
        }
    };
}
