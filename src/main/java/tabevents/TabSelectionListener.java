package tabevents;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.b;

/**
 * A TabLayout selection listener that receives each tab as b (custom view and position).
 */
public interface TabSelectionListener extends TabLayout.OnTabSelectedListener {
    void onTabSelected(b tab);

    void onTabUnselected(b tab);

    void onTabReselected();

    @Override
    default void onTabSelected(TabLayout.Tab tab) {
        onTabSelected(new b(tab));
    }

    @Override
    default void onTabUnselected(TabLayout.Tab tab) {
        onTabUnselected(new b(tab));
    }

    @Override
    default void onTabReselected(TabLayout.Tab tab) {
        onTabReselected();
    }
}
