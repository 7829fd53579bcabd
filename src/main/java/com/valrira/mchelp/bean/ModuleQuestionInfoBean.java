package com.valrira.mchelp.bean;

import java.util.Map;

public class ModuleQuestionInfoBean {

    private AmountBean amount;
    private Map<String, ModulesBean> modules;

    public AmountBean getAmount() {
        return amount;
    }

    public void setAmount(AmountBean amount) {
        this.amount = amount;
    }

    public Map<String, ModulesBean> getModules() {
        return modules;
    }

    public void setModules(Map<String, ModulesBean> modules) {
        this.modules = modules;
    }

    public static class AmountBean {

        private int count;
        private int right;
        private double beat;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getRight() {
            return right;
        }

        public void setRight(int right) {
            this.right = right;
        }

        public double getBeat() {
            return beat;
        }

        public void setBeat(double beat) {
            this.beat = beat;
        }
    }

    public static class ModulesBean {

        private String name;
        private String percent;
        private int count;
        private String right_percent;
        private float timelen;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPercent() {
            return percent;
        }

        public void setPercent(String percent) {
            this.percent = percent;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getRight_percent() {
            return right_percent;
        }

        public void setRight_percent(String right_percent) {
            this.right_percent = right_percent;
        }

        public float getTimelen() {
            return timelen;
        }

        public void setTimelen(float timelen) {
            this.timelen = timelen;
        }
    }
}
