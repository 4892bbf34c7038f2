package app.call.ui;

import android.view.View;

import androidx.appcompat.widget.e3_2;

import com.jalrovik.uisdk.XyCallActivity;
import com.jalrovik.uisdk.share.screen.ScreenShareFloatView;
import com.jalrovik.uisdk.view.SpeakerVideoGroup;
import com.valvirex.sdk.model.AICaptionInfo;
import com.valvirex.sdk.model.AIParam;
import com.valvirex.sdk.model.BaseMessage;
import com.valvirex.sdk.model.ConfMgmtState;
import com.valvirex.sdk.model.ConfRecordState;
import com.valvirex.sdk.model.InOutMeetingInfo;
import com.valvirex.sdk.model.LineMessage;
import com.valvirex.sdk.otf.NemoSDK;
import com.valvirex.sdk.otf.RecordingState;
import com.valvirex.sdk.otf.RosterWrapper;
import com.valvirex.sdk.otf.SimpleNemoSDkListener;
import com.valvirex.sdk.otf.Speaker;
import com.valvirex.sdk.otf.VideoInfo;
import com.valvirex.util.JsonUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import annotation.PalettePresenter;
import async.EventSource;
import scheduler.UiScheduler;
import util.function.ObjectConsumer;

/**
 * The call screen's presenter: the SDK's listener while the screen runs. Each event is handed to
 * the screen on the main thread, through the consumer that acts on it.
 */
public class CallPresenter extends SimpleNemoSDkListener implements NemoSDK.WhiteboardChangeListener {
    /** The call screen, as the consumers reach it (handle.view, session.controller). */
    public final Screen handle;
    public final Screen session;
    /** Creates the consumers of the call state, danmaku, face and sharing events. */
    public final CallStatePresenter states;

    public static final class Screen {
        public final ActivityHandle view;
        public final ActivityHandle controller;

        Screen(ActivityHandle screen) {
            view = screen;
            controller = screen;
        }
    }

    public CallPresenter(XyCallActivity screen, e3_2 presenter) {
        handle = session = new Screen(screen);
        MeetingController holder = new MeetingController();
        holder.activity = screen;
        states = new CallStatePresenter(presenter, holder);
    }

    /** Runs the consumer on the main thread. */
    public static void post(ObjectConsumer consumer) {
        EventSource.of(0).observeOn(UiScheduler.get()).subscribe(consumer);
    }

    @Override
    public void onCallStateChange(CallState callState, String uri, String reason) {
        states.onCallStateChange(callState, reason);
        switch (callState) {
            case CONNECTED:
                post(new CallStartConsumer(this, 0));
                break;
            case WAITING:
                post(new CallStateConsumer(this, reason, 1));
                break;
            case DISCONNECTED:
                post(new CallStateConsumer(this, reason, 2));
                break;
            default:
                break;
        }
    }

    /**
     * The roster the speaker line names the speakers from, and the pages are given; when another
     * participant shares content, the speaker page's annotation and whiteboard are cleared.
     */
    @Override
    public void onRosterChange(RosterWrapper rosterWrapper) {
        post(value -> {
            XyCallActivity activity = (XyCallActivity) handle.view;
            int last = activity.I0 == null ? 0 : activity.I0.contentSenderPid;
            VideoFragment speaker = (VideoFragment) activity.videoPagerAdapter.pages.get(0);
            if (last != rosterWrapper.contentSenderPid && speaker.cellGroup != null) {
                speaker.cellGroup.callback.k(last, rosterWrapper.contentSenderPid);
            }
            activity.I0 = rosterWrapper;
            activity.roster = Collections.singletonList(rosterWrapper);
        });
    }

    /** The engine's layout report: the remote videos, which the pages show. */
    @Override
    public void onVideoDataSourceChange(List<VideoInfo> mediaDataInfo, boolean dataSource) {
        post(value -> {
            XyCallActivity activity = (XyCallActivity) handle.view;
            activity.i0 = mediaDataInfo;
            // The first video is the speaker page's main cell.
            activity.h0 = mediaDataInfo.isEmpty() ? null : mediaDataInfo.get(0);
            activity.videoPagerAdapter.applyLayoutInfos(mediaDataInfo);
            // A far end's shared content is a video of the layout too: the speaker page shows it.
            activity.contentInfos = new ArrayList<>();
            for (VideoInfo info : mediaDataInfo) {
                if (info.isContent()) {
                    activity.contentInfos.add(info);
                }
            }
            activity.videoPagerAdapter.applyContentInfo(activity.contentInfos.isEmpty() ? null : activity.contentInfos.get(0));
            // The speaker page now shows the content that was on its way, or the share stopped: its cover goes.
            activity.videoPagerAdapter.getItem(0).hideLoading();
            activity.refreshViews();
        });
    }

    /** Faces found in a video: this side's camera (local) or a far end's. */
    @Override
    public void onAiFace(AIParam aiParam, boolean local) {
        post(new AiParamConsumer(states, aiParam, local));
    }

    @Override
    public void onSpeakerChanged(List<Speaker> activeSpeakers) {
        post(new CallEventConsumer(this, activeSpeakers, 0));
    }

    @Override
    public void onInOutReminder(List<InOutMeetingInfo> paticipantsIn) {
        post(new CallEventConsumer(this, paticipantsIn, 1));
    }

    @Override
    public void onVideoStatusChange(int result) {
        post(new NetworkStatusConsumer(this, result, 0));
    }

    @Override
    public void onNetworkIndicatorLevel(int level) {
        post(new NetworkStatusConsumer(this, level, 1));
    }

    /** The host's mute ("mute" / "unmute") and the meeting's audio and video permissions. */
    @Override
    public void onConfMgmtStateChanged(ConfMgmtState state) {
        if ("mute".equals(state.operation) || "unmute".equals(state.operation)) {
            post(new MeetingToggleConsumer(this, "mute".equals(state.operation), 0));
        }
        post(new MeetingToggleConsumer(this, !state.muteIsDisabled, 1));
        post(new MeetingToggleConsumer(this, !state.pictureIsDisabled, 2));
    }

    @Override
    public void onMeetingLocked(String nemoId, boolean locked) {
        post(new MeetingToggleConsumer(this, locked, 3));
    }

    @Override
    public void onMeetingMuteQuery(String requester, String reply) {
        post(new CallStateConsumer(this, requester, 0));
    }

    /** A notice of the meeting: only CallTransfer's, the call handed on (to whom: a JSON array of names), is shown. */
    @Override
    public void onIMNotification(int messageType, String messageId, String message) {
        if ("CallTransfer".equals(messageId)) {
            post(new CallStateConsumer(this, message, 3));
        }
    }

    @Override
    public void onDanmaku(String action, String content, String location, String scroll, String fontSize,
            String backgroundAlpha, String backgroundRGB, String fontRGB, String scrollSpeed) {
        states.onDanmaku(action, content, location, scroll, fontSize, backgroundAlpha, backgroundRGB, fontRGB, scrollSpeed);
    }

    /** A caption of the call's speech: the screen's caption strip shows it. */
    @Override
    public void onAiCaption(AICaptionInfo aiCaption) {
        post(value -> ((XyCallActivity) handle.view).K0.addSubtitle(aiCaption));
    }

    @Override
    public void onKickOut(int reason, int errorCode) {
        post(new ConferenceNoticeConsumer(this, reason, errorCode));
    }

    /** The call's whiteboard opened or closed: the speaker page shows or drops it, and the share menu knows. */
    @Override
    public void onWhiteboardStateChanged(boolean started) {
        XyCallActivity activity = (XyCallActivity) handle.view;
        post(value -> activity.callMenuViewModel.whiteboardOn.setValue(started));
        post(new SpeakerWhiteboardConsumer((VideoFragment) activity.videoPagerAdapter.pages.get(0), started ? 0 : 1));
    }

    /** The call's annotation started or stopped: the speaker page's annotation surface shows over the content, or goes. */
    @Override
    public void onAnnotationStateChanged(boolean started) {
        post(value -> {
            SpeakerVideoGroup group = ((VideoFragment) ((XyCallActivity) handle.view).videoPagerAdapter.pages.get(0)).speakerGroup;
            if (group != null) {
                group.setShowingAnnotation(started);
            }
        });
    }

    /**
     * The board's messages, for the surface that shows: the shared screen's window, the shared
     * photos, else the speaker page. A line piece (type 1) is drawn there, a clear-all (type 2) empties it.
     */
    @Override
    public void onWhiteboardMessages(List<String> messages) {
        post(value -> {
            XyCallActivity activity = (XyCallActivity) handle.view;
            SpeakerVideoGroup group = ((VideoFragment) activity.videoPagerAdapter.pages.get(0)).speakerGroup;
            PalettePresenter lines = okio.w_2.e.smallWindow != null ? ((ScreenShareFloatView) okio.w_2.e.smallWindow).annotationHelper
                    : activity.C0.getVisibility() == View.VISIBLE ? activity.C0.presenter : group == null ? null : group.lines();
            for (String message : messages) {
                BaseMessage base = JsonUtil.toObject(message, BaseMessage.class);
                if (lines != null && base != null && base.getType() == 1) {
                    lines.onLineMessage(JsonUtil.toObject(message, LineMessage.class));
                } else if (lines != null && base != null && base.getType() == 2) {
                    lines.view.clear();
                }
            }
        });
    }

    /** The meeting's recording: callMenuViewModel.o holds TRUE while it runs (the record item, the leave). */
    @Override
    public void onRecordStatusNotification(ConfRecordState state) {
        post(value -> ((XyCallActivity) handle.view).callMenuViewModel.o.setValue(state.state == RecordingState.ACTIVE));
    }

    /** A content share changes: the screen's (type 0) or the photos' (type 3) consumer acts on it. */
    @Override
    public void onDualStreamStateChange(NemoDualState state, String currentPresenterId, int dualStreamVideoSrc) {
        post(new ShareStateConsumer(states, dualStreamVideoSrc, state));
    }
}
