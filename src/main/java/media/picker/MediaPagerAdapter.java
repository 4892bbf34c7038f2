package media.picker;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.x0_2;

import com.zhihu.matisse.internal.entity.Item;

import java.util.ArrayList;

import preview.PreviewFragment;

/**
 * Pager that creates one preview fragment per entry in items.
 */
public final class MediaPagerAdapter extends x0_2 {

    @NonNull
    public final ArrayList items = new ArrayList();

    public MediaPagerAdapter(@NonNull final FragmentManager manager) {
        super(manager);
    }

    @NonNull
    @Override
    public final Fragment k(final int position) {
        // A new fragment per request. The item goes into its arguments under "args_item", so the
        // fragment gets it back when recreated.
        final Item item = (Item) items.get(position);
        final Fragment fragment = new PreviewFragment();
        final Bundle bundle = new Bundle();
        bundle.putParcelable("args_item", item);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public final int c() {
        // The page count follows items directly.
        return items.size();
    }

    @Override
    public final void i(
            @NonNull final ViewGroup container,
            final int position,
            @NonNull final Object object) {
        super.i(container, position, object);
    }
}
