/*
 * Binds a list of selectable items into a RecyclerView in one of two layouts, fixed by layoutType.
 * Type 0 binds EffectItem rows into BeautyViewHolder; any other value binds FilterItem rows into
 * FilterViewHolder. Each bound row stores its position as the view tag, and the one shared click
 * listener reads that tag to find the tapped item. The selected state lives on the items, so after
 * a selection changes the caller runs notifyDataSetChanged to redraw borders and icons.
 */
package beauty.effect;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.effect.FilterItem;
import app.effect.FilterItemClickListener;
import app.effect.FilterViewHolder;

import com.android.yq.cloudtf.R;

import java.util.ArrayList;
import java.util.List;

public final class BeautyFilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Fixed for the adapter's life. It decides the inflated layout, the binding casts and the
     * listener class, so items must hold EffectItem objects for 0 and FilterItem objects
     * otherwise.
     */
    public final int layoutType;
    @NonNull
    public final Context context;
    @NonNull
    public final List items;
    @NonNull
    public final View.OnClickListener itemClickListener;
    /**
     * Set by the owner after construction. FilterClickListener ignores taps while it is null and
     * otherwise casts it to BeautyObserver.
     */
    public Object filterCallback;

    public BeautyFilterAdapter(
            @NonNull final AppCompatActivity activity,
            @NonNull final ArrayList itemList,
            final int layoutType) {
        this.layoutType = layoutType;
        context = activity;
        // The list is kept by reference, so changes to the items' selected and level fields show
        // at the next rebind.
        this.items = itemList;
        // The listener must match the casts in onBindViewHolder. Type 0 binds with a
        // FilterClickListener cast and type 1 with a FilterItemClickListener cast. Only these two
        // values pair consistently.
        if (1 == this.layoutType) {
            itemClickListener = new FilterItemClickListener(this);
        } else {
            itemClickListener = new FilterClickListener(this);
        }
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        View view = null;
        RecyclerView.ViewHolder holder = null;
        // viewType is not consulted: every row of one adapter uses the same layout.
        switch (layoutType) {
            case 0:
                view = LayoutInflater.from(context).inflate(
                        R.layout.item_effect_beauty, parent, false);
                holder = new BeautyViewHolder(view);
                break;
            default:
                view = LayoutInflater.from(context).inflate(
                        R.layout.item_effect_filter, parent, false);
                holder = new FilterViewHolder(view);
                break;
        }
        return holder;
    }

    @Override
    public final void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        switch (layoutType) {
            case 0: {
                final BeautyViewHolder beautyHolder = (BeautyViewHolder) holder;
                final EffectItem item = (EffectItem) items.get(position);
                // A selected row shows its border and focus icon. An unselected row hides the
                // border with GONE and uses the plain icon.
                beautyHolder.border.setVisibility(item.selected ? View.VISIBLE : View.GONE);
                beautyHolder.title.setText(item.nameRes);
                beautyHolder.icon.setImageResource(item.selected ? item.focusIconRes : item.iconRes);
                beautyHolder.title.setSelected(item.selected);
                // The tag is the position at bind time. notifyDataSetChanged rebinds every row,
                // which refreshes the tags.
                beautyHolder.itemView.setTag(position);
                beautyHolder.itemView.setOnClickListener((FilterClickListener) itemClickListener);
                break;
            }
            default: {
                final FilterViewHolder filterHolder = (FilterViewHolder) holder;
                final FilterItem item = (FilterItem) items.get(position);
                filterHolder.border.setVisibility(item.selected ? View.VISIBLE : View.GONE);
                filterHolder.title.setText(item.titleResId);
                // In the filter layout, position 0 ignores its own icon and shows the none icons,
                // switching them by the selected flag.
                if (position == 0) {
                    filterHolder.icon.setImageResource(item.selected
                            ? R.drawable.ic_effect_none_focus : R.drawable.ic_effect_none_un_focus);
                } else {
                    filterHolder.icon.setImageResource(item.iconResId);
                }
                filterHolder.title.setSelected(item.selected);
                filterHolder.itemView.setTag(position);
                filterHolder.itemView.setOnClickListener((FilterItemClickListener) itemClickListener);
                break;
            }
        }
    }

    @Override
    public final int getItemCount() {
        // Both branches count the same way and report 0 when items is null.
        int count = 0;
        switch (layoutType) {
            case 0:
                count = null == items ? 0 : items.size();
                break;
            default:
                count = null == items ? 0 : items.size();
                break;
        }
        return count;
    }
}
