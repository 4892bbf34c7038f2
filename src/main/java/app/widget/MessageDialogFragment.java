package app.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.e_2;
import androidx.appcompat.app.i_2;
import androidx.fragment.app.DialogFragment;

import com.android.yq.cloudtf.R;

import app.imagechooser.DialogClickListener;

public class MessageDialogFragment extends DialogFragment {
    /**
     * Title and message go into the arguments Bundle so they survive the fragment being recreated.
     * Either may be null or empty.
     */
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
        // Expects creation through newInstance. Otherwise getArguments() returns null and this
        // throws.
        String title = getArguments().getString("extra_title");
        String message = getArguments().getString("extra_message");
        i_2 alertDialog = new i_2(getActivity());
        // An empty title or message is left unset rather than shown blank.
        if (!TextUtils.isEmpty(title)) {
            ((e_2)alertDialog.b).d = title;
        }
        if (!TextUtils.isEmpty(message)) {
            ((e_2) alertDialog.b).f = message;
        }
        DialogClickListener dialogClick = new DialogClickListener(this, 3);
        e_2 params = (e_2) alertDialog.b;
        // The dialog has a single button, labelled with button_ok.
        params.g = params.a.getText(R.string.button_ok);
        ((e_2) alertDialog.b).h = dialogClick;
        return alertDialog.a();
    }
}
