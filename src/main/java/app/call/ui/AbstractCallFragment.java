/*
 * Base class for the fragments that render a call screen. Subclasses supply a layout through
 * getLayoutId, which onCreateView inflates, and finish their setup in initViews. onViewCreated
 * calls initViews with that inflated view after the superclass callback, so subclass views can be
 * looked up there. The remaining abstract methods are the contract through which a fragment
 * receives call state: video info, roster updates, mute, recording, speaking, lock and loading
 * status, notices, a reason and a page index.
 */
package app.call.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.valvirex.sdk.otf.RosterWrapper;
import com.valvirex.sdk.otf.VideoInfo;

import java.util.List;

public abstract class AbstractCallFragment extends Fragment implements FaceDetectItem {

    public int pageIndex;

    public VideoCellGroupClickListener listener;

    public VideoInfo videoInfo;

    public abstract int getSelectedIndex();

    /**
     * 设置VideoInfo
     */
    public abstract void setVideoInfo(VideoInfo remoteVideo);

    public abstract VideoInfo getVideoInfo();

    /**
     * 获取视图的模式
     */
    public abstract int getViewMode();

    /**
     * 更新观众列表
     */
    public abstract void updateParticipants(List audiences);

    public abstract void showLoading();

    public abstract void hideLoading();

    /**
     * 当前App的mute状态更改
     *
     * @param isMuted 是否mute.
     */
    public abstract void setMuted(boolean isMuted);

    /**
     * 显示锁图标
     */
    public abstract void showLockView(boolean isLocked);

    /**
     * 提醒
     */
    public abstract void showNotice(String notice, boolean showTip);

    /**
     * 自已是否说话了
     */
    public abstract void setSpeaking(boolean isSpeaking);

    /**
     * 当前App的录制状态。
     *
     * @param isRecording 是否开启了录制.
     */
    public abstract void setRecording(boolean isRecording);

    /**
     * 设置摄像头开关状态
     */
    public abstract void setAudioVideoState(boolean isAudio, boolean isVideo);

    /**
     * 清空画面
     */
    public abstract void clearView();

    /**
     * 初始化内容
     */
    public abstract void initViews(View view);

    /**
     * 释放资源
     */
    public abstract void releaseResources();

    /**
     * 视图资源
     */
    public abstract int getLayoutId();

    public abstract void setRoster(RosterWrapper rosterWrapper);

    public abstract void setReason(String reason);

    /**
     * update回调
     */
    public abstract void updateRoster(List<RosterWrapper> rosterList, boolean isSelfreplace);

    public abstract void setIndex(int index);

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; passing true would attach it a second time.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
