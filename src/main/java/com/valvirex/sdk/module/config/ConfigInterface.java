/*
 * Declares the configuration an SDK client reads and writes: call number, cell phone, user and
 * device ids, device URI and display name, frame rates and resolutions for Rx and Tx, socket proxy
 * address and credentials, signaling version, feature flags, and the server and user config
 * objects. These sit on top of the inherited AudioSettings. Most values have a getter with a
 * matching setter, while getPlatformType, getDeviceType and getLoginInfo are read-only.
 */
package com.valvirex.sdk.module.config;

import com.valvirex.sdk.module.rest.model.LoginResponse;
import com.valvirex.sdk.module.rest.model.ServerConfig;
import com.valvirex.sdk.module.rest.model.UserConfig;

import vulture.module.audio.AudioSettings;

public interface ConfigInterface extends AudioSettings {

    String getPlatformType();

    void clear2();

    String getCallNumber();

    String getCellPhone();

    ServerConfig getServerConfig();

    String getSecurity();

    long getDeviceId();

    String getDeviceUri();

    String getDeviceDisplayName();

    long getUserId();

    int getRxFrameRate();

    String getRxResolution();

    int getTxFrameRate();

    String getTxResolution();

    String getSocketProxyIp();

    UserConfig getUserConfig();

    String getSigVersion();

    boolean isUiNeedSpeakers();

    boolean isFaceRecognizeEnabled();

    String getSocketProxyPassword();

    /**
     * The proxy port is handled as a String, like the other proxy fields, not as a number.
     */
    String getSocketProxyPort();

    String getSocketProxyUserName();

    void setSecurity(String security);

    void setDeviceUri(String deviceUri);

    void setRxResolution(String rxResolution);

    void setTxResolution(String txResolution);

    void setSigVersion(String sigVersion);

    void setSocketProxyPassword(String password);

    void setSocketProxyPort(String port);

    void setSocketProxyUserName(String userName);

    void setSocketProxyIp(String ip);

    void setVideoDumpEnabled(boolean videoDump);

    void setUserId(long userId);

    void setCellPhone(String cellPhone);

    void setDeviceDisplayName(String cellPhone);

    void setCallNumber(String callNumber);

    void setTxFrameRate(int txFrameRate);

    void setServerConfig(ServerConfig serverConfig);

    void setFaceRecognizeEnabled(boolean faceRecognized);

    void setDeviceId(long deviceId);

    boolean isVideoDumpEnabled();

    void setRxFrameRate(int rxFrameRate);

    void setUserConfig(UserConfig userConfig);

    void setUiNeedSpeakers(boolean uiNeedSpeakers);

    /** The device type the provision names. */
    int getDeviceType();

    /** The account the meeting backend logged in, or null before a login. */
    LoginResponse getLoginInfo();
}
