/*
 * Click listener bound to one CellStateView: on each click it reads the view's cell listener as a
 * VideoCell and, when one is set, looks up the video callback of that cell's VideoCellGroup.
 */
package app.ui3;

import android.view.View;

import com.jalrovik.uisdk.view.CellStateView;
import com.jalrovik.uisdk.view.VideoCell;
import com.jalrovik.uisdk.view.VideoCellGroup;

public final class CellStateClickListener implements View.OnClickListener {
    public final CellStateView stateView;

    @Override
    public final void onClick(View view) {
        CellStateView stateView = this.stateView;
        // The cell listener must be a VideoCell or null, and null skips the group lookup.
        VideoCell videoCell = (VideoCell) stateView.cellListener;
        if (videoCell != null) {
            VideoCellGroup videoCellGroup = (VideoCellGroup) videoCell.cellGroup;
            VideoCallCallback videoCallCallback = videoCellGroup.videoCallback;
        }
    }

    public CellStateClickListener(CellStateView cellStateView) {
        this.stateView = cellStateView;
    }
}
