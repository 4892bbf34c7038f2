/*
 * Holds one login session as ten strings, among them times, ids, tenant, token and credentials,
 * each with one plain getter and setter. Values are stored exactly as passed, with no parsing or
 * checking.
 */
package com.android.cloud.basemodel.users;

public class User_ActiveUser {


    /**
     * expiryTime and loginTime are strings, so any time comparison must be done by the caller
     * after parsing them.
     */
    private String expiryTime;
    private String id;
    private String loginTime;
    /**
     * tenantId is a String here but a BigDecimal in UserInfo, so moving a value between the two
     * needs a conversion.
     */
    private String tenantId;
    private String tenantName;
    private String token;
    private String userId;
    private String userLogin;
    private String userPwd;
    private String username;

    public String getExpiryTime() {
        return expiryTime;
    }

    public String getId() {
        return id;
    }

    public String getLoginTime() {
        return loginTime;
    }

    public String getTenantId() {
        return tenantId;
    }

    public String getTenantName() {
        return tenantName;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserLogin() {
        return userLogin;
    }

    public String getUserPwd() {
        return userPwd;
    }

    public String getUsername() {
        return username;
    }

    public void setExpiryTime(String expiryTime) {
        this.expiryTime = expiryTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLoginTime(String loginTime) {
        this.loginTime = loginTime;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public void setTenantName(String tenantName) {
        this.tenantName = tenantName;
    }

    /**
     * Replaces the token as given; no expiry is tied to it here.
     */
    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserLogin(String userLogin) {
        this.userLogin = userLogin;
    }

    public void setUserPwd(String userPwd) {
        this.userPwd = userPwd;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
