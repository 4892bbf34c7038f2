package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.call.ui.MeetingController;

import com.android.yq.cloudtf.R;

/**
 * A dialog with one button: the arguments give its title, content and button text, and whether the
 * title shows (titleVisible). The button closes it, then runs the listener.
 */
public class SingleButtonDialogFragment extends DialogFragment {
    public View.OnClickListener listener;
    /** The call, whose host requests turn to toasts once the button closes a listener-less dialog. */
    public MeetingController controller;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_single_button_dialog, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = requireArguments();
        TextView title = view.findViewById(R.id.dialog_title_tv);
        title.setText(arguments.getString("title"));
        title.setVisibility(arguments.getBoolean("titleVisible", true) ? View.VISIBLE : View.GONE);
        ((TextView) view.findViewById(R.id.dialog_content_tv)).setText(arguments.getString("content"));
        Button button = view.findViewById(R.id.dialog_single_button);
        button.setText(arguments.getString("buttonText"));
        if (listener == null) {
            button.setOnClickListener(new DismissClickListener(this, 0));
            return;
        }
        button.setOnClickListener(v -> {
            dismissAllowingStateLoss();
            if (listener != null) {
                listener.onClick(v);
            }
        });
    }
}
