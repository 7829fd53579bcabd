/*
 * Holds a CSRF name and token pair behind plain getters and setters, and both are null until set.
 */
package com.valrira.mchelp.bean;

public class CsrfTokenBean {

    private String csrf_name;
    private String csrf_token;

    public String getCsrf_name() {
        return csrf_name;
    }

    public void setCsrf_name(String csrf_name) {
        this.csrf_name = csrf_name;
    }

    public String getCsrf_token() {
        return csrf_token;
    }

    public void setCsrf_token(String csrf_token) {
        this.csrf_token = csrf_token;
    }

    /**
     * Prints under the label CsrfTokenData rather than the class name, and an unset field shows as
     * the text null.
     */
    @Override
    public String toString() {
        return "CsrfTokenData{" +
                "csrf_name='" + csrf_name + '\'' +
                ", csrf_token='" + csrf_token + '\'' +
                '}';
    }
}
