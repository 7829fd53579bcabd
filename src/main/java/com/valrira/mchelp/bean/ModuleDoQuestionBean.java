package com.valrira.mchelp.bean;

import java.util.List;

public class ModuleDoQuestionBean {

    private List<ChartBean> chart;

    public List<ChartBean> getChart() {
        return chart;
    }

    public void setChart(List<ChartBean> chart) {
        this.chart = chart;
    }

    public static class ChartBean {

        private String total;

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }
    }
}
