/*
 * Restyles an alert dialog's buttons once the dialog is shown. It fetches the negative (-2) and
 * positive (-1) buttons and gives each one that exists the dialog button background and text
 * color, read from the builder's context resources.
 */
package app.imagechooser;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Button;

import com.android.yq.cloudtf.R;

public final class ButtonStyler implements DialogInterface.OnShowListener {
   public final StyledAlertBuilder builder;

   public ButtonStyler(final StyledAlertBuilder builder) {
      this.builder = builder;
   }

   public final void onShow(final DialogInterface dialogInterface) {
      final AlertDialog alertDialog = (AlertDialog)dialogInterface;
      final Button button = alertDialog.getButton(-2);
      final Button button2 = alertDialog.getButton(-1);
      final StyledAlertBuilder builder = this.builder;
      // A button is null when the dialog was built without it, as with the single-button prompt,
      // so each button is styled only when present.
      if (button != null) {
         button.setBackgroundDrawable(builder.context.getResources().getDrawable(R.drawable.dialog_button_background));
         button.setTextColor(builder.context.getResources().getColor(R.color.nemo_black_70));
         button.invalidate();
      }
      if (button2 != null) {
         button2.setBackgroundDrawable(builder.context.getResources().getDrawable(R.drawable.dialog_button_background));
         button2.setTextColor(builder.context.getResources().getColor(R.color.nemo_black_70));
         button2.invalidate();
      }
   }
}
