/*
 * Holds the result returned for one submitted answer: correctness, accuracy rate, credits gained
 * and their multiplier, completion and level-up flags, group, and text and image for the hint and
 * the answer explanation. It only stores values, and each getter returns its field unchanged.
 */
package com.valrira.mchelp.bean;

public class SubmitAnswerData {

    //答题正确率
    private String correct_rate;
    //是否通关完成
    private int complete;
    //智慧值加成
    private int multiple;
    //增加的智慧值
    private int credits;
    //是否正确
    private int istrue;
    /**
     * Free text stored as received; nothing in this class reads or formats it.
     */
    private String msg;
    //用于答题解析展示
    private String answer;
    //提醒文字
    private String tip;
    //用户答对后提醒的图片
    private String tip_img;
    //是否升级 1为升级
    private int level_up;
    //所在分组
    private int groups;

    /**
     * The rate is kept as a string, so the caller must parse it before any arithmetic or numeric
     * comparison.
     */
    public String getCorrect_rate() {
        return correct_rate;
    }

    public void setCorrect_rate(String correct_rate) {
        this.correct_rate = correct_rate;
    }

    public int getComplete() {
        return complete;
    }

    public void setComplete(int complete) {
        this.complete = complete;
    }

    public int getMultiple() {
        return multiple;
    }

    public void setMultiple(int multiple) {
        this.multiple = multiple;
    }

    public int getCredits() {
        return credits;
    }

    public void setCredits(int credits) {
        this.credits = credits;
    }

    /**
     * istrue, complete and level_up are int flags rather than booleans, so a missing value reads
     * as 0 and a test must compare numbers.
     */
    public int getIstrue() {
        return istrue;
    }

    public void setIstrue(int istrue) {
        this.istrue = istrue;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public String getTip_img() {
        return tip_img;
    }

    public void setTip_img(String tip_img) {
        this.tip_img = tip_img;
    }

    public int getLevel_up() {
        return level_up;
    }

    public void setLevel_up(int level_up) {
        this.level_up = level_up;
    }

    public int getGroups() {
        return groups;
    }

    public void setGroups(int groups) {
        this.groups = groups;
    }
}
