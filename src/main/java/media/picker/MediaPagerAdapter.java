/*
 * Pages through a list of items and creates a new PreviewFragment for each page, with the item
 * stored under "args_item". The public items list is the only data source: callers fill it, and
 * getCount reads its size, so the pager must be notified after the list changes.
 */
package media.picker;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zhihu.matisse.internal.entity.Item;

import java.util.ArrayList;

import preview.PreviewFragment;

public final class MediaPagerAdapter extends FragmentPagerAdapter {

    @NonNull
    public final ArrayList items = new ArrayList();

    public MediaPagerAdapter(@NonNull final FragmentManager manager) {
        super(manager);
    }

    @NonNull
    @Override
    public final Fragment getItem(final int position) {
        // FragmentPagerAdapter calls getItem only when it has no fragment for this position yet,
        // so the item read here stays fixed in that fragment's arguments.
        final Item item = (Item) items.get(position);
        final Fragment fragment = new PreviewFragment();
        final Bundle bundle = new Bundle();
        bundle.putParcelable("args_item", item);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final void setPrimaryItem(
            @NonNull final ViewGroup container,
            final int position,
            @NonNull final Object object) {
        // Passes straight through to FragmentPagerAdapter.
        super.setPrimaryItem(container, position, object);
    }
}
