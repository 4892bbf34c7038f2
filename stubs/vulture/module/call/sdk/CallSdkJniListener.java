package vulture.module.call.sdk;

import android.util.ThreadedHandler;

import com.valvirex.sdk.model.ConfMgmtState;
import com.valvirex.sdk.model.InOutMeetingInfo;
import com.valvirex.sdk.otf.Roster;
import com.valvirex.sdk.otf.Speaker;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * Stand-in for the native call engine's callback bridge (the engine is a native library that is
 * not available here). Built around the observer, it registers with CallSdkJni and hands each
 * engine report to the observer on the given handler's thread, as the native bridge does.
 */
public class CallSdkJniListener {
    private final ThreadedHandler handler;
    private volatile ICallSdkObserver observer;

    public CallSdkJniListener(ThreadedHandler handler, ICallSdkObserver observer) {
        this.handler = handler;
        this.observer = observer;
        CallSdkJni.setListener(this);
    }

    /** Hands one engine report to the observer on the handler's thread. */
    void report(Consumer<ICallSdkObserver> event) {
        handler.post(() -> {
            ICallSdkObserver target = observer;
            if (target != null) {
                event.accept(target);
            }
        });
    }

    /** Stops the reports and ends the handler's thread. */
    public void release() {
        observer = null;
        CallSdkJni.setListener(null);
        handler.stop();
    }

    /** The meeting's roster: its participants, who speaks and who shares content. */
    public static class PostRosterInfo {
        public final List<Roster> rosters = new ArrayList<>();
        public int activeSpeakerPid;
        public int contentSenderPid;

        public int getActiveSpeakerPid() {
            return activeSpeakerPid;
        }

        public int getContentSenderPid() {
            return contentSenderPid;
        }
    }

    /** Who speaks now. */
    public static class Speakers {
        public final List<Speaker> speakers = new ArrayList<>();

        @Override
        public String toString() {
            return "Speakers" + speakers.size();
        }
    }

    /** The meeting host's mute and role state for this side. */
    public static class ConferenceMuteStateInput {
        public ConfMgmtState state;
    }

    /** Who came in or went out. */
    public static class InOutReminder {
        public final List<InOutMeetingInfo> infos = new ArrayList<>();
    }

    /** The roster of a large meeting, as the engine's text. */
    public static class BulkRosterInfo {
        public String roster;
    }

    /** An annotation started or stopped on the shared content, and the address of its socket. */
    public static class AnnotationStateChanged {
        public boolean started;
        public String url;
    }

    /** The far end's merged capabilities. */
    public static class ReportMergeCaps {
    }

    /** One received video stream's size. */
    public static class VideoStreamInfo {
        public String remoteId;
        public int width;
        public int height;
    }
}
