/*
 * Holds the views of one virtual background row, looked up once, so ObdeFenAdapter can bind them
 * in mode 0.
 */
package app.obdefen;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.android.yq.cloudtf.R;

public final class EffectViewHolder extends RecyclerView.ViewHolder {
    public final ConstraintLayout itemLayout;
    public final ImageView imageView;
    /**
     * Visible only on the selected entry.
     */
    public final View borderView;
    /**
     * Visible only on a selected user image; ObdeFenClickListener deletes when it is tapped.
     */
    public final ImageView deleteView;
    /**
     * Shows the blur text for the type 1 entry.
     */
    public final TextView blurLabel;

    /**
     * These ids must exist in item_effect_virtual_background, which ObdeFenAdapter inflates in
     * mode 0; findViewById returns null otherwise.
     */
    public EffectViewHolder(View view) {
        super(view);
        this.itemLayout = view.findViewById(R.id.cv_virtual_item);
        this.imageView = view.findViewById(R.id.iv_virtual_bg);
        this.borderView = view.findViewById(R.id.v_border);
        this.deleteView = view.findViewById(R.id.iv_virtual_delete);
        this.blurLabel = view.findViewById(R.id.tv_virtual_blur);
    }
}
