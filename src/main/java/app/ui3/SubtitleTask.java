package app.ui3;

import com.jalrovik.uisdk.view.SubtitleLayout;

/**
 * The caption strip's tasks: kind 0 redraws both lists and shows the strip, 1 and 2 scroll the
 * first and the second list to their newest caption.
 */
public final class SubtitleTask implements Runnable {
    public final SubtitleLayout layout;
    public final int kind;

    public SubtitleTask(SubtitleLayout layout, int kind) {
        this.layout = layout;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                layout.subtitleAdapter.notifyDataSetChanged();
                layout.englishAdapter.notifyDataSetChanged();
                layout.setVisibility(!"NO_LANGUAGE".equals(layout.language));
                layout.adjustLayout();
                return;
            case 1:
                layout.subtitleListView.setSelection(layout.subtitleAdapter.getCount() - 1);
                return;
            default:
                layout.englishListView.setSelection(layout.englishAdapter.getCount() - 1);
        }
    }
}
