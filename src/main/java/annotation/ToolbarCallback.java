/*
 * Receives a MarkToolbar's new x and y position and whether the toolbar was shown or hidden.
 */
package annotation;

import com.jalrovik.uisdk.annotation.MarkToolbar;

public interface ToolbarCallback {
    public void onToolbarMoved(float x, float y, MarkToolbar toolbar);
    public void onToolbarVisibilityChanged(MarkToolbar toolbar, boolean shown);
}
