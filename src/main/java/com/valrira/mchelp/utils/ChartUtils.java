/*
 * Builds MPAndroidChart bar and pie charts with one fixed look: no description, no right axis, no
 * touch on bar charts, and optional animation. setupBarChart styles both axes and the legend, then
 * hands the values to setBarData, which turns list positions into bar x-values.
 * setupSimpleBarChart and setupEmptyPieChart make placeholder data and reuse the same paths. For
 * pie charts, setupPieChart sets hole, rotation and legend, then setPieData pairs each value with
 * the colour at the same index and redraws.
 */
package com.valrira.mchelp.utils;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;

import com.valrira.mchelp.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.List;

public class ChartUtils {
    //自定义colors
    public static final int[] DEFAULT_COLORS={
        Color.rgb(181,194,202), Color.rgb(129,216,200), Color.rgb(241,214,145),
                Color.rgb(108,176,223),Color.rgb(195,221,155), Color.rgb(251,215,191),
                Color.rgb(237,189,189), Color.rgb(172, 217, 243)
        };
    public static final int[] ALERT_COLORS=new int[] {
            Color.parseColor("#fa0303"), Color.parseColor("#f17007"), Color.parseColor("#f9e404"), Color.parseColor("#ffcb81")
    };
    public static final int[] GREEN_COLORS=new int[]{
            Color.rgb(140,210,118), Color.rgb(159,143,186), Color.rgb(233,197, 23)
    };
    public static final int[] PASTEL_COLORS={
            Color.rgb(222,239,228),Color.rgb(246,234,208),Color.rgb(235,228,248)};

    /**
     * Styles the chart first and loads data last through setBarData. Bar i sits at x = i, so
     * xDateList is expected to line up index by index with data. hasXLabel switches the axis
     * labels and the values above the bars together.
     */
    public static void setupBarChart(BarChart barChart, List<String> xDateList, List<Float> data, int decimal, String label, List<Integer> colors, boolean hasXLabel, boolean animateY){

        barChart.getDescription().setEnabled(false);
        barChart.setTouchEnabled(false); //禁止交互

        //设置X轴及样式
        ListAxisFormatter listAxisFormatter = new ListAxisFormatter(xDateList);
        com.github.mikephil.charting.components.XAxis XAxis = barChart.getXAxis();
        XAxis.setPosition(com.github.mikephil.charting.components.XAxis.XAxisPosition.BOTTOM);
        XAxis.setDrawGridLines(false);
        // A granularity of 1 keeps axis labels on whole-number positions, which are the only
        // x-values setBarData creates, so the formatter is asked only about list indices.
        XAxis.setGranularity(1f);
        XAxis.setValueFormatter(listAxisFormatter);
        XAxis.setLabelCount(xDateList.size());
        XAxis.setDrawAxisLine(false);
        if(!hasXLabel) {
            // Colour int 0 is fully transparent, so the labels keep their layout space but are not
            // visible.
            XAxis.setTextColor(0); //不显示X轴坐标
        }
        //设置Y轴及样式
        com.github.mikephil.charting.components.YAxis yAxis = barChart.getAxisLeft();
        yAxis.setPosition(com.github.mikephil.charting.components.YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        yAxis.setAxisMinimum(0f); //Y轴从0开始
        yAxis.setDrawGridLines(false); //chartdata存在图例时，Y轴是否绘制0轴线，有图例时建议设置为true
        yAxis.setDrawAxisLine(false);//y轴是否从最小值开始
        // LargeValueFormatter shortens big numbers on the axis with suffixes such as k or m.
        yAxis.setValueFormatter(new com.github.mikephil.charting.formatter.LargeValueFormatter());

        if(!hasXLabel) {
            yAxis.setTextColor(0); //不显示Y轴坐标
        }
        barChart.getAxisRight().setEnabled(false); // 隐藏右Y轴

        com.github.mikephil.charting.components.Legend legend = barChart.getLegend(); //图例
        legend.setEnabled(false); //隐藏图例

        //设置数据
        setBarData(barChart,data,label,colors,hasXLabel,decimal);

        //设置动画
        if (animateY) {
            barChart.animateY(1500);
        }
    }
    /**
     * Draws seven equal-height bars whatever the size of xDateList, with labels and values hidden
     * and a Y animation. A non-positive average becomes 60, so average -1 gives seven bars of
     * height 60.
     */
    public static void setupSimpleBarChart(BarChart barChart,List<String> xDateList,List<Integer> colors,float average){
        barChart.setTouchEnabled(false);
        List<Float> data=new ArrayList<>();
        if(average<=0){
           average=60;
        }
        for(int i=0;i<7;i++){
            data.add(average);
        }
        setupBarChart(barChart,xDateList,data,0,null,colors,false,true);
    }
    /**
     * Replaces the chart's data with a single data set in which each value becomes a BarEntry at
     * its list index; for example, data [3, 5] gives entries (0,3) and (1,5).
     */
    public static void setBarData(BarChart barChart, List<Float> data, String label, List<Integer> colors, boolean hasXLabel,int decimal){
        ArrayList<BarEntry> values = new ArrayList<>();
        int length=data.size();
        for(int i = 0; i<length; i++){
            BarEntry barEntry=new BarEntry(i,data.get(i));
            values.add(barEntry);
        }
        BarDataSet set;
        set = new BarDataSet(values, label);
        // A null or empty colour list falls back to the nodata_color resource, so every bar is
        // drawn in that one colour.
        if(colors==null||colors.size()==0){
            set.setColor(ContextCompat.getColor(barChart.getContext(),R.color.nodata_color));
        }else{
            set.setColors(colors);
        }
        ArrayList<com.github.mikephil.charting.interfaces.datasets.IBarDataSet> BarDataSetList = new ArrayList<>();

        if(hasXLabel) {
            set.setValueTextColor(Color.parseColor("#a2a2a2"));
            set.setValueTextSize(10f);
        }else {
            set.setDrawValues(false);
        }
        // decimal is the number of fraction digits shown in value labels; it matters only when
        // hasXLabel lets values be drawn.
        set.setValueFormatter(new com.github.mikephil.charting.formatter.DefaultValueFormatter(decimal));
        BarDataSetList.add(set);
        BarData chartData = new BarData(BarDataSetList);
        barChart.setData(chartData);
    }

    /**
     * Sets a 40 percent hole, hides the translucent ring, starts drawing at 120 degrees and hides
     * slice labels. The legend is centred above the chart only when hasLegend is true. Data is
     * loaded before the optional 1500 ms eased animation starts.
     */
    public static void setupPieChart(PieChart pieChart, List<Float> data, List<Integer> colors, boolean hasLegend, boolean animate){
        pieChart.getDescription().setEnabled(false);
        pieChart.setHoleRadius(40f);
        pieChart.setTransparentCircleRadius(0);
        pieChart.setRotationAngle(120);
        pieChart.setDrawEntryLabels(false); //不显示标签
        pieChart.setDrawSlicesUnderHole(false);
        pieChart.setDrawSliceText(false);
        pieChart.setDrawMarkers(false);
        com.github.mikephil.charting.components.Legend legend = pieChart.getLegend();
        if(hasLegend){
            legend.setEnabled(true);
            legend.setHorizontalAlignment(com.github.mikephil.charting.components.Legend.LegendHorizontalAlignment.CENTER);
            legend.setVerticalAlignment(com.github.mikephil.charting.components.Legend.LegendVerticalAlignment.TOP);
            legend.setOrientation(com.github.mikephil.charting.components.Legend.LegendOrientation.HORIZONTAL);
            legend.setDrawInside(false);
            legend.setDirection(com.github.mikephil.charting.components.Legend.LegendDirection.LEFT_TO_RIGHT);
        }else{
            legend.setEnabled(false);
        }
        setPieData(pieChart,data,colors);
        if (animate) {
            pieChart.animateY(1500, com.github.mikephil.charting.animation.Easing.EasingOption.EaseInOutQuad);
        }
    }
    private static void setPieData(PieChart pieChart, List<Float> data, List<Integer> colors) {
        ArrayList<PieEntry> entries = new ArrayList<>();
        List<Integer> colorList=new ArrayList<>();
        // colors must hold at least as many entries as data, because colour i is read for value i;
        // a shorter list throws IndexOutOfBoundsException.
        for(int i=0;i<data.size();i++){
            entries.add(new PieEntry(data.get(i)));
            colorList.add(colors.get(i));
        }

        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setSliceSpace(0f);
        dataSet.setSelectionShift(5f);
        dataSet.setDrawValues(false);
        dataSet.setColors(colorList);
        PieData chartData = new PieData(dataSet);
        pieChart.setData(chartData);
        // Clears any selected slice left from earlier data, then invalidate asks the chart to
        // redraw with the new data set.
        pieChart.highlightValues((com.github.mikephil.charting.highlight.Highlight[]) null);
        pieChart.invalidate();
    }

    /**
     * A single slice fills the whole ring, so the value 60 only needs to be positive; the chart is
     * made non-interactive and shown without a legend or animation.
     */
    public static void setupEmptyPieChart(PieChart pieChart,int color){
        List<Float> data=new ArrayList<Float>();
        List<Integer> colors=new ArrayList<Integer>();
        data.add(60f);
        colors.add(color);
        pieChart.setTouchEnabled(false);//设置无法交互
        pieChart.setNoDataText("");
        setupPieChart(pieChart,data,colors,false,false);
    }

}
