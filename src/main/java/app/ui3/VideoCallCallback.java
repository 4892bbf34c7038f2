/*
 * Callbacks for a video call view: a query for full-screen state, and reports of line messages,
 * progress as current and total, title changes, the focused cell, layout mode, mute and playing.
 */
package app.ui3;

import com.valvirex.sdk.model.LineMessage;
import com.jalrovik.uisdk.view.VideoCell;

public interface VideoCallCallback {
    boolean isFullScreen();

    void onLineMessage(LineMessage lineMessage);

    void onProgress(long current, long total);

    void onTitleChanged(String title);

    void setFocusedCell(VideoCell videoCell);

    void setLayoutMode(int mode);

    void setMuted(boolean muted);

    void setPlaying(boolean playing);
}
