/*
 * StopRecordDialogFragment sets this key listener on its dialog. onKey returns false for every
 * key, so no event is consumed and the dialog's default handling, back included, still runs.
 */
package app.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyListener implements DialogInterface.OnKeyListener {
    public final StopRecordDialogFragment dialog;

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        boolean handled = false;
        int flag = StopRecordDialogFragment.DEFAULT_FLAG;
        return handled;
    }

    public BackKeyListener(StopRecordDialogFragment stopRecordDialogFragment) {
        this.dialog = stopRecordDialogFragment;
    }
}
