/*
 * Keeps the SDK's configuration in one Android SharedPreferences file named "_config", opened with
 * mode 0, under a fixed key per setting. Each getter reads its key with a default, and each setter
 * writes it with apply(). Server and user configs are stored as JSON strings through JsonUtil and
 * parsed back on read. Some AudioSettings members are served from the same store or from fixed
 * values, and getBufferSize asks AudioManager. The class stays abstract, leaving the remaining
 * ConfigInterface members, such as getDeviceType and getLoginInfo, to subclasses.
 */
package com.valvirex.sdk.module.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.text.TextUtils;

import com.valvirex.sdk.module.rest.model.ServerConfig;
import com.valvirex.sdk.module.rest.model.UserConfig;
import com.valvirex.util.JsonUtil;

public abstract class PrefsConfig implements ConfigInterface {

    private final SharedPreferences prefs;

    protected final Context context;

    /**
     * The file name is fixed, so every instance reads and writes the same store whatever userId is
     * passed.
     */
    public PrefsConfig(Context context, String userId) {
        this.context = context;
        prefs = context.getSharedPreferences("_config", 0);
    }

    @Override
    public boolean isRunning() {
        // Reads the key that setMuted writes, so this returns the last value passed to setMuted,
        // or false if none was stored.
        return getBoolean("debug_enable_audio_dump", false);
    }

    @Override
    public String getPlatformType() {
        return "SOFT";
    }

    @Override
    public void clear2() {
        // Removes every key in "_config", including those written through putString2, putLong2 and
        // putBoolean2, so each getter then returns its default.
        prefs.edit().clear().apply();
    }

    @Override
    public String getCallNumber() {
        return prefs.getString("callNumber", "");
    }

    @Override
    public String getCellPhone() {
        return prefs.getString("cellPhone", "");
    }

    @Override
    public ServerConfig getServerConfig() {
        String serverConfigStr = prefs.getString("ServerConfig", "");

        // An absent or empty value gives null without parsing; JSON that fails to parse prints its
        // stack trace and also gives null, so callers see both cases the same way.
        if (!TextUtils.isEmpty(serverConfigStr)) {
            try {
                return JsonUtil.toObject(serverConfigStr, ServerConfig.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    @Override
    public String getSecurity() {
        return prefs.getString("security", "");
    }

    @Override
    public long getDeviceId() {
        return prefs.getLong("deviceId", 0);
    }

    @Override
    public String getDeviceUri() {
        return prefs.getString("deviceUri", "");
    }

    @Override
    public String getDeviceDisplayName() {
        return prefs.getString("deviceDisplayName", "");
    }

    @Override
    public long getUserId() {
        return prefs.getLong("userId", 0);
    }

    @Override
    public int getRxFrameRate() {
        // Frame rates default to 30 and resolutions to "1280_720" until the matching setter stores
        // a value.
        return getInt("RxFrameRate", 30);
    }

    @Override
    public String getRxResolution() {
        return getString("RxResolution", "1280_720");
    }

    @Override
    public int getTxFrameRate() {
        return getInt("TxFrameRate", 30);
    }

    @Override
    public String getTxResolution() {
        return getString("TxResolution", "1280_720");
    }

    @Override
    public UserConfig getUserConfig() {
        String configJson = getString("UserConfig", "");
        // Unlike getServerConfig there is no empty check or catch here: an absent key passes "" to
        // JsonUtil.toObject, and whatever that returns or throws reaches the caller.
        return JsonUtil.toObject(configJson, UserConfig.class);
    }

    @Override
    public int getDefaultSourceKey() {
        // No setter in this class writes audioSource, so the default 7 holds unless another writer
        // uses that key.
        return getInt("audioSource", 7);
    }

    @Override
    public String getSigVersion() {
        return getString("SigVersion", "");
    }

    @Override
    public int getBufferSize() {

        // Returns the device's native output sample rate from AudioManager parsed as an int, for
        // example "44100" gives 44100. 48000 is kept when the context, the audio service or the
        // property is missing or empty. A non-numeric property makes Integer.parseInt throw
        // NumberFormatException.
        int buffer_size = 48000;
        if(context != null) {
            AudioManager mAudioMgr = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
            if(mAudioMgr != null){
                String nativeParam = mAudioMgr.getProperty(AudioManager.PROPERTY_OUTPUT_SAMPLE_RATE);
                if(!TextUtils.isEmpty(nativeParam)){
                    buffer_size = Integer.parseInt(nativeParam);
                }
            }
        }
        return buffer_size;
    }

    @Override
    public int getExtraSourceKey() {
        // Fixed at 16000 rather than read from a stored setting.
        return 16*1000;
    }

    @Override
    public boolean isWiredHeadsetOn() {
        // Always false; no headset state is queried.
        return false;
    }

    @Override
    public String getSourceName() {
        // Shares the videoMaxResolutionTx key with setSourceName, defaulting to "1280_720".
        return getString("videoMaxResolutionTx", "1280_720");
    }

    @Override
    public boolean isUiNeedSpeakers() {
        return getBoolean("uiNeedSpeakers", false);
    }

    @Override
    public boolean isFaceRecognizeEnabled() {
        return getBoolean("enableFaceRecognize", false);
    }

    @Override
    public String getSocketProxyPassword() {
        // The four socket proxy getters default to null, not "", so an unset proxy field reads as
        // null.
        return getString("socketProxyPassword", null);
    }

    @Override
    public String getSocketProxyPort() {
        return getString("socketProxyPort", null);
    }

    @Override
    public String getSocketProxyUserName() {
        return getString("socketProxyUserName", null);
    }

    @Override
    public String getSocketProxyIp() {
        return getString("socketProxyIp", null);
    }

    public String getString(String key, String defValue){
        return prefs.getString(key, defValue);
    }

    public void putString2(String key, String defValue){
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // read right after sees the new value; the second argument is the value stored.
        prefs.edit().putString(key, defValue).apply();
    }

    @Override
    public void setSecurity(String security) {
        putString2("security", security);
    }

    @Override
    public void setDeviceUri(String deviceUri) {
        putString2("deviceUri", deviceUri);
    }

    @Override
    public void setRxResolution(String rxResolution) {
        prefs.edit().putString("RxResolution", rxResolution).apply();
    }

    @Override
    public void setTxResolution(String txResolution) {
        prefs.edit().putString("TxResolution", txResolution).apply();
    }

    @Override
    public void setSigVersion(String sigVersion) {
        putString2("SigVersion", sigVersion);
    }

    @Override
    public void setSourceName(String sourceName) {
        prefs.edit().putString("videoMaxResolutionTx", sourceName).apply();
    }


    @Override
    public void setSocketProxyPassword(String password) {
        putString2("socketProxyPassword", password);
    }

    @Override
    public void setSocketProxyPort(String port) {
        putString2("socketProxyPort", port);
    }

    @Override
    public void setSocketProxyUserName(String userName) {
        putString2("socketProxyUserName", userName);
    }

    @Override
    public void setSocketProxyIp(String ip) {
        putString2("socketProxyIp", ip);
    }

    public int getInt(String key, int defValue){
        return prefs.getInt(key, defValue);
    }

    public void putBoolean2(String key, boolean bool){
        prefs.edit().putBoolean(key, bool).apply();
    }

    @Override
    public void setMuted(boolean isMuted) {
        putBoolean2("debug_enable_audio_dump", isMuted);
    }

    @Override
    public boolean isVideoDumpEnabled() {
        return getBoolean("debug_enable_video_dump", false);
    }

    @Override
    public void setVideoDumpEnabled(boolean videoDump) {
        putBoolean2("debug_enable_video_dump", videoDump);
    }

    public void putLong2(String key, long value){
        prefs.edit().putLong(key, value).apply();
    }

    @Override
    public void setCellPhone(String cellPhone) {
        prefs.edit().putString("cellPhone", cellPhone).apply();
    }

    public boolean getBoolean(String key, boolean defValue){
        return prefs.getBoolean(key, defValue);
    }

    @Override
    public void setUserId(long userId) {
        putLong2("userId", userId);
    }

    @Override
    public void setDeviceDisplayName(String cellPhone) {
        // Writes deviceDisplayName only; the cellPhone key is left as it is.
        putString2("deviceDisplayName", cellPhone);
    }

    @Override
    public void setCallNumber(String callNumber) {
        prefs.edit().putString("callNumber", callNumber).apply();
    }

    @Override
    public void setTxFrameRate(int txFrameRate) {
        prefs.edit().putInt("TxFrameRate", txFrameRate).apply();
    }

    @Override
    public void setServerConfig(ServerConfig serverConfig) {
        // Stored as JSON text from JsonUtil.toJson and parsed back by getServerConfig.
        prefs.edit().putString("ServerConfig", JsonUtil.toJson(serverConfig)).apply();
    }

    /**
     * 设置是否开启人脸识别
     * @param faceRecognized
     */
    @Override
    public void setFaceRecognizeEnabled(boolean faceRecognized){
        putBoolean2("enableFaceRecognize", faceRecognized);
    }

    @Override
    public void setDeviceId(long deviceId) {
        putLong2("deviceId", deviceId);
    }

    @Override
    public void setRxFrameRate(int rxFrameRate) {
        prefs.edit().putInt("RxFrameRate", rxFrameRate).apply();
    }

    @Override
    public void setUserConfig(UserConfig userConfig) {
        // Stored as JSON under UserConfig and read back by getUserConfig.
        putString2("UserConfig", JsonUtil.toJson(userConfig));
    }

    @Override
    public void setUiNeedSpeakers(boolean uiNeedSpeakers) {
        putBoolean2("uiNeedSpeakers", uiNeedSpeakers);
    }
}
