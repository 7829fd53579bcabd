/*
 * Holds video learning progress: one AmountBean with overall figures and a map of ModulesBean
 * entries keyed by string. Both fields are null until set. getModules returns the stored map
 * itself, so its iteration order and mutability are those of the map that was passed in.
 * ModulesBean is also the type that SubjectIndexData keeps for a video module.
 */
package com.valrira.mchelp.bean;

import java.util.Map;

public class VideoLearnInfoBean {

    private AmountBean amount;
    /**
     * A lookup returns null when a key is absent, so get(key).getName() throws
     * NullPointerException for an unknown key.
     */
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

        /**
         * total is a string while complete and un are ints and beat is a double, so total must be
         * parsed before it can be combined with the others.
         */
        private String total;
        private double beat;
        private int complete;
        private int un;

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public double getBeat() {
            return beat;
        }

        public void setBeat(double beat) {
            this.beat = beat;
        }

        public int getComplete() {
            return complete;
        }

        public void setComplete(int complete) {
            this.complete = complete;
        }

        public int getUn() {
            return un;
        }

        public void setUn(int un) {
            this.un = un;
        }
    }

    public static class ModulesBean {

        private String id;
        private String name;
        private int buy;
        private int videos;
        private int looked;
        /**
         * times is a float and percent a string, so the two cannot be compared without a
         * conversion.
         */
        private float times;
        private String percent;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getBuy() {
            return buy;
        }

        public void setBuy(int buy) {
            this.buy = buy;
        }

        public int getVideos() {
            return videos;
        }

        public void setVideos(int videos) {
            this.videos = videos;
        }

        public int getLooked() {
            return looked;
        }

        public void setLooked(int looked) {
            this.looked = looked;
        }

        public float getTimes() {
            return times;
        }

        public void setTimes(float times) {
            this.times = times;
        }

        public String getPercent() {
            return percent;
        }

        public void setPercent(String percent) {
            this.percent = percent;
        }
    }
}
