/*
 * Runnable bound to one VideoCellGroup, with its work chosen by mode. Mode 0 drops any queued
 * layoutTask and asks for a new layout. Any other value asks each cell's texture view to render
 * and then refreshes the group with true.
 */
package app.ui3;

import com.valvirex.sdk.otf.OpenGLTextureView;
import com.jalrovik.uisdk.view.VideoCell;
import com.jalrovik.uisdk.view.VideoCellGroup;

import java.util.List;

public final class VideoCellGroupTask implements Runnable {
    public final int mode;

    public final VideoCellGroup group;

    public VideoCellGroupTask(VideoCellGroup videoCellGroup, int i) {
        this.mode = i;
        this.group = videoCellGroup;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                VideoCellGroup videoCellGroup = this.group;
                // Removing the queued layoutTask first means only this request lays the group out,
                // instead of a second pass from a pending post.
                videoCellGroup.removeCallbacks(videoCellGroup.layoutTask);
                videoCellGroup.requestLayout();
                return;
            default:
                for (VideoCell videoCell : this.group.cells) {
                    OpenGLTextureView textureView = videoCell.textureView;
                    // Cells without a texture view are skipped, and the group refresh still runs.
                    if (textureView != null) {
                        textureView.requestRender();
                    }
                }
                this.group.refresh(true);
                return;
        }
    }
}
