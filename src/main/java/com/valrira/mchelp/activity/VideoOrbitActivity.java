/*
 * Shows a student's video-learning statistics as summary texts, a subject grid, a pie chart and
 * two stacked bar charts. On start, on pull-to-refresh and after a time-range pick, loadData sends
 * two asynchronous requests, one for learning info and one for daily watch time. The learning-info
 * result fills the totals and, through updateModuleChart, the grid and pie. The watch-time result
 * feeds updateWatchTimeChart. Both callbacks share two completion flags, so whichever finishes
 * second stops the refresh animation and hides the loading dialog. Tapping a grid cell or a pie
 * slice shows the details of one module.
 */
package com.valrira.mchelp.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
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
import com.valrira.mchelp.bean.SubjectIndexData;
import com.valrira.mchelp.bean.VideoLearnInfoBean;
import com.valrira.mchelp.bean.VideoWatchTimeBean;
import com.valrira.mchelp.callback.HttpCallback;
import com.valrira.mchelp.net.TokenStore;
import com.valrira.mchelp.utils.ChartUtils;
import com.valrira.mchelp.utils.TimeUtils;
import com.valrira.mchelp.view.MyGridView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import retrofit2.Call;

public class VideoOrbitActivity extends BaseActivity implements CanRefreshLayout.OnRefreshListener {

    @BindView(R.id.crl_refresh)
    CanRefreshLayout crlRefresh;
    @BindView(R.id.ccv_bg_chart)
    BarChart ccvBgChart;
    @BindView(R.id.ccv_whatch_time)
    BarChart ccvWhatchTime;
    @BindView(R.id.tv_time_choose)
    TextView tvTimeChoose;
    @BindView(R.id.chart_videoCount_Pie)
    PieChart chartVideoCountPie;
    @BindView(R.id.tv_percent)
    TextView tvPercent;
    @BindView(R.id.tv_subject)
    TextView tvSubject;
    @BindView(R.id.tv_watched_video_num)
    TextView tvWatchedVideoNum;
    @BindView(R.id.tv_not_watched_video_num)
    TextView tvNotWatchedVideoNum;
    @BindView(R.id.tv_watched_video_time)
    TextView tvWatchedVideoTime;
    @BindView(R.id.gv_subject)
    MyGridView gvSubject;
    @BindView(R.id.tv_all_watched_video_num)
    TextView tvAllWatchedVideoNum;
    @BindView(R.id.tv_all_watched_video_time)
    TextView tvAllWatchedVideoTime;
    @BindView(R.id.tv_beat_student_percent)
    TextView tvBeatStudentPercent;
    @BindView(R.id.ll_check_last_study_report)
    LinearLayout llCheckLastStudyReport;

    /**
     * Range code sent with the learning-info request; replaced by the matching entry of
     * timePatterns when the user picks a range in the dialog.
     */
    private String timeType = "week";
    private VideoLearnInfoBean videoLearnInfo;
    /**
     * Single-color list for the background bar chart, holding only the no-data color added in
     * initView.
     */
    private List<Integer> bgChartColors;
    private List<Integer> barColors;
    /**
     * Daily watch-time values in response order, rebuilt on each updateWatchTimeChart call and
     * shared with the foreground bar chart.
     */
    private List<Float> watchtTimeValue;
    /**
     * Backing list of subjectAdapter; it is cleared and refilled in place, so the adapter keeps
     * seeing the same list object.
     */
    private List<SubjectIndexData> subjectIndexDatas;
    private int noDataColor;
    private List<String> chartXLabels;
    private VideoWatchTimeBean watchTimeInfo;
    /**
     * Only ever raised in updateWatchTimeChart, when a value exceeds it, and then passed as the
     * value of the background chart.
     */
    private float maxWatchTime;
    /**
     * timeNames and timePatterns are read as parallel arrays: the dialog shows timeNames[i], and
     * picking it sends timePatterns[i].
     */
    private String[] timeNames;
    private String[] timePatterns;
    private SubjectAdapter subjectAdapter;
    /**
     * Read by module position: when there are fewer than 7 modules, module i takes entry i of this
     * array and of moduleColorStrs.
     */
    private String[] moduleBgResIds;
    private String[] moduleColorStrs;
    /**
     * Maps a pie-slice index to a grid position, because modules with value 0 get no slice.
     * Example: module values [10, 0, 30] give slices at grid positions [0, 2].
     */
    private List<Integer> moduleSizes;
    /**
     * Set once a request ends, on success or on error, so the other callback can tell when both
     * are done.
     */
    private boolean isLoadLearnInfoOk=false;
    private boolean isLoadWatchTimeInfoOk=false;

    /**
     * 加载布局
     */

    @Override
    public int getLayoutId() {
        return R.layout.fragment_video_orbit;
    }

    /**
     * 初始化控件
     */
    @Override
    public void initView() {
        // Pull-to-refresh ends in onRefresh, which reloads with the current range.
        crlRefresh.setOnRefreshListener(this);
        noDataColor = context.getResources().getColor(R.color.nodata_color);
        // An empty pie in the no-data color is shown until the first response arrives.
        ChartUtils.setupEmptyPieChart(chartVideoCountPie,noDataColor);
        
        bgChartColors = new ArrayList<>();
        bgChartColors.add(ContextCompat.getColor(context,R.color.nodata_color));
        // Week labels are built from the date of the token store's request time; the watch-time
        // callback rebuilds them the same way.
        chartXLabels = TimeUtils.getWeekLabels(TimeUtils.getDateOfTime(TokenStore.getTokenStore().getRequestTime()));
        // Drawn with a value of 0 before any data; updateWatchTimeChart redraws it with
        // maxWatchTime.
        ChartUtils.setupSimpleBarChart(ccvBgChart,chartXLabels,bgChartColors,0);
        barColors = new ArrayList<>();
        watchtTimeValue = new ArrayList<>();
        subjectIndexDatas = new ArrayList<>();
        moduleSizes = new ArrayList<>();
    }

    @Override
    public void initListener() {
        // The arrays and the adapter must exist before loadData, because both callbacks and the
        // dialog read them.
        timeNames = getResources().getStringArray(R.array.arrTime);
        timePatterns = getResources().getStringArray(R.array.arrTimePattern);
        moduleBgResIds = getResources().getStringArray(R.array.moduleCircleBgResId);
        moduleColorStrs = getResources().getStringArray(R.array.moduleColorStr);

        subjectAdapter = new SubjectAdapter(context,subjectIndexDatas);
        gvSubject.setAdapter(subjectAdapter);
        loadData(false);
    }

    @Override
    public void initData() {
        chartVideoCountPie.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //请求不允许父控件拦截点击事件
                chartVideoCountPie.getParent().requestDisallowInterceptTouchEvent(true);
                // Returning false leaves the event to the chart, so slice selection still works.
                return false;
            }
        });
        chartVideoCountPie.setOnChartValueSelectedListener(new ChartSelectionListener());
        gvSubject.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Finds the slice whose grid position equals the tapped position. A subject with
                // value 0 has no slice, so tapping it highlights nothing. Passing true makes the
                // chart report the selection, so ChartSelectionListener refreshes the detail
                // texts.
                for(int i=0,sum=moduleSizes.size(); i<sum; i++){
                    if(moduleSizes.get(i)==position){
                        chartVideoCountPie.highlightValue(new com.github.mikephil.charting.highlight.Highlight(i,subjectIndexDatas.get(position).getModuleValue(),0),true);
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
            public void onClick(View v) {
                Intent mIntent=new Intent(context, VideoHistoryActivity.class);
                startActivity(mIntent);

            }
        });
    }

    /**
     * 弹出日期选择的对话框
     */
    private void showTimeChooseDialog() {
        final AlertDialog timeDialog = new AlertDialog.Builder(context, R.style.dialog_center).create();
        Window window = timeDialog.getWindow();
        // The dialog is shown before setContentView, so the custom layout replaces the content the
        // dialog builds when it is shown.
        timeDialog.show();
        window.setContentView(R.layout.alertdialog_time_choose);
        Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = window.getAttributes();  // 获取对话框当前的参数值,设置宽高
        // The cast truncates: on a 1080-pixel-wide screen, 1080 × 0.84 = 907.2 gives a width of
        // 907.
        p.width = (int) (d.getWidth() * 0.84);    //宽度为屏幕的0.84
        window.setAttributes(p);
        GridView gvTime = (GridView) window.findViewById(R.id.gv_time);
        // Passes the label currently shown, along with the names, to the adapter.
        TimeChooseAdapter adapter = new TimeChooseAdapter(context, timeNames,tvTimeChoose.getText().toString());
        gvTime.setAdapter(adapter);
        gvTime.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //修改显示选择时间
                tvTimeChoose.setText(timeNames[position]);
                // 修改查询日条件
                timeType = timePatterns[position];
                timeDialog.dismiss();
                loadData(false);
            }
        });
    }

    /**
     * Resets both flags first, so completion is judged only for this round of requests. The
     * loading dialog stays up until both callbacks have set their flag.
     */
    public void loadData(boolean isShowProcessDialog){
//        设置两个变量，分别记录是否获取数据成功。
        isLoadLearnInfoOk=false;
        isLoadWatchTimeInfoOk=false;
        showMessageDialog("努力加载中...");
        // Only this request uses the chosen range.
        Call<BaseResponse<VideoLearnInfoBean>> call1 = apiService.getVideoLearnInfoData(464,timeType);
        call1.enqueue(new HttpCallback<BaseResponse<VideoLearnInfoBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<VideoLearnInfoBean>> call, BaseResponse<VideoLearnInfoBean> response) {
                isLoadLearnInfoOk=true;
                videoLearnInfo = response.getData();
                // A count of 0 is shown as "--".
                int all_watched_video_num = videoLearnInfo.getAmount().getComplete();
                //视频学习记录
                if(all_watched_video_num != 0){
                    tvAllWatchedVideoNum.setText(String.valueOf(all_watched_video_num));
                }else{
                    tvAllWatchedVideoNum.setText("--");
                }
                //视频学习时间
                String total_watched_video_time = videoLearnInfo.getAmount().getTotal();
                SpannableString st;
                if(!TextUtils.isEmpty(total_watched_video_time)){
                    // The total is parsed, then rounded, before splitting. Example: "125.6" rounds
                    // to 126. A value that is not a number throws NumberFormatException here.
                    total_watched_video_time = String.valueOf(Math.round(Float.parseFloat((total_watched_video_time))));
                    String[] time = TimeUtils.splitMinutes(Integer.parseInt(total_watched_video_time));
                    //时间处理
                    if (!time[0].equals("0")) {
                        String tvTime = time[0] + "h" + time[1] + "mins";
                        st = new SpannableString(tvTime);
                        // Styles the single character after time[0] and the last four characters.
                        // For time ["2","6"], "2h6mins" gets spans on [1,2), the "h", and on
                        // [3,7), the "mins".
                        st.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.font_a2)),time[0].length(),time[0].length()+1,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        st.setSpan(new AbsoluteSizeSpan(15, true),time[0].length(),time[0].length()+1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        st.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.font_a2)),tvTime.length()-4,tvTime.length(),Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        st.setSpan(new AbsoluteSizeSpan(15, true),tvTime.length()-4,tvTime.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    } else {
                        String tvTime = time[1] + "mins";
                        st = new SpannableString(tvTime);
                        // Styles the unit only. For "45mins", the span [2,6) covers "mins".
                        st.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.font_a2)),time[1].length(),tvTime.length(),Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        st.setSpan(new AbsoluteSizeSpan(15, true),time[1].length(),tvTime.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                    //时间设置
                    if(!st.toString().equals("0mins")){
                        tvAllWatchedVideoTime.setText(st);
                    }else{
                        tvAllWatchedVideoTime.setText("--");
                    }
                }else{
                    tvAllWatchedVideoTime.setText("--");
                }
                //打败的学渣数
                double beatStudentPercent = videoLearnInfo.getAmount().getBeat();
                if (beatStudentPercent != 0) {
                    String studentPercent = beatStudentPercent + "%";
                    st = new SpannableString(studentPercent);
                    st.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.font_a2)),studentPercent.length()-1,studentPercent.length(),Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    st.setSpan(new AbsoluteSizeSpan(15, true),studentPercent.length()-1,studentPercent.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    tvBeatStudentPercent.setText(st);
                }else{
                    tvBeatStudentPercent.setText("--");
                }
                // Runs after the summary texts, and rebuilds the grid and pie from the same
                // response.
                updateModuleChart();
                if (isLoadWatchTimeInfoOk){
                    crlRefresh.refreshComplete();
                    hideMessageDialog();
                }
            }

            @Override
            public void onError(int code, String message) {
                // An error also counts as finished, so the dialog still closes when the other
                // request completes.
                isLoadLearnInfoOk=true;
                if (isLoadWatchTimeInfoOk){
                    crlRefresh.refreshComplete();
                    hideMessageDialog();
                }
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        });
        // Requested with the fixed range "week" rather than timeType, matching the week labels
        // rebuilt in onSuccess.
        Call<BaseResponse<VideoWatchTimeBean>> call2 = apiService.getVideoWatchTimeData(464,"week");
        call2.enqueue(new HttpCallback<BaseResponse<VideoWatchTimeBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<VideoWatchTimeBean>> call, BaseResponse<VideoWatchTimeBean> response) {
//                设置返回数据成功。
                isLoadWatchTimeInfoOk=true;
                // Labels are recomputed from the token store's request time before the chart is
                // redrawn.
                chartXLabels = TimeUtils.getWeekLabels(TimeUtils.getDateOfTime(TokenStore.getTokenStore().getRequestTime()));
                watchTimeInfo = response.getData();
                updateWatchTimeChart();
                if (isLoadLearnInfoOk){
                    crlRefresh.refreshComplete();
                    hideMessageDialog();
                }
            }

            @Override
            public void onError(int code, String message) {
//                设置此变量为true，表明本次网络请求完成
                isLoadWatchTimeInfoOk=true;
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                if (isLoadLearnInfoOk){
                    crlRefresh.refreshComplete();
                    hideMessageDialog();
                }
            }
        });
    }

    /**
     * 设置观看时间图表 网络获得数据
     */
    private void updateWatchTimeChart() {
        // Both lists are cleared first, so they hold only this response's values.
        watchtTimeValue.clear();
        barColors.clear();
        List<VideoWatchTimeBean.ChartBean> charts = watchTimeInfo.getChart();
        // On a null or empty chart list it returns with the lists emptied and both bar charts left
        // as last drawn.
        if(charts == null || charts.size() ==0 ){
//            TODO:没有做空值显示处理
            return;
        }
        // temp starts at the first value and ends as the largest value in this response; the color
        // bands below are based on it.
        Float temp = Float.valueOf(watchTimeInfo.getChart().get(0).getTotal());
        int size = watchTimeInfo.getChart().size();
        for(int i=0; i<size; i++){
            Float floatValue = Float.valueOf(watchTimeInfo.getChart().get(i).getTotal());
            watchtTimeValue.add(floatValue);
            temp = floatValue>temp ? floatValue : temp;
        }
         /*
            *  设置图形的颜色，不超过最大值1/3的设为第一种颜色，
                大于最大值1/3并且不超过最大值2/3的设为第二种颜色，
                其余（包括不大于0的）设为第三种颜色
         */
        int colorSize =  watchtTimeValue.size();
        for(int i=0; i<colorSize; i++){
            Float value = watchtTimeValue.get(i);
            // maxWatchTime is compared against every value, but it is never lowered here.
            if(maxWatchTime < watchtTimeValue.get(i)){
                maxWatchTime = watchtTimeValue.get(i);
            }
            // Example with temp = 90: 0 takes the first branch, 20 (≤ 30) the second, 50 (≤ 60)
            // the third, and 80 the last. The first and last branches use the same color string.
            if(value <= 0){
                barColors.add(Color.parseColor("#AAEFFF"));
            }else if(value <= (temp/3)){
                // 0~1/3
                barColors.add(Color.parseColor("#A492F1"));
            }else if(value <= ((temp*2)/3)){
                // 1/3~2/3
                barColors.add(Color.parseColor("#9FD4FD"));
            }else{
                // 2/3~1
                barColors.add(Color.parseColor("#AAEFFF"));
            }
        }
        // The background chart gets the single no-data color and the running maximum. The
        // foreground chart gets the per-day values and colors.
        ChartUtils.setupSimpleBarChart(ccvBgChart,chartXLabels,bgChartColors,maxWatchTime);
        ChartUtils.setupBarChart(ccvWhatchTime, chartXLabels, watchtTimeValue,2, null, barColors,true,true);
    }

    /**
     * Rebuilds subjectIndexDatas from the module map, one entry per module, and keeps only
     * non-zero modules for the pie. It also records slice-to-grid positions in moduleSizes and
     * fills the detail texts from the first non-zero module. Callers must first set
     * videoLearnInfo.
     */
    protected void updateModuleChart() {
        subjectIndexDatas.clear();
        moduleSizes.clear();
//        pieChart图形的数值
        List<Float> values = new ArrayList<>();
//        pieChart图形的单独区域的颜色
        List<Integer> colors = new ArrayList<>();
        List<VideoLearnInfoBean.ModulesBean>  videoModulesBeans=new ArrayList<>();
        // The grid order is the map's iteration order, and the array lookups below use that same
        // order.
        Set<Map.Entry<String, VideoLearnInfoBean.ModulesBean>> entries = videoLearnInfo.getModules().entrySet();
        for(Map.Entry<String, VideoLearnInfoBean.ModulesBean> moduleBeanEntr: entries){
            VideoLearnInfoBean.ModulesBean moduleBean=  moduleBeanEntr.getValue();
            // This one module name is replaced by a shorter label; its percent string becomes the
            // module value, and a non-numeric percent throws NumberFormatException.
            if (moduleBean.getName().equals("趣味思维数学")){
                subjectIndexDatas.add(new SubjectIndexData(moduleBean, "趣味数学",Float.parseFloat(moduleBean.getPercent()))) ;
            }else {
                subjectIndexDatas.add(new SubjectIndexData(moduleBean,moduleBean.getName(),Float.parseFloat(moduleBean.getPercent())));
            }
        }

            int videoModulesBeansSize=entries.size();
            for(int i=0;i<videoModulesBeansSize;){

                // With fewer than 7 modules, index i must exist in both resource arrays. With 7 or
                // more, every module reuses entry 0.
                if (entries.size()<7){
                    // getIdentifier returns 0 when no drawable has that name.
                    int resid = getResources().getIdentifier(moduleBgResIds[i],"drawable",
                            context.getPackageName());
                    subjectIndexDatas.get(i).setModuleBgResId(resid);
                    int color = Color.parseColor(moduleColorStrs[i]);
                    subjectIndexDatas.get(i).setModuleColor(color);
                }else {
                    int resid = getResources().getIdentifier(moduleBgResIds[0],"drawable",
                            context.getPackageName());
                    subjectIndexDatas.get(i).setModuleBgResId(resid);
                    int color = Color.parseColor(moduleColorStrs[0]);
                    subjectIndexDatas.get(i).setModuleColor(color);
                }

                float value = subjectIndexDatas.get(i).getModuleValue();
                // Modules with value 0 stay in the grid but get no slice, and moduleSizes records
                // each kept module's grid position.
                if(value != 0){
                    values.add(value);
                    int color = subjectIndexDatas.get(i).getModuleColor();
                    colors.add(color);
                    moduleSizes.add(i);
                    videoModulesBeans.add(subjectIndexDatas.get(i).getVideModulesBean());
                }
                i++;
            }
        subjectAdapter.notifyDataSetChanged();
        //更新饼状图
        if(values.size()!=0){
            chartVideoCountPie.setTouchEnabled(true);
            ChartUtils.setupPieChart(chartVideoCountPie,values,colors,false,true);
            chartVideoCountPie.highlightValue(new com.github.mikephil.charting.highlight.Highlight(0,values.get(0),0));
        }else{
            // With no non-zero module, touch is turned off so an empty pie can't be selected.
            chartVideoCountPie.setTouchEnabled(false);
            ChartUtils.setupEmptyPieChart(chartVideoCountPie,noDataColor);
        }
        if(videoModulesBeans.size()!=0){
            VideoLearnInfoBean.ModulesBean videoModulesBean = videoModulesBeans.get(0);
            tvWatchedVideoNum.setText(String.valueOf(videoModulesBean.getLooked()));
            // Unwatched count is videos minus looked. Example: 20 and 12 give 8.
            tvNotWatchedVideoNum.setText(String.valueOf((videoModulesBean.getVideos())-(videoModulesBean.getLooked())));
            // Locale.ENGLISH keeps a dot as the decimal mark. Example: 3.456 becomes "3.46".
            tvWatchedVideoTime.setText(String.format(Locale.ENGLISH,"%.2f",videoModulesBean.getTimes()) );
            float percent = Float.parseFloat(videoModulesBean.getPercent());
            // Rounded to whole percent. Example: 66.6 shows "67%".
            int p = Math.round(percent);
            tvPercent.setText(p+"%");
                if (videoModulesBean.getName().equals("趣味思维数学")){
                    tvSubject.setText("趣味数学");
                }else {
                    tvSubject.setText(videoModulesBean.getName());
                }
        }else{
            // Resets the detail texts when no module has a non-zero value.
            tvWatchedVideoNum.setText("0");
            tvNotWatchedVideoNum.setText("0");
            tvWatchedVideoTime.setText("0");
            tvPercent.setText("--");
            tvSubject.setText("");
        }
    }
    @Override
    public void onRefresh() {
        // The refresh reloads with the current timeType, just like a range change.
        loadData(true);
    }
    /**
     * Maps a selected slice back to its module by comparing the slice's y value with each module
     * value. When two modules share a value, the later one in the list wins. If none matches, the
     * new empty bean created first is used.
     */
    private class ChartSelectionListener implements com.github.mikephil.charting.listener.OnChartValueSelectedListener {
        @Override
        public void onValueSelected(Entry e, com.github.mikephil.charting.highlight.Highlight h) {
            VideoLearnInfoBean.ModulesBean videModulesBean = new VideoLearnInfoBean.ModulesBean();
            for(SubjectIndexData sid : subjectIndexDatas){
                videModulesBean = e.getY() == sid.getModuleValue() ?sid.getVideModulesBean():videModulesBean;
            }
            tvWatchedVideoNum.setText(String.valueOf(videModulesBean.getLooked()));
            tvNotWatchedVideoNum.setText(String.valueOf(videModulesBean.getVideos()-videModulesBean.getLooked()));
            tvWatchedVideoTime.setText(String.format(Locale.ENGLISH,"%.2f",videModulesBean.getTimes()));
            // The percent shown comes from the slice value itself, not from the module's percent
            // string.
            float percent = e.getY();
            int p = Math.round(percent);
            tvPercent.setText(p+"%");
                if (videModulesBean.getName().equals("趣味思维数学")){
                    tvSubject.setText("趣味数学");
                }else {
                    tvSubject.setText(videModulesBean.getName());
                }
        }

        /**
         * Clearing the selection leaves the detail texts as they were.
         */
        @Override
        public void onNothingSelected() {
        }
    }

}
