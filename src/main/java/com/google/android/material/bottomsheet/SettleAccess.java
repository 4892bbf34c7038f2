package com.google.android.material.bottomsheet;

import android.view.View;

/**
 * Reaches BottomSheetBehavior's package-private settleToState for the app's posted settle task.
 */
public final class SettleAccess {
    private SettleAccess() {}

    public static void settleToState(BottomSheetBehavior behavior, View child, int state) {
        behavior.settleToState(child, state);
    }
}
