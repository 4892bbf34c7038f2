/*
 * Callback that receives the clicked view when a video cell group is clicked.
 */
package app.call.ui;

import android.view.View;

public interface VideoCellGroupClickListener {
    void onVideoCellGroupClicked(View view);
}
