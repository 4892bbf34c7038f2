/*
 * Reopens the department of the tapped TextView: it adds a tab from the view's id, tag and text,
 * then loads that department by its tag.
 */
package com.android.cloud.addressbook;

import android.view.View;
import android.widget.TextView;

public final class TextViewClickListener implements View.OnClickListener {
    public final AddressInfoActivity activity;
    public final TextView view;

    @Override
    public final void onClick(View view) {
        // The view's own id becomes the tab id, where ClickDispatcher kind 0 passes -1.
        int partId = this.view.getId();
        String partNameId = this.view.getTag().toString();
        String partName = this.view.getText().toString();
        activity.addPartTab(partId, partNameId, partName);
        activity.loadPart(this.view.getTag().toString());
    }
    public TextViewClickListener(AddressInfoActivity activity, TextView view) {
        this.activity = activity;
        this.view = view;
    }
}
