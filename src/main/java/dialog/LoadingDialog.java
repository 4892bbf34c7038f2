package dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import com.android.cloud.basemodel.databinding.BaselibLayoutLoadingGifMainBinding;

/**
 * The loading dialog shown while a request runs: the loading image in a dialog that the user
 * cannot cancel; the request's callback dismisses it.
 */
public class LoadingDialog {
    public final AlertDialog alertDialog;

    public LoadingDialog(Context context) {
        BaselibLayoutLoadingGifMainBinding binding = BaselibLayoutLoadingGifMainBinding.inflate(LayoutInflater.from(context));
        alertDialog = new AlertDialog.Builder(context).setView(binding.getRoot()).setCancelable(false).create();
    }

    public void show() {
        alertDialog.show();
    }

    public void dismiss() {
        dismiss(alertDialog);
    }

    /** Closes the given dialog if it is showing. */
    public void dismiss(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
