/*
 * Closes an activity when a dialog button is pressed: kind 0 finishes UserInfoPageActivity with
 * RESULT_OK, and any other kind calls finish on the a field of the scanner target.
 */
package com.android.cloud.addressbook;

import android.app.Activity;
import android.content.DialogInterface;

public final class DialogClickDispatcher implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(DialogInterface dialogInterface, int j) {
        switch (kind) {
            case 0:
                Activity activity = (UserInfoPageActivity) target;
                // The result must be set before finish for the launcher that started this activity
                // to receive RESULT_OK.
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
                break;

            default:
                {
                    com.journeyapps.barcodescanner.b scanner = (com.journeyapps.barcodescanner.b) target;
                    scanner.a.finish();
                    break;
                }
        }
    }

    public DialogClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
