/*
 * Click handler that finishes the given UserInfoPageActivity when its view is tapped, without
 * setting a result.
 */
package com.android.cloud.addressbook;

import android.view.View;

public final class FinishClickListener implements View.OnClickListener {
    public final UserInfoPageActivity activity;

    @Override
    public final void onClick(View view) {
        activity.finish();
    }

    public FinishClickListener(UserInfoPageActivity activity) {
        this.activity = activity;
    }
}
