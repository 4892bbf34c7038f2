/*
 * Caches the icon, selection border and title views of one beauty row, so BeautyFilterAdapter can
 * bind an EffectItem without looking the views up again.
 */
package beauty.effect;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.yq.cloudtf.R;

public final class BeautyViewHolder extends RecyclerView.ViewHolder {

    @NonNull
    public final ImageView icon;
    @NonNull
    public final View border;
    @NonNull
    public final TextView title;

    public BeautyViewHolder(@NonNull final View view) {
        super(view);
        // The three ids must exist in item_effect_beauty, or the fields are null despite @NonNull.
        icon = view.findViewById(R.id.iv_beauty);
        border = view.findViewById(R.id.v_border);
        title = view.findViewById(R.id.tv_beauty_title);
    }
}
