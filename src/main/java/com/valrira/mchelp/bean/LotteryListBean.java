package com.valrira.mchelp.bean;

import java.util.List;

public class LotteryListBean {

    private int groups;
    private List<LotlistBean> lotlist;

    public int getGroups() {
        return groups;
    }

    public void setGroups(int groups) {
        this.groups = groups;
    }

    public List<LotlistBean> getLotlist() {
        return lotlist;
    }

    public void setLotlist(List<LotlistBean> lotlist) {
        this.lotlist = lotlist;
    }

    public static class LotlistBean {

        private String nick;
        private String name;

        public String getNick() {
            return nick;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
