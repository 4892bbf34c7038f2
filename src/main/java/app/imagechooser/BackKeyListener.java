/*
 * Consumes the back key (key code 4) for a dialog; every other key passes through unhandled.
 */
package app.imagechooser;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyListener implements DialogInterface.OnKeyListener {
   public final boolean onKey(final DialogInterface dialogInterface, final int i, final KeyEvent keyEvent) {
      return i == 4;
   }
}
