/*
 * Holds two int values, count and credits, each with a getter and a setter; both read 0 until set.
 */
package com.valrira.mchelp.bean;

public class VerifyToken {

    private int count;
    private int credits;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getCredits() {
        return credits;
    }

    public void setCredits(int credits) {
        this.credits = credits;
    }
}
