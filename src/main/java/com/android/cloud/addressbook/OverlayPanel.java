package com.android.cloud.addressbook;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.b0_2;

/**
 * The address book's footer click (kind 1): loads the next page of the current part's users,
 * with the name in the search box if one is given.
 */
public final class OverlayPanel implements View.OnClickListener {
    public final AddressInfoActivity activity;
    public final int kind;

    public OverlayPanel(AddressInfoActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        activity.pageNum++;
        activity.searchUsers(activity.levelIds.get(activity.levelIds.size() - 1),
                ((EditText) ((b0_2) activity.binding.h).b_3).getText().toString().trim());
    }
}
