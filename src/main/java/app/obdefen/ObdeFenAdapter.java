/*
 * Adapter for two RecyclerView lists, chosen by the constructor that is used. Mode 0 binds
 * ObdeFenEffectItem rows for the effect fragment; mode 1 binds image path strings plus a trailing
 * add slot for the feedback screen. Item counting, view creation, binding and recycling each
 * switch on mode. Every bound clickable view carries its position as an Integer tag for the click
 * listener to read, and images load through Glide with the shared request options.
 */
package app.obdefen;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.x1_2;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.feedback.FeedbackHost;
import app.feedback.FeedbackImageHolder;

import com.android.yq.cloudtf.R;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.jalrovik.uisdk.effect.obdefen.ObdeFenEffectItem;
import com.jalrovik.uisdk.view.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

/** Mode 0 lists the virtual background effects, mode 1 lists the feedback images. */
public final class ObdeFenAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Fixed by the constructor: 0 for effects, 1 for feedback images.
     */
    public final int mode;
    public final Context context;
    public final View.OnClickListener clickListener;
    /**
     * The caller's own list instance, so the fragment's later additions appear after
     * notifyDataSetChanged; it holds ObdeFenEffectItem in mode 0 and String paths in mode 1.
     */
    public final List items;
    /**
     * A FragmentHolder in mode 0 and a FeedbackHost in mode 1; listeners cast it to match.
     */
    public final Object host;
    public final RequestOptions requestOptions;

    /**
     * Mode 0 constructor, used by ObdeFenEffectFragment.
     */
    public ObdeFenAdapter(AppCompatActivity activity, ArrayList items, FragmentHolder host) {
        this.mode = 0;
        this.context = activity;
        this.items = items;
        this.clickListener = new ObdeFenClickListener(this);
        this.host = host;
        // Glide center-crops each image and decodes it at 150 by 150 pixels, which keeps
        // thumbnails small.
        this.requestOptions = new RequestOptions().centerCrop().override(150, 150);
    }

    public ObdeFenAdapter(AppCompatActivity fragment, List items, FeedbackHost host) {
        this.mode = 1;
        this.context = fragment;
        this.items = items;
        this.clickListener = new x1_2(13, this);
        this.host = host;
        this.requestOptions = new RequestOptions().centerCrop().override(150, 150);
    }

    @Override
    public final int getItemCount() {
        List list;
        switch (this.mode) {
            case 0:
                // Only mode 0 treats a null list as empty.
                return (list = this.items) == null ? 0 : list.size();
            default:
                // One extra slot for the add button while fewer than 4 images are present
                list = this.items;
                int size = list.size();
                // Example: 3 images give 4 rows, the last being the add slot; 4 images give 4 rows
                // and no add slot.
                return size < 4 ? list.size() + 1 : list.size();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (mode) {
            case 0:
                // attachToRoot false lets RecyclerView attach the row, while parent still supplies
                // layout params.
                View view = LayoutInflater.from(this.context).inflate(R.layout.item_effect_virtual_background, parent, false);
                return new EffectViewHolder(view);
            default:
                View view2 = LayoutInflater.from(this.context).inflate(R.layout.item_feedback_img, parent, false);
                return new FeedbackImageHolder(view2);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (mode) {
            case 0:
                EffectViewHolder viewHolder = (EffectViewHolder) holder;
                // In mode 0 every position maps directly to a list entry; there is no extra slot.
                ObdeFenEffectItem item = (ObdeFenEffectItem) this.items.get(position);
                int type = item.type;
                ImageView effectImage = viewHolder.imageView;
                if (type == 0) {
                    effectImage.setImageResource(item.selected ? R.drawable.ic_effect_none_focus : R.drawable.ic_effect_none_un_focus);
                } else if (type == 1) {
                    effectImage.setImageResource(R.drawable.ic_virtual_bg_blur);
                } else if (type == 3 || type == 2) {
                    // Types 2 and 3 keep an absolute file path in item.name, set by
                    // EffectInitTask.
                    com.bumptech.glide.Glide.with(this.context).load(item.name).apply(this.requestOptions).into(effectImage);
                } else if (type == 4) {
                    effectImage.setImageResource(item.enabled ? R.drawable.ic_virtual_bg_add : R.drawable.ic_virtual_bg_add_dis_enable);
                }
                // The blur label shows only for item.type == 1.
                viewHolder.blurLabel.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
                viewHolder.borderView.setVisibility(item.selected ? View.VISIBLE: View.GONE);
                ImageView deleteButton = viewHolder.deleteView;
                // Delete appears only on the selected item with item.type == 3, which
                // ObdeFenClickListener relies on when it deletes.
                deleteButton.setVisibility((item.selected && type == 3) ? View.VISIBLE: View.GONE);
                // Tags are reset on every bind because a recycled holder comes back at a different
                // position.
                viewHolder.itemLayout.setTag(position);
                viewHolder.deleteView.setTag(position);
                viewHolder.itemLayout.setOnClickListener(this.clickListener);
                viewHolder.deleteView.setOnClickListener(this.clickListener);
                // When item.enabled is false the row ignores taps, which is how the add item is blocked
                // at the image limit.
                viewHolder.itemLayout.setEnabled(item.enabled);
                break;
            default:
                FeedbackImageHolder viewHolder2 = (FeedbackImageHolder) holder;
                ImageView addView = viewHolder2.addView;
                // All three views are hidden first, because a recycled holder keeps the visibility
                // of its last bind.
                addView.setVisibility(View.GONE);
                ImageView deleteView = viewHolder2.deleteView;
                deleteView.setVisibility(View.GONE);
                RoundedImageView imageView = viewHolder2.photoView;
                imageView.setVisibility(View.GONE);
                // position == items.size() is the extra add slot counted by getItemCount(); it has
                // no entry in items.
                if (position == this.items.size()) {
                    addView.setVisibility(View.VISIBLE);
                } else {
                    deleteView.setVisibility(View.VISIBLE);
                    imageView.setVisibility(View.VISIBLE);
                    com.bumptech.glide.Glide.with(this.context).load((String)this.items.get(position)).apply(this.requestOptions).into(imageView);
                }
                // One listener serves all three views; the tag tells it the position.
                deleteView.setOnClickListener(this.clickListener);
                addView.setOnClickListener(this.clickListener);
                viewHolder2.itemView.setOnClickListener(this.clickListener);
                deleteView.setTag(position);
                addView.setTag(position);
                viewHolder2.itemView.setTag(position);
                break;
        }
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        switch (mode) {
            case 0:
                com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(this.context);
                ImageView imageView = ((EffectViewHolder)holder).imageView;
                // Cancels any pending Glide load into the image view, so a late result cannot land
                // in a row reused for another entry.
                requestManager.clear(new DrawableImageViewTarget(imageView));
                return;
            default:
                return;
        }
    }
}
