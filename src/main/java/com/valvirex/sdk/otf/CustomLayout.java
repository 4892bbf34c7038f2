/*
 * Describes a requested video layout: a mode string, immediate and force-update flags, and a list
 * of LayoutElement entries. The MODE_, PRIORITY_ and QUALITY_ constants give string values for the
 * mode and for the elements' priority and quality, though nothing here checks that a field holds
 * one of them. It travels as Parcelable, where writeToParcel and the Parcel constructor must keep
 * the same field order, or as Serializable.
 */
package com.valvirex.sdk.otf;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class CustomLayout implements Parcelable , Serializable {

    /**
     * 画面分布模式: 1+N
     */
    public static final String MODE_1_N = "1+N";

    @Deprecated
    public static final String MODE_NxM = "NxM";

    /**
     * 只显示本端
     */
    @Deprecated
    public static final String MODE_LOCAL_ONLY = "LocalOnly";


    @Deprecated
    public static final String MODE_REMOTE_ONLY = "RemoteOnly";

    /**
     * 布局优先级: 未知
     */
    public static final String PRIORITY_UNKNOWN = "kLayoutPriorityUnknown";

    /**
     * 布局优先级: 低
     */
    public static final String PRIORITY_LOW = "kLayoutPriorityLow";

    /**
     * 布局优先级: 一般
     */
    public static final String PRIORITY_NORMAL = "kLayoutPriorityNormal";

    /**
     * 布局优先级: 高
     */
    public static final String PRIORITY_HIGH = "kLayoutPriorityHigh";

    /**
     * 画面质量: 未知
     */
    public static final String QUALITY_UNKNOWN = "kVideoQualityUnknown";

    /**
     * 画面质量: 基本
     */
    public static final String QUALITY_BASE = "kVideoQualityBase";

    /**
     * 画面质量: 一般
     */
    public static final String QUALITY_NORMAL = "kVideoQualityNormal";

    /**
     * 画面质量: 高
     */
    public static final String QUALITY_HIGH = "kVideoQualityHigh";

    /**
     * 是否立即生效
     */
    private boolean immediate;
    /**
     * 是否强制更新
     */
    private boolean forceUpdate;
    /**
     * 布局模式
     */
    private String layoutMode;
    /**
     * 布局列表
     */
    private List<LayoutElement> layoutInfos;

    public List<LayoutElement> getLayoutInfos() {
        return layoutInfos;
    }

    public String getLayoutMode() {
        return layoutMode;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public boolean isImmediate() {
        return immediate;
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public void setImmediate(boolean immediate) {
        this.immediate = immediate;
    }

    public void setLayoutInfos(List<LayoutElement> layoutInfos) {
        this.layoutInfos = layoutInfos;
    }

    public void setLayoutMode(String layoutMode) {
        this.layoutMode = layoutMode;
    }

    /**
     * Reads the two flags as bytes, with nonzero meaning true, then the mode and the element list;
     * a null list written by writeTypedList comes back null.
     */
    public CustomLayout(Parcel in) {
        immediate = in.readByte() != 0;
        forceUpdate = in.readByte() != 0;
        layoutMode = in.readString();
        // Elements are rebuilt through LayoutElement.CREATOR, which does not carry
        // requestFaceDetect, so every parcelled element arrives with it false.
        layoutInfos = in.createTypedArrayList(LayoutElement.CREATOR);
    }

    public static final Creator<CustomLayout> CREATOR = new Creator<CustomLayout>() {
        @Override
        public CustomLayout createFromParcel(Parcel in) {
            return new CustomLayout(in);
        }

        @Override
        public CustomLayout[] newArray(int size) {
            return new CustomLayout[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Leaves both flags false and the mode and list null until the setters are called.
     */
    public CustomLayout() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the fields in the order the Parcel constructor reads them.
        dest.writeByte((byte) (immediate ? 1 : 0));
        dest.writeByte((byte) (forceUpdate ? 1 : 0));
        dest.writeString(layoutMode);
        dest.writeTypedList(layoutInfos);
    }

    /**
     * Omits layoutInfos, so two layouts with different elements can print the same.
     */
    @Override
    public String toString() {
        return "CustomLayout{" +
                "immediate=" + immediate +
                ", forceUpdate=" + forceUpdate +
                ", layoutMode='" + layoutMode + '\'' +
                '}';
    }
}
