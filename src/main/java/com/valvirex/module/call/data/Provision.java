/*
 * Mutable holder of one provisioning request. The constructor fixes the call number, call name,
 * device id and auth value; every other field keeps Java's default (false, 0 or null) until its
 * setter runs. All setters only assign, with no checks. The only members shown are the constructor
 * and the setters, so the values are read elsewhere, through the JSON form the class comment
 * names.
 */
package com.valvirex.module.call.data;

/** The account, media and proxy settings the engine is provisioned with; sent to it as JSON. */
public class Provision {
    private String callNumber;
    private String callName;
    /**
     * Held as a long, like authBean below, not as text.
     */
    private long deviceId;
    private long authBean;
    private int deviceType;
    private boolean enableIce;
    private boolean enableOpus;
    private boolean enableMulti720P;
    private boolean toggleCustomLayout;
    private String matrixApplicationServer;
    private boolean enableBulkRoster;
    private int maxFrameRateTx;
    private String maxResolutionTx;
    private int maxFrameRateRx;
    private String maxResolutionRx;
    private String mediaConfig;
    /**
     * Kept as the list reference passed to setEncoderGroups, with no copy made, so later changes
     * to that list show up here.
     */
    private java.util.List<String> encoderGroups;
    private boolean enableFaceDetect;
    private String remoteSDKConfig;
    private String securityKey;
    private boolean uiNeedSpeakers;
    private boolean enableFaceRecognize;
    private String socksProxyIp;
    private String socksProxyPort;
    private String socksProxyUserName;
    private String socksProxyPassword;

    /**
     * Only these four values are required. A Provision built and sent without any setter calls
     * carries the defaults for everything else.
     */
    public Provision(String callNumber, String callName, long deviceId, long authBean) {
        this.callNumber = callNumber;
        this.callName = callName;
        this.deviceId = deviceId;
        this.authBean = authBean;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setEnableIce(boolean enableIce) {
        this.enableIce = enableIce;
    }

    public void setEnableOpus(boolean enableOpus) {
        this.enableOpus = enableOpus;
    }

    public void setEnableMulti720P(boolean enableMulti720P) {
        this.enableMulti720P = enableMulti720P;
    }

    public void setToggleCustomLayout(boolean toggleCustomLayout) {
        this.toggleCustomLayout = toggleCustomLayout;
    }

    public void setMatrixApplicationServer(String matrixApplicationServer) {
        this.matrixApplicationServer = matrixApplicationServer;
    }

    public void setEnableBulkRoster(boolean enableBulkRoster) {
        this.enableBulkRoster = enableBulkRoster;
    }

    /**
     * The frame-rate limits are plain ints and the resolution limits are free text. Nothing here
     * checks a range or a format, so zero or a negative number is stored as given.
     */
    public void setMaxFrameRateTx(int maxFrameRateTx) {
        this.maxFrameRateTx = maxFrameRateTx;
    }

    public void setMaxResolutionTx(String maxResolutionTx) {
        this.maxResolutionTx = maxResolutionTx;
    }

    public void setMaxFrameRateRx(int maxFrameRateRx) {
        this.maxFrameRateRx = maxFrameRateRx;
    }

    public void setMaxResolutionRx(String maxResolutionRx) {
        this.maxResolutionRx = maxResolutionRx;
    }

    public void setMediaConfig(String mediaConfig) {
        this.mediaConfig = mediaConfig;
    }

    public void setEncoderGroups(java.util.List<String> encoderGroups) {
        this.encoderGroups = encoderGroups;
    }

    public void setEnableFaceDetect(boolean enableFaceDetect) {
        this.enableFaceDetect = enableFaceDetect;
    }

    public void setRemoteSDKConfig(String remoteSDKConfig) {
        this.remoteSDKConfig = remoteSDKConfig;
    }

    public void setSecurityKey(String securityKey) {
        this.securityKey = securityKey;
    }

    public void setUiNeedSpeakers(boolean uiNeedSpeakers) {
        this.uiNeedSpeakers = uiNeedSpeakers;
    }

    public void setEnableFaceRecognize(boolean enableFaceRecognize) {
        this.enableFaceRecognize = enableFaceRecognize;
    }

    /**
     * The four proxy fields are separate strings, the port included. Setting some of them and not
     * others is allowed here, and any unset one stays null.
     */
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
