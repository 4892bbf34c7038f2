/*
 * Turns a list of call-menu entries into cells of the item_call_menu layout, reading each entry as
 * a MoreItem or ShareMenuItem according to the mode fixed at construction. Each holder gets its
 * click listener once, when it is created, and every bind resets the title, enabled state and
 * spinner. The list is kept by reference, so callers change the entries in place and then call
 * refresh.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.call.menu.MoreItem;
import app.call.menu.ShareMenuItem;

import com.android.cloud.addressbook.ClickDispatcher;
import com.android.yq.cloudtf.R;

import java.util.List;

/**
 * The call menu's grid: mode 0 shows MoreItems, mode 1 ShareMenuItems, each as its title, greyed
 * while disabled and with a spinner while in progress. A click hands the item's position to the
 * listener.
 */
public final class MenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * Must hold only MoreItem objects when mode is 0 and only ShareMenuItem objects otherwise;
     * binding an entry of the wrong type throws ClassCastException.
     */
    public final List items;
    /**
     * Only 0 selects the more menu; any other value is read as the share menu, both here and in
     * onCreateViewHolder.
     */
    public final int mode;
    public MenuActionCallback listener;

    public MenuAdapter(Context context, List items, int mode) {
        this.context = context;
        this.items = items;
        this.mode = mode;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(
                LayoutInflater.from(context).inflate(R.layout.item_call_menu, parent, false)) { };
        // Kind 6 for the more menu's items, 7 for the share menu's: both hand the position on.
        holder.itemView.setOnClickListener(new ClickDispatcher(mode == 0 ? 6 : 7, this, holder));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        boolean enabled;
        boolean progressing;
        int title;
        if (mode == 0) {
            MoreItem item = (MoreItem) items.get(position);
            enabled = item.enabled;
            progressing = item.progressing;
            // The enum ordinal indexes the title table, so the fourth MoreType constant (ordinal
            // 3) shows more_pip; each table must match its enum's order and length.
            title = MORE_TITLES[item.moreType.ordinal()];
        } else {
            ShareMenuItem item = (ShareMenuItem) items.get(position);
            enabled = item.enabled;
            progressing = item.progressing;
            title = SHARE_TITLES[item.shareType.ordinal()];
        }
        ((TextView) holder.itemView.findViewById(R.id.tv_menu_item)).setText(title);
        // Enabled and spinner state are written on every bind, false included, because a recycled
        // holder keeps the state of the last item it showed.
        holder.itemView.setEnabled(enabled);
        holder.itemView.findViewById(R.id.tv_menu_item).setEnabled(enabled);
        holder.itemView.findViewById(R.id.pb_menu_item).setVisibility(progressing ? View.VISIBLE : View.GONE);
    }

    /** Titles in MoreType order. */
    static final int[] MORE_TITLES = {R.string.more_record, R.string.more_audio_only,
            R.string.more_special_effects, R.string.more_pip, R.string.more_keyboard, R.string.more_face,
            R.string.more_annotation, R.string.more_subtitle, R.string.more_fecc, R.string.more_setting};
    /** Titles in ShareType order. */
    static final int[] SHARE_TITLES = {R.string.share_screen, R.string.button_share_image,
            R.string.share_white_board};
}
