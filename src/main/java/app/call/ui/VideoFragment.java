package app.call.ui;

import android.view.View;
import android.view.ViewGroup;

import com.android.yq.cloudtf.R;
import com.jalrovik.uisdk.view.SpeakerVideoGroup;
import com.jalrovik.uisdk.view.VideoCell;
import com.jalrovik.uisdk.view.VideoCellGroup;
import com.valvirex.module.call.data.RemoteUri;
import com.valvirex.sdk.otf.NemoSDK;
import com.valvirex.sdk.otf.Roster;
import com.valvirex.sdk.otf.RosterWrapper;
import com.valvirex.sdk.otf.VideoInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The call's video page (page 0, the speaker page); holds its speaker layout once its view exists.
 */
public class VideoFragment extends AbstractCallFragment {
    public SpeakerVideoGroup speakerGroup;
    /** The page's cells (the speaker group on page 0), once its view exists. */
    public VideoCellGroup cellGroup;
    /** The videos the page shows, kept until its view exists. */
    public List<VideoInfo> layoutInfos = new ArrayList<>();
    /** True while page 0 shows a shared content. */
    public boolean showingContent;

    public void setLayoutInfos(List<VideoInfo> infos) {
        layoutInfos = infos;
        if (cellGroup != null) {
            cellGroup.setLayoutInfos(infos);
        }
    }

    /** Puts the page's cells in its view, under its cover, with the page's callback (SpeakerVideoListener of this kind), and shows the videos it has. */
    public void addCellGroup(View view, VideoCellGroup group, int kind) {
        cellGroup = group;
        group.callback = new SpeakerVideoListener(this, kind);
        ((ViewGroup) view).addView(group, 0);
        group.setLayoutInfos(layoutInfos);
    }

    @Override
    public int getSelectedIndex() {
        return 0;
    }

    @Override
    public void setVideoInfo(VideoInfo remoteVideo) {
        videoInfo = remoteVideo;
    }

    @Override
    public VideoInfo getVideoInfo() {
        return videoInfo;
    }

    @Override
    public int getViewMode() {
        return 0;
    }

    @Override
    public void updateParticipants(List audiences) {
    }

    /** The loading cover shows while the page's shared content has not reached its cells (the engine's next layout, the board's start or stop take it off). */
    @Override
    public void showLoading() {
        if (showingContent) {
            for (VideoCell cell : cellGroup.cells) {
                if (cell.getLayoutInfo().isContent()) {
                    return;
                }
            }
            overlayView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        if (overlayView != null) {
            overlayView.setVisibility(View.GONE);
        }
    }

    /** The local cell (this side's camera, the user's SOFT uri) shows the mic mark while the mic is muted. */
    @Override
    public void setMuted(boolean isMuted) {
        String local = RemoteUri.generateUri(NemoSDK.getInstance().getUserId(), "SOFT");
        if (cellGroup != null) {
            for (VideoCell cell : cellGroup.cells) {
                cell.nameView.setCompoundDrawablesWithIntrinsicBounds(
                        isMuted && local.equals(cell.getLayoutInfo().getRemoteID()) ? R.drawable.icon_float_audio_mute : 0, 0, 0, 0);
            }
        }
    }

    @Override
    public void showLockView(boolean isLocked) {
    }

    @Override
    public void showNotice(String notice, boolean showTip) {
    }

    @Override
    public void setSpeaking(boolean isSpeaking) {
    }

    @Override
    public void setRecording(boolean isRecording) {
    }

    @Override
    public void setAudioVideoState(boolean isAudio, boolean isVideo) {
    }

    @Override
    public void clearView() {
        videoInfo = null;
    }

    @Override
    public void initViews(View view) {
        speakerGroup = new SpeakerVideoGroup(view.getContext());
        addCellGroup(view, speakerGroup, 1);
        speakerGroup.whiteboardView.callback = speakerGroup.drawView.callback = speakerGroup.callback;
        overlayView = view.findViewById(R.id.overlay_view);
    }

    /** The notice over the speaker page while a shared content or board is on its way. */
    public View overlayView;

    /** The page's face plates go (the face reports put them back). */
    @Override
    public void releaseResources() {
        setFaceDetectEnabled(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_video_page;
    }

    @Override
    public void setRoster(RosterWrapper rosterWrapper) {
    }

    @Override
    public void setReason(String reason) {
    }

    /** The page's videos take the roster's names, which their cells show. */
    @Override
    public void updateRoster(List<RosterWrapper> rosterList, boolean isSelfreplace) {
        for (RosterWrapper wrapper : rosterList) {
            for (Roster roster : wrapper.getRosters()) {
                for (VideoInfo info : layoutInfos) {
                    if (roster.getDeviceId() != null && roster.getDeviceId().equals(info.getRemoteID())) {
                        info.remoteName = roster.getDeviceName();
                    }
                }
            }
        }
        setLayoutInfos(layoutInfos);
    }

    @Override
    public void setIndex(int index) {
        pageIndex = index;
    }

    @Override
    public void setFaceDetectEnabled(boolean enabled) {
        // Turned off, the face plates go from the page's cells.
        if (!enabled && cellGroup != null) {
            for (com.jalrovik.uisdk.view.VideoCell cell : cellGroup.cells) {
                cell.a();
            }
        }
    }

    @Override
    public void refresh() {
        if (getView() != null) {
            getView().invalidate();
        }
    }
}
