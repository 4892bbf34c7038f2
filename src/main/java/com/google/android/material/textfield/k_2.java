package com.google.android.material.textfield;

import android.widget.AutoCompleteTextView;

/**
 * A dropdown text field's end-icon helper under its obfuscated name: l = when the dropdown last
 * closed, j = the dropdown just closed itself (the next touch must not reopen it), d = toggle it.
 */
public final class k_2 {
    public long l;
    public boolean j;

    public static void d(k_2 delegate, AutoCompleteTextView view) {
        if (delegate.j) {
            delegate.j = false;
        } else if (view.isPopupShowing()) {
            view.dismissDropDown();
        } else {
            view.requestFocus();
            view.showDropDown();
        }
    }
}
