/*
 * Adapts FragmentStateAdapter so that a subclass gives its page count through a(), which
 * getItemCount returns unchanged.
 */
package androidx.viewpager2.adapter;

import androidx.fragment.app.FragmentActivity;

/**
 * FragmentStateAdapter under its obfuscated name: a = getItemCount.
 */
public abstract class e_2 extends FragmentStateAdapter {

    public e_2(FragmentActivity activity) {
        super(activity);
    }

    public abstract int a();

    @Override
    public final int getItemCount() {
        return a();
    }
}
