package app.ui.util;

import androidx.appcompat.app.AppCompatActivity;

import com.valvirex.sdk.otf.NemoSDK;

import app.call.ui.CallSettingsFragment;
import app.dialog.DialogCallback;

public class ActionCallback implements DialogCallback {
    public final AppCompatActivity fragment;
    public final int index;
    /** What the callback acts on, under the names its other users read it by. */
    public final Object target;
    public final Object owner;

    public ActionCallback(AppCompatActivity fragment, int index) {
        this.index = index;
        this.fragment = fragment;
        this.target = fragment;
        this.owner = fragment;
    }

    public ActionCallback(int index, Object target) {
        this.index = index;
        this.fragment = target instanceof AppCompatActivity ? (AppCompatActivity) target : null;
        this.target = target;
        this.owner = target;
    }

    @Override
    public void onPrimaryClick() {
        // Indices 0 to 3 all run the same call, so among them the index has no effect on the outcome.
        switch (index) {
            case 28:
                // The video config dialog has set a resolution: the settings panel shows it.
                ((CallSettingsFragment) target).solutionText.setText(NemoSDK.getInstance().getVideoConfiguration().replace("_", "x"));
                return;
            case 3:
                com.bumptech.glide.c_2.N(fragment);
                return;
            case 2:
                com.bumptech.glide.c_2.N(fragment);
                return;
            case 1:
                com.bumptech.glide.c_2.N(fragment);
                return;
            case 0:
            default:
                com.bumptech.glide.c_2.N(fragment);
        }
    }

    @Override
    public void onSecondClick() {
    }
}
