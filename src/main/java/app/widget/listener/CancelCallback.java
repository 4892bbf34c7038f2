package app.widget.listener;

/** Told when the user cancels a dialog or a step. */
public interface CancelCallback {
    void onCancel();
}
