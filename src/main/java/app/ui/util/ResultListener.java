/*
 * Callback receiving a single success or failure result as a boolean.
 */
package app.ui.util;

public interface ResultListener {
    void onResult(boolean success);
}
