/*
 * Click handler for the mark toolbar's start and stop controls: action 0 enters marking mode and
 * any other value leaves it. Each branch swaps the visible layouts, closes an open popup and sets
 * the ready flag. It then notifies the pen listener first and the toolbar listener second.
 */
package annotation;

import android.view.View;

import com.android.yq.cloudtf.R;
import com.jalrovik.uisdk.annotation.MarkToolbar;

public final class ToolbarClickListener implements View.OnClickListener {
    public final int action;
    public final MarkToolbar toolbar;

    public ToolbarClickListener(MarkToolbar toolbar, int action) {
        this.action = action;
        this.toolbar = toolbar;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                toolbar.toolbarContainer.setBackgroundResource(R.drawable.bg_mark_toolbar_left_circle);
                toolbar.funContainer.setVisibility(View.VISIBLE);
                toolbar.stopMarkView.setVisibility(View.VISIBLE);
                toolbar.startMarkLayout.setVisibility(View.GONE);
                if (toolbar.isPopupShowing()) {
                    toolbar.dismissPopup();
                }
                toolbar.ready = true;
                if (toolbar.listener != null) {
                    // Sends the current pen and colour so the drawing side starts with the
                    // toolbar's selection.
                    toolbar.listener.onPenChangedAndNotify(toolbar.currentPen, toolbar.currentPenColor);
                }
                if (toolbar.markToolbarListener != null) {
                    toolbar.markToolbarListener.onToolbarVisibilityChanged(toolbar, true);
                }
                break;
            default:
                toolbar.toolbarContainer.setBackground(null);
                toolbar.funContainer.setVisibility(View.GONE);
                toolbar.startMarkLayout.setVisibility(View.VISIBLE);
                if (toolbar.isPopupShowing()) {
                    toolbar.dismissPopup();
                }
                toolbar.ready = false;
                // Resetting hasDragged here means the next marking session starts with it false.
                toolbar.hasDragged = false;
                if (toolbar.listener != null) {
                    // With ClearAnnotationListener this disables drawing on the palette; with
                    // PenPresenter it reports that marking stopped.
                    toolbar.listener.onDrawEnd();
                }
                if (toolbar.markToolbarListener != null) {
                    toolbar.markToolbarListener.onToolbarVisibilityChanged(toolbar, false);
                }
        }
    }
}
