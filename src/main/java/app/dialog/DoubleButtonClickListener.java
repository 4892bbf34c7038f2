/*
 * Routes DoubleButtonDialogFragment's two buttons to its DialogCallback. Mode 0, set on the
 * primary button, calls onPrimaryClick. Any other mode, set on the second button as 1, calls
 * onSecondClick. Either way the fragment is dismissed first, and with no callback the click only
 * dismisses.
 */
package app.dialog;

import android.view.View;

import app.ui.util.DebouncedClickListener;

public final class DoubleButtonClickListener extends DebouncedClickListener {
    public final int mode;
    public final DoubleButtonDialogFragment fragment;

    @Override
    public final void onDebouncedClick(View view) {
        DoubleButtonDialogFragment doubleButtonDialogFragment;
        int mode = this.mode;
        DoubleButtonDialogFragment doubleButtonDialogFragment2 = this.fragment;
        switch (mode) {
            default:
                doubleButtonDialogFragment = doubleButtonDialogFragment2;
                doubleButtonDialogFragment.dismissAllowingStateLoss();
                // The callback is read at click time, so a callback assigned after the views were
                // built is still used.
                DialogCallback dialogCallback = doubleButtonDialogFragment2.callback;
                if (dialogCallback != null) {
                    dialogCallback.onSecondClick();
                    return;
                }
                break;
            case 0:
                DoubleButtonDialogFragment doubleButtonDialogFragment3 = doubleButtonDialogFragment2;
                doubleButtonDialogFragment3.dismissAllowingStateLoss();
                DialogCallback primaryCallback = doubleButtonDialogFragment3.callback;
                if (primaryCallback != null) {
                    primaryCallback.onPrimaryClick();
                    return;
                }
                break;
        }
    }

    public DoubleButtonClickListener(DoubleButtonDialogFragment doubleButtonDialogFragment, int mode) {
        this.mode = mode;
        this.fragment = doubleButtonDialogFragment;
    }

}
