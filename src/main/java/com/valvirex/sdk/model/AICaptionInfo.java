/*
 * Mutable holder for one caption entry: source and translated text with their languages, start and
 * end times, a meeting number, a text-to-speech URL, and flags for live data and for the end. It
 * crosses Parcel boundaries by writing itself as a single Serializable, and CREATOR reads it back
 * with readSerializable and a cast. Because of this, every field must stay serializable, and a new
 * field travels without any extra parcel code.
 */
package com.valvirex.sdk.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Implementing both interfaces lets it go into an Intent or Bundle as a Parcelable, while the
 * Parcel transport itself rests on Java serialization. No serialVersionUID is declared, so the JVM
 * computes one from the class shape.
 */
public class AICaptionInfo implements Parcelable, Serializable {

    private boolean isActive;//是否实时数据
    private boolean isEnd;//是否结束

    private long endTime;// 结束时间
    private String meetingId;//会议号码
    private long pid;
    private long seTime;
    private String src;//翻译前
    private String srcLang;
    private String dn;
    private long startTime;// 开始时间
    private String target;//翻译文本
    private String targetLang;// 目标语言
    private String url;//文字转语音url
    public boolean isActive() {
        return isActive;
    }

    public String getDn() {
        return dn;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getMeetingId() {
        return meetingId;
    }

    public long getPid() {
        return pid;
    }

    public long getSeTime() {
        return seTime;
    }

    public String getSrc() {
        return src;
    }

    public String getSrcLang() {
        return srcLang;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getTarget() {
        return target;
    }
    public String getTargetLang() {
        return targetLang;
    }
    public String getUrl() {
        return url;
    }


    public boolean isEnd() {
        return isEnd;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public void setDn(String dn) {
        this.dn = dn;
    }

    public void setEnd(boolean end) {
        isEnd = end;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setMeetingId(String meetingId) {
        this.meetingId = meetingId;
    }

    public void setPid(long pid) {
        this.pid = pid;
    }

    public void setSeTime(long seTime) {
        this.seTime = seTime;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public void setSrcLang(String srcLang) {
        this.srcLang = srcLang;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setTargetLang(String lstTargetLang) {
        targetLang = lstTargetLang;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        // 0 declares that the flattened contents hold no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flags argument is not used; the whole object, including null fields, goes in as one
        // serialized blob, so there is no field-by-field write order to keep in step with reading.
        dest.writeSerializable(this);
    }

    public static final Parcelable.Creator<AICaptionInfo> CREATOR = new Parcelable.Creator<AICaptionInfo>() {
        @Override
        public AICaptionInfo createFromParcel(Parcel source) {
            // The cast is needed because readSerializable returns Serializable; the parcel must
            // have been written by writeToParcel above for the cast to succeed.
            return (AICaptionInfo) source.readSerializable();
        }

        @Override
        public AICaptionInfo[] newArray(int size) {
            return new AICaptionInfo[size];
        }
    };

}
