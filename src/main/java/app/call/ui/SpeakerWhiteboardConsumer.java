/*
 * Drives the speaker video group's whiteboard from a mode fixed at construction. Mode 0 hides the
 * overlay if it is visible and starts the whiteboard through v(null). Any other mode calls w() and
 * then hides the overlay. Both do nothing when the fragment has no speaker group. Both switch
 * branches in accept call the same method with the value cast to Integer.
 */
package app.call.ui;

import android.view.View;
import android.log.L;

import com.jalrovik.uisdk.view.SpeakerVideoGroup;

import util.function.ObjectConsumer;

public final class SpeakerWhiteboardConsumer implements ObjectConsumer {
    public final VideoFragment fragment;
    public final int mode;

    public SpeakerWhiteboardConsumer(VideoFragment videoFragment, int mode) {
        this.mode = mode;
        this.fragment = videoFragment;
    }

    public final void updateWhiteboard(Integer num) {
        int mode = this.mode;
        VideoFragment videoFragment = this.fragment;
        switch (mode) {
            case 0:
                L.i("SpeakerVideoFragment", "onWhiteboardStart");
                if (videoFragment.speakerGroup != null) {
                    // 0 is View.VISIBLE, so the overlay is hidden only when it is showing.
                    if (videoFragment.overlayView.getVisibility() == 0) {
                        videoFragment.overlayView.setVisibility(View.GONE);
                    }
                    SpeakerVideoGroup speakerVideoGroup = videoFragment.speakerGroup;
                    L.i("SpeakerVideoGroup", "startWhiteboard");
                    // E is static, so setting it affects every SpeakerVideoGroup instance, not
                    // only this fragment's group.
                    SpeakerVideoGroup.E = true;
                    speakerVideoGroup.v(null);
                }
                return;
            default:
                // Every non-zero mode lands here. Unlike mode 0, w() runs before the overlay is
                // hidden.
                SpeakerVideoGroup speakerVideoGroup = videoFragment.speakerGroup;
                if (speakerVideoGroup != null) {
                    speakerVideoGroup.w();
                    if (videoFragment.overlayView.getVisibility() == 0) {
                        videoFragment.overlayView.setVisibility(View.GONE);
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public final void accept(Object obj) {
        switch (this.mode) {
            case 0:
                updateWhiteboard((Integer) obj);
                return;
            default:
                updateWhiteboard((Integer) obj);
                return;
        }
    }
}
