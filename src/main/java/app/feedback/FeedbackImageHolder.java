package app.feedback;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.yq.cloudtf.R;
import com.jalrovik.uisdk.view.RoundedImageView;

/** A row of the feedback image list: the add slot, or a photo with its delete button. */
public final class FeedbackImageHolder extends RecyclerView.ViewHolder {
    public final ImageView addView;
    public final ImageView deleteView;
    public final RoundedImageView photoView;

    public FeedbackImageHolder(View view) {
        super(view);
        this.addView = view.findViewById(R.id.iv_feedback_add);
        this.deleteView = view.findViewById(R.id.iv_feedback_delete);
        this.photoView = view.findViewById(R.id.iv_feedback_photo);
    }
}
