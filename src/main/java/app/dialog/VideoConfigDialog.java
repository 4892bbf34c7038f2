package app.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.android.yq.cloudtf.R;
import com.valvirex.sdk.otf.NemoSDK;

import java.util.Arrays;

import app.ui.util.ActionCallback;

/**
 * Lets the user pick the video send resolution. The choice goes to the SDK, then the callback
 * runs its primary action.
 */
public class VideoConfigDialog extends DialogFragment {
    /** The send resolutions the call module knows. */
    public static final String[] RESOLUTIONS = {"1280_720", "640_360", "320_180"};
    public ActionCallback callback;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String[] labels = new String[RESOLUTIONS.length];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = RESOLUTIONS[i].replace("_", "x");
        }
        int checked = Arrays.asList(RESOLUTIONS).indexOf(NemoSDK.getInstance().getVideoConfiguration());
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.video_config_title)
                .setSingleChoiceItems(labels, checked, (dialog, which) -> {
                    NemoSDK.getInstance().setVideoConfiguration(RESOLUTIONS[which]);
                    dismissAllowingStateLoss();
                    callback.onPrimaryClick();
                })
                .create();
    }
}
