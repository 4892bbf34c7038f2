/*
 * Settings used when joining a meeting: the number, an optional password, mute flags that default
 * to muted, monitor mode and an optional scheduled event id.
 */
package com.valvirex.sdk.otf;

/**
 * @Description 入会配置
 * @Class NemoCallConfig
 */
public class NemoCallConfig {
    /**
     * 会议号(加入会议时必填)
     */
    public String meetingNumber;
    /**
     * 会议密码(加入会议时选填)
     */
    public String meetingPassword;

    /**
     * 是否静音，默认开启静音
     */
    public boolean micMute = true;

    /**
     * 关闭摄像头，默认关闭摄像头，
     */
    public boolean videoMute = true;

    /**
     * 是否是监控模式
     */
    public boolean isMonitor = false;

    /**
     * 预约会议id
     */
    public String scheduledEventId = null;

    /**
     * Prints a fixed mask in place of meetingPassword, so toString output never contains the
     * password.
     */
    @Override
    public String toString() {
        return "NemoCallConfig{" +
                "meetingNumber='" + meetingNumber + '\'' +
                ", meetingPassword='" + "******" + '\'' +
                ", micMute=" + micMute +
                ", videoMute=" + videoMute +
                ", isMonitor=" + isMonitor +
                ", scheduledEventId='" + scheduledEventId + '\'' +
                '}';
    }
}
