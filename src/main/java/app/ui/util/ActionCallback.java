package app.ui.util;

import androidx.fragment.app.z_2;

import app.dialog.DialogCallback;

public class ActionCallback implements DialogCallback {
    public final z_2 fragment;
    public final int index;

    public ActionCallback(z_2 fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public void onPrimaryClick() {
        // All four indices run the same call, so the index has no effect on the outcome.
        switch (index) {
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
