/*
 * Shows a modal prompt whose title, body and button labels arrive through setArguments, which
 * copies them into fields before the dialog is built. onCreateDialog inflates the prompt layout
 * and builds the dialog with StyledAlertBuilder, adding a cancel button only when a positive
 * cancel text id was given. Every button click only dismisses the dialog.
 */
package app.imagechooser;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.android.yq.cloudtf.R;

public class PromptDialogFragment extends DialogFragment {
   public static final int NONE;
   public String content;
   public int okButtonText;
   public int cancelButtonText;
   public String title;

   static {
      NONE = 0;
   }

   @Override
   public final Dialog onCreateDialog(final Bundle bundle) {
      final View inflate = LayoutInflater.from((Context)this.getActivity()).inflate(R.layout.dialog_prompt, (ViewGroup)null);
      ((TextView)inflate.findViewById(R.id.title_text)).setText((CharSequence)this.title);
      ((TextView)inflate.findViewById(R.id.input_dialog_prompt_content)).setText((CharSequence)this.content);
      AlertDialog alertDialog;
      // A cancel text of -1 or 0 leaves the dialog with the OK button alone.
      if (this.cancelButtonText > 0) {
         alertDialog = new StyledAlertBuilder(this.getActivity()).setView(inflate).setPositiveButton(this.okButtonText, (DialogInterface.OnClickListener)new DialogClickListener(this, 1)).setNegativeButton(this.cancelButtonText, (DialogInterface.OnClickListener)new DialogClickListener(this, 0)).create();
      } else {
         alertDialog = new StyledAlertBuilder(this.getActivity()).setView(inflate).setPositiveButton(this.okButtonText, (DialogInterface.OnClickListener)new DialogClickListener(this, 2)).create();
      }
      ((android.app.Dialog)alertDialog).setCancelable(false);
      // These settings override the cancelable defaults that StyledAlertBuilder.create sets, so an
      // outside touch does not close the prompt; the back key is consumed by BackKeyListener.
      alertDialog.setCanceledOnTouchOutside(false);
      ((android.app.Dialog)alertDialog).setOnKeyListener((DialogInterface.OnKeyListener)new BackKeyListener());
      ((android.app.Dialog)alertDialog).requestWindowFeature(1);
      return (Dialog)alertDialog;
   }

   @Override
   public final void setArguments(final Bundle arguments) {
      // The bundle must not be null, since its values are read at once.
      super.setArguments(arguments);
      this.title = arguments.getString("title");
      this.content = arguments.getString("content");
      this.okButtonText = arguments.getInt("okButtonText");
      this.cancelButtonText = arguments.getInt("cancelButtonText");
   }
}
