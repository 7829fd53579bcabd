/*
 * Shows a user's practice record: two bar charts of daily test counts, a pie chart of each
 * module's share with a matching grid of module tiles, and header totals for questions done, right
 * rate and the beat percent. loadData sends two requests at once, one for header and module info
 * and one for the bar-chart series. Each callback sets its own loaded flag, and only the one that
 * finishes second ends the pull-to-refresh and hides the loading dialog. updateModuleChart fills
 * subjectIndexes and subjectPieIndexes, which the grid click handler and ChartSelectionListener
 * later read to keep pie slices, tiles and the detail texts in step. Picking a time range in the
 * dialog, or pulling to refresh, reloads everything.
 */
package com.valrira.mchelp.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.valrira.mchelp.R;
import com.valrira.mchelp.adapter.SubjectAdapter;
import com.valrira.mchelp.adapter.TimeChooseAdapter;
import com.valrira.mchelp.baseclass.BaseActivity;
import com.valrira.mchelp.baseclass.BaseResponse;
import com.valrira.mchelp.bean.ModuleDoQuestionBean;
import com.valrira.mchelp.bean.ModuleQuestionInfoBean;
import com.valrira.mchelp.bean.SubjectIndexData;
import com.valrira.mchelp.callback.HttpCallback;
import com.valrira.mchelp.net.TokenStore;
import com.valrira.mchelp.utils.ChartUtils;
import com.valrira.mchelp.utils.TimeUtils;
import com.valrira.mchelp.view.MyGridView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import retrofit2.Call;

/**
 * 内容：测试轨迹
 */
public class TestOrbitActivity extends BaseActivity implements CanRefreshLayout.OnRefreshListener {

    @BindView(R.id.crl_refresh)
    CanRefreshLayout crlRefresh;
    @BindView(R.id.ccv_bg_chart)
    BarChart ccvBgChart;
    @BindView(R.id.ccv_test_num)
    BarChart ccvTestNum;
    @BindView(R.id.tv_time_choose)
    TextView tvTimeChoose;
    @BindView(R.id.chart_testCount_Pie)
    PieChart chartTestCountPie;
    @BindView(R.id.tv_percent)
    TextView tvPercent;
    @BindView(R.id.tv_subject)
    TextView tvSubject;
    @BindView(R.id.tv_complete_question_num)
    TextView tvCompleteQuestionNum;
    @BindView(R.id.tv_right_rate)
    TextView tvRightRate;
    @BindView(R.id.tv_do_queation_time)
    TextView tvDoQueationTime;
    @BindView(R.id.gv_subject)
    MyGridView gvSubject;
    @BindView(R.id.tv_total_complete_question_num)
    TextView tvTotalCompleteQuestionNum;
    @BindView(R.id.tv_total_tight_rate)
    TextView tvTotalTightRate;
    @BindView(R.id.tv_beat_student_percent)
    TextView tvBeatStudentPercent;

    /**
     * Range sent with the module-info request; it starts as "week" and is replaced by the
     * timePatterns entry picked in the dialog.
     */
    private String timeRange = "week";

    /**
     * timeLabels and timePatterns are parallel arrays: one dialog position indexes both, so they
     * must have the same length and order.
     */
    private String[] timeLabels;//时间选择的标题
    private String[] timePatterns;//时间选择的接口参数
    /**
     * Single-colour list holding emptyColor, used when the bar and pie charts have no data to
     * show.
     */
    private List<Integer> emptyColors;
    private int emptyColor;
    private SubjectAdapter subjectAdapter;
    /**
     * One entry per module from the last info response, in the modules map's iteration order; the
     * grid shows this list and the pie listener searches it.
     */
    private List<SubjectIndexData> subjectIndexes;
    /**
     * Maps slices to tiles: entry k is the subjectIndexes position of the k-th pie slice, because
     * modules with value 0 get no slice.
     */
    private List<Integer> subjectPieIndexes;//切换扇形的对应tag
    private String[] moduleColorStrs;
    private String[] bgResNames;
    /**
     * testCounts and barColors are rebuilt together by updateBarChart, one entry per day of the
     * series, so their indices line up.
     */
    private List<Float> testCounts;
    private List<Integer> barColors;
    private List<String> dateLabels;
    /**
     * Only ever raised in updateBarChart, so it holds the largest count seen since the screen
     * opened, not just the largest in the latest response.
     */
    private float maxTestCount;//刷题量的最高值

    private ModuleQuestionInfoBean questionInfo;
    /**
     * Both flags are set to false at the start of each loadData and to true when that request's
     * callback finishes, on success or on error.
     */
    private boolean questionInfoLoaded = false;
    private ModuleDoQuestionBean doQuestionData;
    private boolean doQuestionLoaded = false;
    @BindView(R.id.ll_check_last_study_report)
    LinearLayout llCheckLastStudyReport;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_test_orbit;
    }

    /**
     * Puts both charts in their empty state and creates the lists that later code refills in
     * place; initListener builds the grid adapter from subjectIndexes, so that list must already
     * exist.
     */
    @Override
    public void initView() {

        crlRefresh.setOnRefreshListener(this);

        //初始化PieChart
        emptyColors = new ArrayList<>();
        emptyColor = ContextCompat.getColor(context, R.color.nodata_color);
        emptyColors.add(emptyColor);
        ChartUtils.setupEmptyPieChart(chartTestCountPie, emptyColor);
        //初始化BarChart
        dateLabels = TimeUtils.getDateLabels(TimeUtils.formatTime(TokenStore.getTokenStore().getRequestTime()));
        // The background bar chart is drawn once with day labels taken from TokenStore's last
        // request time and a max of 0, before any data arrives.
        ChartUtils.setupSimpleBarChart(ccvBgChart, dateLabels, emptyColors, 0f);

        barColors = new ArrayList<>();
        testCounts = new ArrayList<>();
        subjectIndexes = new ArrayList<>();
        subjectPieIndexes = new ArrayList<>();
    }

    /**
     * Loads the string arrays that the dialog and module colouring index into, hands
     * subjectIndexes to the grid adapter, then starts the first load.
     */
    @Override
    public void initListener() {
        timeLabels = getResources().getStringArray(R.array.arrTime);
        timePatterns = getResources().getStringArray(R.array.arrTimePattern);
        // bgResNames and moduleColorStrs are indexed by module position in updateModuleChart, so
        // when there are up to six modules each array needs at least that many entries.
        bgResNames = getResources().getStringArray(R.array.moduleCircleBgResId);
        moduleColorStrs = getResources().getStringArray(R.array.moduleColorStr);

        //初始化中间模块课程列表块
        subjectAdapter = new SubjectAdapter(context, subjectIndexes);
        gvSubject.setAdapter(subjectAdapter);

        // First load, shown with the loading dialog.
        loadData(false);
    }

    @Override
    public void initData() {

        // While a finger is on the pie, the chart's parent is told not to intercept touches, so a
        // drag or tap on the pie is not taken over by the parent; returning false leaves the event
        // to the chart.
        chartTestCountPie.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                TestOrbitActivity.this.chartTestCountPie.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });

        //饼图选择监听listener
        chartTestCountPie.setOnChartValueSelectedListener(new ChartSelectionListener());

        //中间按钮选择监听listener
        gvSubject.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Maps a tapped tile back to its pie slice by finding the grid position in
                // subjectPieIndexes and highlighting slice i with that module's value; passing
                // true makes the chart call ChartSelectionListener, which updates the detail
                // texts. A tile whose value is 0 has no slice, so the tap does nothing. Example:
                // values [30, 0, 70] give subjectPieIndexes [0, 2], and tapping position 2 matches
                // i = 1.
                int len = subjectPieIndexes.size();

                for (int i = 0; i < len; i++) {
                    if (subjectPieIndexes.get(i) == position) {
                        chartTestCountPie.highlightValue(new com.github.mikephil.charting.highlight.Highlight(i, subjectIndexes.get(position).getModuleValue(), 0), true);
                    }
                }
            }
        });

        tvTimeChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimeChooseDialog();
            }
        });
        llCheckLastStudyReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(context, QuestionBankSActivity.class)
                        .putExtra("subject", 1));
            }
        });
    }

    /**
     * 弹出自定义时间选择AlertDialog
     */
    private void showTimeChooseDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.dialog_center);
        final AlertDialog dialog = builder.create();
        Window window = dialog.getWindow();
        // The dialog is shown before setContentView, so its window content is set after show; its
        // width is then set to 84% of the screen width, e.g. 1080 px gives 907 px.
        dialog.show();
        window.setContentView(R.layout.alertdialog_time_choose);
        Display display = getWindowManager().getDefaultDisplay();//获取屏幕宽、高
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = (int) (display.getWidth() * 0.84);//设置宽度
        window.setAttributes(layoutParams);//设置生效

        GridView gvTimeChoose = (GridView) window.findViewById(R.id.gv_time);
        gvTimeChoose.setAdapter(new TimeChooseAdapter(context, timeLabels, tvTimeChoose.getText().toString()));
        gvTimeChoose.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // One position indexes both parallel arrays: the label goes to the header text and
                // the matching pattern becomes timeRange before the reload.
                tvTimeChoose.setText(timeLabels[position]);
                timeRange = timePatterns[position];
                dialog.dismiss();
                loadData(false);
            }
        });
    }

    /**
     * 获取模块做题列表
     */
    public void loadData(boolean isrefesh) {
        //是否请求headerinfo完成
        questionInfoLoaded = false;
        //是否请求headerChart完成
        doQuestionLoaded = false;

        // Both flags are cleared before either request is sent, so the dialog closes only when the
        // second of this round's callbacks finishes.
        showMessageDialog("努力加载中...");

        // Uses the chosen timeRange; its callbacks fill the header totals and the module pie and
        // grid.
        apiService.getModuleQuestionInfoData(464, timeRange)
                .enqueue(new HttpCallback<BaseResponse<ModuleQuestionInfoBean>>() {
                    @Override
                    public void onSuccess(Call<BaseResponse<ModuleQuestionInfoBean>> call, BaseResponse<ModuleQuestionInfoBean> response) {
                        questionInfoLoaded = true;
                        questionInfo = response.getData();

                        //header的题数，和正确率
                        if (questionInfo.getAmount().getCount() != 0) {
                            // A count of 0 shows "--" for both totals, so the rate is never
                            // computed by dividing by zero.
                            tvTotalCompleteQuestionNum.setText(String.valueOf(questionInfo.getAmount().getCount()));
                            // Right rate as a percent: right 7 of count 9 gives 700 / 9f =
                            // 77.777…, which the formatter, limited to two fraction digits, prints
                            // as 77.78, so the text is "77.78%". The format follows the device
                            // locale.
                            float rightRate = questionInfo.getAmount().getRight() * 100
                                    / (float) questionInfo.getAmount().getCount();
                            //正确百分比设置
                            NumberFormat percentInstance = NumberFormat.getNumberInstance();
                            percentInstance.setMaximumFractionDigits(2);
                            String numberPercent = percentInstance.format(rightRate) + "%";
                            SpannableString spannableString = new SpannableString(numberPercent);
                            // Only the last character, the "%" sign, gets the colour and a size of
                            // 15 dp, since the second AbsoluteSizeSpan argument true means dip.
                            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.font_a2))
                                    , numberPercent.length() - 1, numberPercent.length()
                                    , Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            spannableString.setSpan(new AbsoluteSizeSpan(15, true), numberPercent.length() - 1
                                    , numberPercent.length()
                                    , Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            tvTotalTightRate.setText(spannableString);
                        } else {
                            tvTotalCompleteQuestionNum.setText("--");
                            tvTotalTightRate.setText("--");
                        }

                        // The beat value is a double and is shown with "%" appended, e.g. 85.5
                        // becomes "85.5%" and a whole 90 becomes "90.0%"; a value of 0 shows "--".
                        double percent = questionInfo.getAmount().getBeat();
                        //击败全国用户
                        if (percent != 0) {

                            String numberPercent = percent + "%";

                            SpannableString spannableString = new SpannableString(numberPercent);
                            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.font_a2))
                                    , numberPercent.length() - 1, numberPercent.length()
                                    , Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            spannableString.setSpan(new AbsoluteSizeSpan(15, true), numberPercent.length() - 1
                                    , numberPercent.length()
                                    , Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            tvBeatStudentPercent.setText(spannableString);
                        } else
                            tvBeatStudentPercent.setText("--");

                        //摸快工具栏
                        updateModuleChart();

                        // The callback that finishes second ends the refresh and hides the dialog;
                        // the error branches do the same, so a failure does not leave the dialog
                        // open.
                        if (doQuestionLoaded) {
                            crlRefresh.refreshComplete();
                            hideMessageDialog();
                        }

                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        // An error still counts as finished, so the other request's callback can
                        // close the dialog.
                        questionInfoLoaded = true;
                        if (doQuestionLoaded) {
                            crlRefresh.refreshComplete();
                            hideMessageDialog();
                        }
                        Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
                    }
                });

        // The bar-chart request always sends "week", whatever range is chosen, so the bar charts
        // do not follow the dialog.
        apiService.getModuleDoQuestionData(464, "week")
                .enqueue(new HttpCallback<BaseResponse<ModuleDoQuestionBean>>() {
                    @Override
                    public void onSuccess(Call<BaseResponse<ModuleDoQuestionBean>> call, BaseResponse<ModuleDoQuestionBean> response) {
                        doQuestionLoaded = true;

                        // The day labels are recomputed from TokenStore's request time before the
                        // bars are rebuilt, so the x axis uses the latest request time.
                        dateLabels = TimeUtils.getDateLabels(TimeUtils.formatTime(TokenStore.getTokenStore().getRequestTime()));

                        doQuestionData = response.getData();
                        //测试量域值
                        updateBarChart();

                        if (questionInfoLoaded) {
                            crlRefresh.refreshComplete();
                            hideMessageDialog();
                        }
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        doQuestionLoaded = true;
                        Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
                        if (questionInfoLoaded) {
                            crlRefresh.refreshComplete();
                            hideMessageDialog();
                        }
                    }
                });

    }

    /**
     * Rebuilds testCounts and barColors from doQuestionData's chart series and redraws both bar
     * charts; with a null or empty series the lists are cleared and the charts are left as they
     * were.
     */
    private void updateBarChart() {
        testCounts.clear();
        barColors.clear();
        if (doQuestionData.getChart() == null || doQuestionData.getChart().size() == 0) {
            return;
        }
        // maxFloat is the largest total in this response, seeded with the first entry; it sets the
        // colour bands below.
        Float maxFloat = Float.valueOf(doQuestionData.getChart().get(0).getTotal());
        for (int i = 0, c = doQuestionData.getChart().size(); i < c; i++) {
            final Float testCount = Float.valueOf(doQuestionData.getChart().get(i).getTotal());
            testCounts.add(testCount);
            maxFloat = testCount > maxFloat ? testCount : maxFloat;
        }

        for (int i = 0, j = testCounts.size(); i < j; i++) {
            final Float testCount = testCounts.get(i);
            maxTestCount = maxTestCount < testCounts.get(i) ? testCounts.get(i) : maxTestCount;

            // Colour bands are set by thirds of maxFloat: with a max of 90, counts in (0, 30] take
            // the first colour, counts in (30, 60] the second, and all others the third. A count
            // of 0 fails both tests and also takes the third.
            if (testCount > 0 && testCount <= maxFloat / 3) {
                barColors.add(Color.parseColor("#A492F1"));
            } else if (testCount > maxFloat / 3 && testCount <= (maxFloat * 2) / 3) {
                barColors.add(Color.parseColor("#9FD4FD"));
            } else {
                barColors.add(Color.parseColor("#AAEFFF"));
            }
        }
        // The background chart gets maxTestCount and the empty colour; the front chart gets the
        // counts and their band colours.
        ChartUtils.setupSimpleBarChart(ccvBgChart, dateLabels, emptyColors, maxTestCount);
        ChartUtils.setupBarChart(ccvTestNum, dateLabels, testCounts, 0, null, barColors, true, true);

    }

    /**
     * Rebuilds the module lists from questionInfo, then redraws the pie, the grid and the detail
     * texts for the first slice. Tile order follows the iteration order of the modules map in the
     * response.
     */
    protected void updateModuleChart() {

        subjectIndexes.clear();
        subjectPieIndexes.clear();

        List<Float> moduleValues = new ArrayList<>();
        List<Integer> moduleColors = new ArrayList<>();
        List<ModuleQuestionInfoBean.ModulesBean> testModuleBeans = new ArrayList<>();

        Set<Map.Entry<String, ModuleQuestionInfoBean.ModulesBean>> moduleEntries
                = questionInfo.getModules().entrySet();

        for (Map.Entry<String, ModuleQuestionInfoBean.ModulesBean> moduleEntry : moduleEntries) {
            ModuleQuestionInfoBean.ModulesBean moduleBean = moduleEntry.getValue();
            // A module named 趣味思维数学 gets the shorter label 趣味数学; the module value is its percent
            // string parsed as a float.
            if (moduleBean.getName().equals("趣味思维数学")) {
                subjectIndexes.add(new SubjectIndexData(moduleBean, "趣味数学", Float.parseFloat(moduleBean.getPercent())));
            } else {
                subjectIndexes.add(new SubjectIndexData(moduleBean, moduleBean.getName(), Float.parseFloat(moduleBean.getPercent())));
            }
        }

        for (int i = 0, j = moduleEntries.size(); i < j; i++) {

            //根据模块个数得到对应背景图和颜色，不够用兜底的颜色
            if (moduleEntries.size() < 7) {
                // With fewer than seven modules, module i takes the i-th background and colour;
                // with seven or more, every module uses entry 0.
                subjectIndexes.get(i).setModuleBgResId(getResources().getIdentifier(bgResNames[i],
                        "drawable", context.getPackageName()));
                subjectIndexes.get(i).setModuleColor(Color.parseColor(moduleColorStrs[i]));
            } else {
                subjectIndexes.get(i).setModuleBgResId(getResources().getIdentifier(bgResNames[0],
                        "drawable", context.getPackageName()));
                subjectIndexes.get(i).setModuleColor(Color.parseColor(moduleColorStrs[0]));
            }
            //第i个模块的占比
            final float moduleValue = subjectIndexes.get(i).getModuleValue();
            // Only modules with a nonzero value become pie slices: subjectPieIndexes records each
            // slice's tile position, and testModuleBeans keeps the beans in slice order.
            if (moduleValue != 0) {
                moduleValues.add(moduleValue);
                moduleColors.add(subjectIndexes.get(i).getModuleColor());
                subjectPieIndexes.add(i);
                testModuleBeans.add(subjectIndexes.get(i).getTestModuleBean());
            }
        }

        // The grid is told that the list changed after it was refilled in place.
        subjectAdapter.notifyDataSetChanged();

        // With at least one slice, the pie accepts touches and slice 0 is highlighted. This
        // one-argument highlight does not call ChartSelectionListener, so the detail texts are set
        // below from the first entry of testModuleBeans. With no slices, touches are turned off
        // and the empty pie is shown.
        if (moduleValues.size() != 0) {
            chartTestCountPie.setTouchEnabled(true);
            ChartUtils.setupPieChart(chartTestCountPie, moduleValues, moduleColors, false, true);
            //默认选择中间第一块饼图
            chartTestCountPie.highlightValue(new com.github.mikephil.charting.highlight.Highlight(0, moduleValues.get(0), 0));
        } else {
            chartTestCountPie.setTouchEnabled(false);
            ChartUtils.setupEmptyPieChart(chartTestCountPie, emptyColor);
        }

        if (testModuleBeans.size() != 0) {
            ModuleQuestionInfoBean.ModulesBean bean = testModuleBeans.get(0);
            tvCompleteQuestionNum.setText(String.valueOf(bean.getCount()));
            tvRightRate.setText(String.valueOf(bean.getRight_percent()));
            // The time length is formatted with two decimals under Locale.ENGLISH, so the decimal
            // separator is always a dot, e.g. 3.5 becomes "3.50"; the percent is rounded to a
            // whole number.
            tvDoQueationTime.setText(String.format(Locale.ENGLISH, "%.2f", Float.valueOf(bean.getTimelen())));
            tvPercent.setText(Math.round(Float.parseFloat(bean.getPercent())) + "%");
            if (bean.getName().equals("趣味思维数学")) {
                tvSubject.setText("趣味数学");
            } else {
                tvSubject.setText(bean.getName());
            }

        } else {
            // With no nonzero module, the detail texts fall back to zeros and "--".
            tvCompleteQuestionNum.setText("0");
            tvRightRate.setText("0");
            tvDoQueationTime.setText("0");
            tvPercent.setText("--");
            tvSubject.setText("");
        }
    }

    /**
     * Pull-to-refresh runs the same two requests; loadData ends the refresh once both have
     * answered.
     */
    @Override
    public void onRefresh() {
        loadData(true);
    }

    /**
     * 饼图选择监听listener
     */
    private class ChartSelectionListener implements com.github.mikephil.charting.listener.OnChartValueSelectedListener {
        /**
         * Finds the module for a selected slice by comparing the slice's y value with each module
         * value. When values repeat, the last match wins; when nothing matches, a new empty bean
         * is used. The percent text comes from the slice value itself, rounded.
         */
        @Override
        public void onValueSelected(Entry e, com.github.mikephil.charting.highlight.Highlight h) {
            ModuleQuestionInfoBean.ModulesBean bean = new ModuleQuestionInfoBean.ModulesBean();
            for (SubjectIndexData data : subjectIndexes) {
                bean = e.getY() == data.getModuleValue() ? data.getTestModuleBean() : bean;
            }

            tvCompleteQuestionNum.setText(String.valueOf(bean.getCount()));
            tvRightRate.setText(String.valueOf(bean.getRight_percent()));
            tvDoQueationTime.setText(String.format(Locale.ENGLISH, "%.2f", Float.valueOf(bean.getTimelen())));
            tvPercent.setText(Math.round(e.getY()) + "%");
            if (bean.getName().equals("趣味思维数学")) {
                tvSubject.setText("趣味数学");
            } else {
                tvSubject.setText(bean.getName());
            }

        }

        /**
         * Clearing the selection leaves the detail texts unchanged.
         */
        @Override
        public void onNothingSelected() {

        }
    }
}
