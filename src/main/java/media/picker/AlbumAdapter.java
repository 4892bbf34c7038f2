/*
 * Fills a CursorAdapter list with album rows. newView inflates album_list_item, and bindView
 * builds an Album from the cursor's current row to set the name, the media count and the cover
 * image. The placeholder comes from the theme once at construction and is shared by every row's
 * cover load.
 */
package media.picker;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.u0_2;

import com.android.yq.cloudtf.R;
import com.zhihu.matisse.internal.entity.Album;

public final class AlbumAdapter extends CursorAdapter {

    @NonNull
    public final Drawable placeholder;

    public AlbumAdapter(@NonNull final Context context) {
        // The adapter starts with no cursor and with auto-requery off, so no rows appear until a
        // cursor is given to it.
        super(context, null, false);
        final TypedArray ta = context.getTheme()
                .obtainStyledAttributes(new int[]{R.attr.album_thumbnail_placeholder});
        // The drawable is read before recycle(); after that call the TypedArray must not be used.
        placeholder = ta.getDrawable(0);
        ta.recycle();
    }

    @Override
    public final void bindView(
            @NonNull final View view,
            @NonNull final Context context,
            @NonNull final Cursor cursor) {
        final Album album = Album.e(cursor);
        final TextView name = view.findViewById(R.id.album_name);
        // When album.a() returns true the label is the album_name_all string; otherwise it is the
        // field c.
        name.setText(album.a()
                ? context.getString(R.string.album_name_all) : album.c);
        final TextView count = view.findViewById(R.id.album_media_count);
        // The count is shown as a plain number.
        count.setText(String.valueOf(album.d));
        // The cover is loaded at the media_grid_size dimension, with the theme placeholder.
        u0_2.l(
                context,
                context.getResources().getDimensionPixelSize(R.dimen.media_grid_size),
                placeholder,
                (ImageView) view.findViewById(R.id.album_cover),
                album.b);
    }

    @NonNull
    @Override
    public final View newView(
            @NonNull final Context context,
            @NonNull final Cursor cursor,
            @NonNull final ViewGroup parent) {
        return LayoutInflater.from(context)
                .inflate(R.layout.album_list_item, parent, false);
    }
}
