/*
 * Shows a simple alert with an optional title and message and a single OK button. newInstance puts
 * both strings into the arguments bundle, so they survive the fragment being recreated, and
 * onCreateDialog reads them back from there.
 */
package app.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.android.yq.cloudtf.R;

import app.imagechooser.DialogClickListener;

public class MessageDialogFragment extends DialogFragment {
    public static MessageDialogFragment newInstance(String title, String msg) {
        MessageDialogFragment messageDialogFragment = new MessageDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("extra_title", title);
        bundle.putString("extra_message", msg);
        messageDialogFragment.setArguments(bundle);
        return messageDialogFragment;
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        // Requires creation through newInstance, since getArguments() is used without a null
        // check.
        String title = getArguments().getString("extra_title");
        String message = getArguments().getString("extra_message");
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
        // A null or empty title or message is left out rather than shown blank.
        if (!TextUtils.isEmpty(title)) {
            alertDialog.setTitle(title);
        }
        if (!TextUtils.isEmpty(message)) {
            alertDialog.setMessage(message);
        }
        DialogClickListener dialogClick = new DialogClickListener(this, 3);
        alertDialog.setPositiveButton(R.string.button_ok, dialogClick);
        return alertDialog.create();
    }
}
