package com.valrira.mchelp.bean;

public class LotteryResultBean {

    private LotsBean lots;

    public LotsBean getLots() {
        return lots;
    }

    public void setLots(LotsBean lots) {
        this.lots = lots;
    }

    public static class LotsBean {

        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
