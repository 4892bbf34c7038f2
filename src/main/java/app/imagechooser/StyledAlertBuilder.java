/*
 * Builds alert dialogs whose create attaches ButtonStyler, so the buttons are restyled on show,
 * and makes the dialog cancelable by default, including by an outside touch.
 */
package app.imagechooser;

import android.app.AlertDialog;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

public final class StyledAlertBuilder extends AlertDialog.Builder {
   public final Context context;

   public StyledAlertBuilder(final FragmentActivity context) {
      super((Context)context);
      this.context = (Context)context;
   }

   public final AlertDialog create() {
      final AlertDialog create = super.create();
      create.setOnShowListener(new ButtonStyler(this));
      create.setCancelable(true);
      create.setCanceledOnTouchOutside(true);
      return create;
   }
}
