/*
 * Callback for a change in a MarkView's check state; MarkViewCheckListener implements it.
 */
package annotation;

import com.jalrovik.uisdk.annotation.MarkView;

public interface MarkCheckListener {
    void onMarkChecked(MarkView markView, boolean isChecked);
}
