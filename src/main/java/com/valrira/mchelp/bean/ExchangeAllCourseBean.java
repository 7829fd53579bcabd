/*
 * Wraps one days String that is set at construction, and no no-argument constructor is declared.
 */
package com.valrira.mchelp.bean;

public class ExchangeAllCourseBean {

    private String days;

    public ExchangeAllCourseBean(String days) {
        this.days = days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public String getDays() {
        return days;
    }
}
