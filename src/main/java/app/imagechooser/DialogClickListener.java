/*
 * Dismisses the dialog on any button click. PromptDialogFragment passes action code 0, 1 or 2, and
 * each code selects a case, but every case, including unknown codes, only dismisses.
 */
package app.imagechooser;

import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;

public final class DialogClickListener implements DialogInterface.OnClickListener {
   public final int action;
   public final DialogFragment fragment;

   public DialogClickListener(final DialogFragment fragment, final int action) {
      this.action = action;
      this.fragment = fragment;
   }

   public final void onClick(final DialogInterface dialogInterface, final int i) {
      switch (this.action) {
      case 0: {
         dialogInterface.dismiss();
         break;
      }
      case 1: {
         dialogInterface.dismiss();
         break;
      }
      case 2: {
         dialogInterface.dismiss();
         break;
      }
      default: {
         dialogInterface.dismiss();
         break;
      }
      }
   }
}
