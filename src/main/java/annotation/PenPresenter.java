/*
 * Pen listener that passes pen changes to CallEventHandler.applyPenStyle and reports draw start,
 * draw end and notified pen changes to an optional FloatWindowListener. Each report is skipped
 * when no listener was given.
 */
package annotation;

import app.call.ui.CallEventHandler;

import com.jalrovik.uisdk.share.whiteboard.message.PenType;

import floatwindow.FloatWindowListener;

public final class PenPresenter implements PenListener {
    public final FloatWindowListener listener;
    public final CallEventHandler whiteboard;

    public PenPresenter(CallEventHandler whiteboard, FloatWindowListener penListener) {
        this.whiteboard = whiteboard;
        this.listener = penListener;
    }

    @Override
    public final void onDrawEnd() {
        FloatWindowListener localListener = this.listener;
        if (localListener != null) {
            localListener.onMarkStopped();
        }
    }

    @Override
    public final void onDrawStart() {
        FloatWindowListener localListener = this.listener;
        if (localListener != null) {
            // A draw start is reported as a clear request, because the toolbar sends onDrawStart
            // when its clear view is checked.
            localListener.onClearRequested();
        }
    }

    @Override
    public final void onPenChanged(PenType penType, int color) {
        CallEventHandler.applyPenStyle(this.whiteboard, penType, color);
    }

    @Override
    public final void onPenChangedAndNotify(PenType penType, int color) {
        FloatWindowListener localListener = this.listener;
        if (localListener != null) {
            // Marking start is reported before the pen style is applied.
            localListener.onMarkStarted();
        }
        CallEventHandler.applyPenStyle(this.whiteboard, penType, color);
    }
}
