/*
 * Declares the contract for a RelativeLayout that shows a name and position label placed against a
 * layout cell. Callers set the three flags and pass cell size, offset and bounds through the
 * abstract setters. Each shown subclass then derives start and end pixel coordinates, which the
 * getters report back. The flags here are plain public fields with setters and carry no logic of
 * their own.
 */
package com.jalrovik.uisdk.face;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public abstract class FaceView extends RelativeLayout{

    /**
     * Only subclasses read these flags. The portrait branch of NameplateFaceView.setContentSize
     * logs when moreCells and inSpeaker are both true, and ScanNameplateFaceView mirrors its
     * bounds when frontCamera is set.
     */
    public boolean moreCells = false;
    public boolean inSpeaker = false;
    public boolean frontCamera = false;

    public FaceView(Context context) {
        super(context);
    }

    public FaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public void setFrontCamera(boolean frontCamera) {
        this.frontCamera = frontCamera;
    }

    public void setInSpeaker(boolean inSpeaker) {
        this.inSpeaker = inSpeaker;
    }

    public void setMoreCells(boolean moreCells) {
        this.moreCells = moreCells;
    }

    /**
     * 配置布局大小
     * @param cellW cell宽度
     * @param cellH cell高度
     */
    public abstract void setCellSize(int cellW, int cellH);


    public abstract void setContentSize();

    /**
     * @param cellL cell left位置,Left
     * @param cellR cell right位置,Right
     * @param cellT cell top位置,Top
     * @param cellB cell bottom位置,Bottom
     * @param faceAfterRotate 是否包含旋转信息，用于本地自己预览
     */
    public abstract void setLayoutPosition(int cellL, int cellT, int cellR, int cellB, boolean faceAfterRotate);

    public abstract void reset();

    /**
     * 一个大窗口包含多个cell,无法将大窗口居中，需要计算各个Cell所在的位置
     * FaceView 在一行中所占宽度，小于屏宽，要偏移
     * @param x1 x方向偏移
     * @param y1 y方向偏移
     */
    public abstract void setCellOffset(int x1, int y1);


    public abstract int getDefaultHeight();

    public abstract int getDefaultWidth();

    public abstract int getEndX();

    public abstract int getEndY();

    public abstract long getFaceId();

    public abstract long getParticipantId();

    public abstract int getStartX();

    public abstract int getStartY();

    public abstract int getViewWidth();

    /**
     * In both shown subclasses a faceId of -1 hides part of the view, and any other value shows it
     * again.
     */
    public abstract void setFaceId(long faceId);

    public abstract void setName(String name);

    public abstract void setParticipantId(long participantId);

    public abstract void setPosition(String position);
}
