/*
 * One entry of a CustomLayout, giving the participant it concerns, the requested picture width and
 * height, a priority string, a quality string and a face-detect flag. Values are set one by one or
 * in bulk from a ResolutionRatio, and the entry travels as Parcelable or Serializable.
 */
package com.valvirex.sdk.otf;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class LayoutElement implements Parcelable, Serializable {

    /**
     * 画面宽度
     */
    private int width;

    /**
     * 画面高度
     */
    private int height;

    /**
     * 布局优先级: 低:kLayoutPriorityLow; 一般:kLayoutPriorityNormal; 高:kLayoutPriorityHigh
     */
    private String layoutPriority;

    /**
     * 画面质量: 基本:kVideoQualityBase; 一般:kVideoQualityNormal; 高:kVideoQualityHigh
     */
    private String videoQuality;

    private int participantId;

    private boolean requestFaceDetect;

    /**
     * Fields start at 0, null and false until set.
     */
    public LayoutElement() {}

    /**
     * 画面高度
     */
    public void setHeight(int height) {
        this.height = height;
    }

    public void setParticipantId(int participantId) {
        this.participantId = participantId;
    }

    /**
     * Stores into layoutPriority, which getPriority returns; setQuality and getQuality pair with
     * videoQuality the same way.
     */
    public void setPriority(String layoutPriority) {
        this.layoutPriority = layoutPriority;
    }

    public void setQuality(String videoQuality) {
        this.videoQuality = videoQuality;
    }

    /**
     * Copies width, height, priority and quality from the ratio and leaves participantId and
     * requestFaceDetect unchanged; a null ratio throws NullPointerException.
     */
    public void setResolutionRatio(ResolutionRatio resolutionRatio) {
        this.width = resolutionRatio.width;
        this.height = resolutionRatio.height;
        this.layoutPriority = resolutionRatio.layoutPriority;
        this.videoQuality = resolutionRatio.videoQuality;
    }

    public void setRequestFaceDetect(boolean requestFaceDetect) {
        this.requestFaceDetect = requestFaceDetect;
    }

    /**
     * 画面宽度
     */
    public void setWidth(int width) {
        this.width = width;
    }

    /**
     * Reads in the order writeToParcel writes; requestFaceDetect is not read, so it stays false.
     */
    public LayoutElement(Parcel in) {
        participantId = in.readInt();
        width = in.readInt();
        height = in.readInt();
        layoutPriority = in.readString();
        videoQuality = in.readString();
    }

    public static final Creator<LayoutElement> CREATOR = new Creator<LayoutElement>() {
        @Override
        public LayoutElement createFromParcel(Parcel in) {
            return new LayoutElement(in);
        }

        @Override
        public LayoutElement[] newArray(int size) {
            return new LayoutElement[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public int getHeight() {
        return height;
    }

    public int getParticipantId() {
        return participantId;
    }

    public String getPriority() {
        return layoutPriority;
    }

    public String getQuality() {
        return videoQuality;
    }

    public boolean isRequestFaceDetect() {
        return requestFaceDetect;
    }

    public int getWidth() {
        return width;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes participantId, width, height, priority, then quality. requestFaceDetect is not written.
        dest.writeInt(participantId);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeString(layoutPriority);
        dest.writeString(videoQuality);
    }
}
