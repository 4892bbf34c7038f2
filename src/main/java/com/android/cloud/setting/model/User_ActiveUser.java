/*
 * Holds the logged-in session: record and user ids, login name, password, display name, tenant,
 * login and expiry times and a token, each stored as a String and returned as given.
 */
package com.android.cloud.setting.model;

public class User_ActiveUser {
    private String id;
    private String userId;
    private String userLogin;
    private String userPwd;
    private String username;
    private String tenantId;
    private String tenantName;
    /**
     * Both times are kept as text; nothing here parses or compares them, so any ordering or expiry
     * check must parse them first.
     */
    private String loginTime;
    private String expiryTime;
    /**
     * The setters accept null and empty strings alike, with no checks.
     */
    private String token;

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
