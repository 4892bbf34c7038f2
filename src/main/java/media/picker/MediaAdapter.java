/*
 * Shows a cursor of media items as a grid. A row whose Item field a is -1 becomes a capture cell,
 * and every other row becomes a MediaGrid cell with a thumbnail, an optional duration and a check
 * state. Every lookup first moves the single shared cursor to the requested position, so ids, view
 * types and binding all depend on that cursor. Taps on thumbnails or check views go through
 * toggleItemSelection, which updates SelectionManager, redraws the grid and notifies the
 * SelectionListener. swapCursor replaces the data and reports either a full change or the removal
 * of all rows.
 */
package media.picker;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.x1_2;
import androidx.fragment.app.u0_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.config.AppConfig;
import app.options.RequestOptions;
import app.selection.IncapableCause;
import app.selection.SelectionManager;
import app.ui.util.DisplayUtils;
import app.widget.IconItem;
import app.widget.OnMediaGridClickListener;

import com.android.yq.cloudtf.R;
import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.internal.ui.widget.CheckView;
import com.zhihu.matisse.internal.ui.widget.MediaGrid;

public final class MediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements OnMediaGridClickListener {

    @NonNull
    public final SelectionManager selectionManager;
    /**
     * Optional. While it is null, selection changes are not reported to anyone.
     */
    @Nullable
    public SelectionListener selectionListener;
    @NonNull
    public final Drawable placeholder;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final AppConfig config;
    /**
     * 0 means not yet measured. The first media bind computes the size and caches it for every
     * later cell.
     */
    public int imageSize;
    public Cursor cursor;
    /**
     * Column index of _id in the current cursor, or -1 when there is no cursor.
     */
    public int idColumn;
    /**
     * When set, a thumbnail tap opens the item through it instead of toggling the selection.
     */
    public MediaClickListener clickListener;


    public MediaAdapter(
            @NonNull final Context context,
            @NonNull final SelectionManager manager,
            @NonNull final RecyclerView view) {
        super();
        // Stable ids come from the cursor's _id column through getItemId.
        setHasStableIds(true);
        // cursor is still null here, so swapCursor returns at its first check and notifies
        // nothing.
        swapCursor(null);
        config = DisplayUtils.appConfig;
        selectionManager = manager;
        final TypedArray ta = context.getTheme().obtainStyledAttributes(new int[]{
                R.attr.item_placeholder
        });
        placeholder = ta.getDrawable(0);
        ta.recycle();
        recyclerView = view;
    }

    @Override
    public final int getItemCount() {
        // A missing or closed cursor reports zero rows instead of throwing.
        return null != cursor
                && !cursor.isClosed()
                ? cursor.getCount() : 0;
    }

    @Override
    public final long getItemId(final int position) {
        if (null == cursor
                || cursor.isClosed()) {
            throw new IllegalStateException(
                    "Cannot lookup item id when cursor is in invalid state.");
        }
        // moveToPosition returns false for a position outside the cursor's rows.
        if (!cursor.moveToPosition(position)) {
            throw new IllegalStateException(
                    "Could not move cursor to position " + position
                            + " when trying to get an item id");
        }
        return cursor.getLong(idColumn);
    }

    @Override
    public final int getItemViewType(int position) {
        if (!cursor.moveToPosition(position)) {
            throw new IllegalStateException(
                    "Could not move cursor to position " + position
                            + " when trying to get item view type.");
        }
        final Item item = Item.j(cursor);
        // Type 1 and type 2 must match the branches in onCreateViewHolder.
        if (item.a == -1L) {
            return 1;
        }
        return 2;
    }

    @Override
    public final void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        if (null == cursor
                || cursor.isClosed()) {
            throw new IllegalStateException(
                    "Cannot bind view holder when cursor is in invalid state.");
        }
        if (!cursor.moveToPosition(position)) {
            throw new IllegalStateException(
                    "Could not move cursor to position " + position
                            + " when trying to bind view holder");
        }

        // The capture cell tints each compound drawable with the theme's capture_textColor.
        if (holder instanceof HintViewHolder) {
            final Drawable[] drawables
                    = ((HintViewHolder) holder).hintView.getCompoundDrawables();
            final TypedArray ta = holder.itemView.getContext().getTheme()
                    .obtainStyledAttributes(new int[]{R.attr.capture_textColor});
            final int color = ta.getColor(0, 0);
            ta.recycle();
            for (int i = 0; i < drawables.length; i++) {
                final Drawable drawable = drawables[i];
                if (null != drawable) {
                    final Drawable.ConstantState state = drawable.getConstantState();
                    if (null != state) {
                        // mutate() on a fresh copy keeps the color filter from reaching other
                        // drawables that share the same constant state. Drawables without a
                        // constant state stay untinted.
                        final Drawable wrappedDrawable
                                = state.newDrawable().mutate();
                        wrappedDrawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
                        // setCompoundDrawables uses each drawable's existing bounds, so the copy
                        // needs the original bounds or it would draw at size zero.
                        wrappedDrawable.setBounds(drawable.getBounds());
                        drawables[i] = wrappedDrawable;
                    }
                }
            }
            ((HintViewHolder) holder).hintView.setCompoundDrawables(
                    drawables[0], drawables[1], drawables[2], drawables[3]);
        } else if (holder instanceof MediaViewHolder) {
            final MediaViewHolder mediaViewHolder = (MediaViewHolder) holder;
            final Item item = Item.j(cursor);
            final MediaGrid mediaGridView = mediaViewHolder.mediaGrid;
            final Context context = mediaGridView.getContext();
            // Example: 1080 px wide, 3 spans and 4 px spacing give 1080 - 4*2 = 1072, and 1072 / 3
            // = 357, before scaling by thumbnailScale.
            if (imageSize == 0) {
                final RecyclerView.LayoutManager layoutManager
                        = recyclerView.getLayoutManager();
                final int spanCount
                        = ((GridLayoutManager) layoutManager).getSpanCount();
                final int screenWidth
                        = context.getResources().getDisplayMetrics().widthPixels;
                final int availableWidth
                        = screenWidth
                        - context.getResources()
                        .getDimensionPixelSize(R.dimen.media_grid_spacing)
                        * (spanCount - 1);
                imageSize = availableWidth / spanCount;
                imageSize *= config.thumbnailScale;
            }
            // The size, placeholder, countable flag and holder are packed into a new IconItem on
            // every bind and then read back for the load below.
            mediaGridView.f = new IconItem(
                    imageSize, placeholder, config.countable, holder);
            mediaGridView.e = item;
            mediaGridView.c.setVisibility(item.a() ? View.VISIBLE : View.GONE);
            mediaGridView.b.setCountable(mediaGridView.f.countable);
            final IconItem bindInfo = mediaGridView.f;
            final ImageView thumbnail = mediaGridView.a;
            final Uri uri = mediaGridView.e.c;
            if (mediaGridView.e.a()) {
                // animated items are shown as a still thumbnail
                new com.bumptech.glide.j_2(com.bumptech.glide.Glide.with(context), Bitmap.class)
                        .w(((RequestOptions) ((RequestOptions) new RequestOptions()
                                .override(bindInfo.size, bindInfo.size))
                                .placeholder(bindInfo.placeholder)).centerCrop())
                        .apply(com.bumptech.glide.request.RequestOptions.decodeTypeOf(Bitmap.class))
                        .load(uri)
                        .into(thumbnail);
            } else {
                // Other items load through u0_2.l, with the same size and placeholder.
                u0_2.l(context, bindInfo.size, bindInfo.placeholder, thumbnail, uri);
            }
            if (mediaGridView.e.g()) {
                mediaGridView.d.setVisibility(View.VISIBLE);
                // The value is divided by 1000 because formatElapsedTime takes seconds: 95000
                // becomes 95 and shows as 01:35.
                mediaGridView.d.setText(DateUtils.formatElapsedTime(mediaGridView.e.e / 1000L));
            } else {
                mediaGridView.d.setVisibility(View.GONE);
            }
            mediaGridView.setOnMediaGridClickListener(this);
            // In both modes, an unselected item gets its check disabled once the selection is
            // full, while selected items stay enabled so they can be unchecked.
            if (config.countable) {
                final int checkedNum = selectionManager.checkedNumberOf(item);
                if (checkedNum > 0) {
                    mediaGridView.setCheckEnabled(true);
                    mediaGridView.setCheckedNum(checkedNum);
                } else if (selectionManager.isFull()) {
                    mediaGridView.setCheckEnabled(false);
                    mediaGridView.setCheckedNum(Integer.MIN_VALUE);
                } else {
                    mediaGridView.setCheckEnabled(true);
                    mediaGridView.setCheckedNum(checkedNum);
                }
            } else {
                // In single-check mode, membership in selectedItems decides the checked state.
                if (selectionManager.selectedItems.contains(item)) {
                    mediaGridView.setCheckEnabled(true);
                    mediaGridView.setChecked(true);
                } else if (selectionManager.isFull()) {
                    mediaGridView.setCheckEnabled(false);
                    mediaGridView.setChecked(false);
                } else {
                    mediaGridView.setCheckEnabled(true);
                    mediaGridView.setChecked(false);
                }
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(
            @NonNull final ViewGroup parent,
            int viewType) {
        // Types follow getItemViewType(): 1 is the clickable capture cell, 2 a media cell. Any
        // other type returns null.
        if (viewType == 1) {
            final View itemView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.photo_capture_item, parent, false);
            final HintViewHolder holder = new HintViewHolder(itemView);
            itemView.setOnClickListener(new x1_2(15, this));
            return holder;
        } else if (viewType == 2) {
            final View itemView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.media_grid_item, parent, false);
            return new MediaViewHolder(itemView);
        }
        return null;
    }

    /** A tap on a cell's thumbnail opens it through the click listener, or else toggles it. */
    @Override
    public final void onThumbnailClicked(
            @NonNull final ImageView thumbnail, @NonNull final Item item, @NonNull final RecyclerView.ViewHolder holder) {
        if (clickListener != null) {
            // No album is known here, so null is passed with the item and the holder's current
            // adapter position.
            clickListener.onMediaClick(null, item, holder.getAdapterPosition());
        } else {
            toggleItemSelection(item, holder);
        }
    }

    @Override
    public final void onCheckViewClicked(
            @NonNull final CheckView checkView, @NonNull final Item item, @NonNull final RecyclerView.ViewHolder holder) {
        // A check view tap always toggles, whether or not a clickListener is set.
        toggleItemSelection(item, holder);
    }

    public final void swapCursor(Cursor newCursor) {
        // Passing the current cursor again does nothing and sends no notification.
        if (newCursor == cursor) {
            return;
        }

        if (null != newCursor) {
            cursor = newCursor;
            // getColumnIndexOrThrow throws IllegalArgumentException when the cursor has no _id
            // column. The row count may change, so the whole set is reported as changed.
            idColumn = newCursor.getColumnIndexOrThrow("_id");
            // notify the observers about the new cursor
            notifyDataSetChanged();
        } else {
            // Read while the old cursor is still set. After clearing, getItemCount() returns 0.
            int itemCount = getItemCount();
            // Example: 30 rows are reported as removed from 0 to 29, and only then is the cursor
            // dropped.
            notifyItemRangeRemoved(0, itemCount);
            cursor = null;
            idColumn = -1;
        }
    }

    /**
     * Removal always applies. Adding happens only when capabilityCause returns null, though show
     * is called either way. Each change is followed by notifyDataSetChanged() and the listener.
     */
    public final void toggleItemSelection(
            @NonNull final Item item, @NonNull final RecyclerView.ViewHolder holder) {
        if (config.countable) {
            final int checkedNum = selectionManager.checkedNumberOf(item);
            // In countable mode, Integer.MIN_VALUE from checkedNumberOf is treated as not selected
            // and any other value as selected.
            if (checkedNum == Integer.MIN_VALUE) {
                final Context context = holder.itemView.getContext();
                final IncapableCause cause = selectionManager.capabilityCause(item);
                IncapableCause.show(context, cause);
                if (null == cause) {
                    selectionManager.add(item);
                    notifyDataSetChanged();
                    if (selectionListener != null) {
                        selectionListener.onSelectionChanged();
                    }
                }
            } else {
                selectionManager.remove(item);
                notifyDataSetChanged();
                if (selectionListener != null) {
                    selectionListener.onSelectionChanged();
                }
            }
        } else {
            // In single-check mode, membership in selectedItems decides between removing and
            // adding.
            if (selectionManager.selectedItems.contains(item)) {
                selectionManager.remove(item);
                notifyDataSetChanged();
                if (selectionListener != null) {
                    selectionListener.onSelectionChanged();
                }
            } else {
                final Context context = holder.itemView.getContext();
                final IncapableCause cause = selectionManager.capabilityCause(item);
                IncapableCause.show(context, cause);
                if (null == cause) {
                    selectionManager.add(item);
                    notifyDataSetChanged();
                    if (selectionListener != null) {
                        selectionListener.onSelectionChanged();
                    }
                }
            }
        }
    }
}
