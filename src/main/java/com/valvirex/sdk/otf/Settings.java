/*
 * Keeps the settings as plain public fields. The token is fixed by the constructor, and every
 * other field has a setter but may also be written directly. Fields left unset keep Java's
 * defaults: null strings, false for uiNeedSpeakers and 0 for defaultCameraId.
 */
package com.valvirex.sdk.otf;

/** The meeting SDK's start settings: the account token, client id and secret, server, video and proxy. */
public class Settings {
    /**
     * Final and required, so a different token needs a new Settings object.
     */
    public final String token;
    public String clientId;
    public String clientSecret;
    public String privateCloudAddress;
    /**
     * Stored exactly as given; nothing in this class checks or parses any value.
     */
    public String videoMaxResolutionTx;
    public boolean uiNeedSpeakers;
    public int defaultCameraId;
    /**
     * The SOCKS proxy fields are kept as separate strings, the port included, and are not combined
     * or validated here.
     */
    public String socksProxyIp;
    public String socksProxyPort;
    public String socksProxyUserName;
    public String socksProxyPassword;

    public Settings(String token) {
        this.token = token;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setClientSecret(String clientSecret) {
        this.clientSecret = clientSecret;
    }

    public void setPrivateCloudAddress(String privateCloudAddress) {
        this.privateCloudAddress = privateCloudAddress;
    }

    public void setVideoMaxResolutionTx(String videoMaxResolutionTx) {
        this.videoMaxResolutionTx = videoMaxResolutionTx;
    }

    public void setUiNeedSpeakers(boolean uiNeedSpeakers) {
        this.uiNeedSpeakers = uiNeedSpeakers;
    }

    public void setDefaultCameraId(int defaultCameraId) {
        this.defaultCameraId = defaultCameraId;
    }

    public void setSocksProxyIp(String socksProxyIp) {
        this.socksProxyIp = socksProxyIp;
    }

    public void setSocksProxyPort(String socksProxyPort) {
        this.socksProxyPort = socksProxyPort;
    }

    public void setSocksProxyUserName(String socksProxyUserName) {
        this.socksProxyUserName = socksProxyUserName;
    }

    public void setSocksProxyPassword(String socksProxyPassword) {
        this.socksProxyPassword = socksProxyPassword;
    }
}
