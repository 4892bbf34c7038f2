/*
 * Callbacks for a tool being shown, hidden or dismissed, or changing visibility.
 */
package annotation;

public interface ToolListener {
    void onDismiss();

    void onHide();

    void onShow();

    void onVisibilityChanged(boolean visible);
}
