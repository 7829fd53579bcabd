/*
 * Holds a user id, a cridits count, a token and a new-user flag, with the same fields as
 * LoginResponseData.
 */
package com.valrira.mchelp.bean;

import com.google.gson.annotations.SerializedName;

public class LoginResponseBean {
    /**
     * new is a Java keyword and cannot be a field name, so Gson binds the key "new" to newUser. A
     * missing key leaves it false.
     */
    @SerializedName("new")
    private boolean newUser;
    private String user_id;
    private int cridits;
    private String token;

    public boolean isNewUser() {
        return newUser;
    }

    public void setNewUser(boolean newUser) {
        this.newUser = newUser;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public int getCridits() {
        return cridits;
    }

    public void setCridits(int cridits) {
        this.cridits = cridits;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
