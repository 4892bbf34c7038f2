/*
 * Receives the button choice of DoubleButtonDialogFragment, called after the dialog has been
 * dismissed.
 */
package app.dialog;

public interface DialogCallback {
    void onPrimaryClick();
    void onSecondClick();
}
