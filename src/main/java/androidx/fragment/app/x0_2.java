package androidx.fragment.app;

import android.view.ViewGroup;

/**
 * FragmentPagerAdapter under its obfuscated name: c = getCount, k = getItem,
 * i = setPrimaryItem.
 */
public abstract class x0_2 extends FragmentPagerAdapter {

    public x0_2(FragmentManager manager) {
        super(manager);
    }

    public abstract int c();

    public abstract Fragment k(int position);

    public void i(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
    }

    @Override
    public final int getCount() {
        return c();
    }

    @Override
    public final Fragment getItem(int position) {
        return k(position);
    }

    @Override
    public final void setPrimaryItem(ViewGroup container, int position, Object object) {
        i(container, position, object);
    }
}
