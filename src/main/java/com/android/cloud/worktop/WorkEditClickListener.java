/*
 * Opens WorkEditActivity through the owner's launcher; both modes build the same Intent, so mode
 * does not change what happens.
 */
package com.android.cloud.worktop;

import android.content.Intent;
import android.view.View;

public final class WorkEditClickListener implements View.OnClickListener {

    public final int mode;
    public final WorkTrxfFragment owner;

    public WorkEditClickListener(WorkTrxfFragment workTrxfFragment, int mode) {
        this.mode = mode;
        this.owner = workTrxfFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                Intent intent = new Intent();
                intent.setClass(this.owner.getContext(), WorkEditActivity.class);
                // launcher is assigned in WorkTrxfFragment.onCreate, and the launch result goes to
                // the callback registered there.
                this.owner.launcher.launch(intent);
                break;
            }
            default: {
                Intent intent = new Intent();
                intent.setClass(this.owner.getContext(), WorkEditActivity.class);
                this.owner.launcher.launch(intent);
            }
        }
    }
}
