/*
 * Holds an avatar String and several numeric values behind plain getters and setters, with no
 * checks on any value.
 */
package com.valrira.mchelp.bean;

public class RechargeBean {


    private String avatar;
    private int coins;
    /**
     * A long keeps digits only, so any leading zero or plus sign in a number is lost when it is
     * stored here.
     */
    private long phone;
    /**
     * A float holds about seven significant digits, so a value such as 0.1f is stored as the
     * nearest binary fraction.
     */
    private float exchange;

    private int limit;
    private int hasecharged488;  //是否充值过488元

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getCoins() {
        return coins;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    public long getPhone() {
        return phone;
    }

    public void setPhone(long phone) {
        this.phone = phone;
    }

    public float getExchange() {
        return exchange;
    }

    public void setExchange(float exchange) {
        this.exchange = exchange;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public int getHasecharged488() {
        return hasecharged488;
    }

    public void setHasecharged488(int hasecharged488) {
        this.hasecharged488 = hasecharged488;
    }
}
