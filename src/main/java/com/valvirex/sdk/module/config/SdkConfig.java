package com.valvirex.sdk.module.config;

import android.content.Context;

import com.valvirex.sdk.module.rest.model.LoginResponse;

/**
 * The SDK's settings as NemoSDK keeps them: the stored ones in "_config", and the account of the
 * last login in memory.
 */
public class SdkConfig extends PrefsConfig {
    private LoginResponse loginInfo;

    public SdkConfig(Context context, String userId) {
        super(context, userId);
    }

    /** Keeps the login and stores its account: number, name, ids, key and settings. */
    public void setLoginInfo(LoginResponse loginInfo) {
        this.loginInfo = loginInfo;
        setCallNumber(loginInfo.getCallNumber());
        setDeviceDisplayName(loginInfo.getDisplayName());
        setUserId(loginInfo.getUserId());
        setDeviceId(loginInfo.getDeviceId());
        setSecurity(loginInfo.getSecurityKey());
        setUserConfig(loginInfo.getUserConfig());
        setServerConfig(loginInfo.getServerConfig());
    }

    @Override
    public LoginResponse getLoginInfo() {
        return loginInfo;
    }

    @Override
    public int getDeviceType() {
        return loginInfo == null ? 0 : loginInfo.getDeviceType();
    }
}
