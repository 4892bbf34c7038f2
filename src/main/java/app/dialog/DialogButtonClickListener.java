/*
 * Click handler for AlertDialogBuilder's buttons. It calls the caller's listener first and only
 * then dismisses the builder's dialog. Mode 0 is used for the positive button and mode 1 for the
 * negative one.
 */
package app.dialog;

import android.view.View;

public final class DialogButtonClickListener implements View.OnClickListener {
    public final int mode;
    public final AlertDialogBuilder builder;
    public final View.OnClickListener listener;

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        View.OnClickListener listener = this.listener;
        AlertDialogBuilder builder = this.builder;
        // Only mode 0 checks for a null listener.
        switch (mode) {
            case 0:
                if (listener != null) {
                    listener.onClick(view);
                }
                builder.dialog.dismiss();
                return;
            default:
                listener.onClick(view);
                builder.dialog.dismiss();
                return;
        }
    }

    public DialogButtonClickListener(AlertDialogBuilder builder, View.OnClickListener listener, int mode) {
        this.mode = mode;
        this.builder = builder;
        this.listener = listener;
    }
}
