/*
 * Checks two concrete helpers of MenuPopup through a subclass whose abstract members are empty or
 * return defaults. The first is item clicks on a list backed by an appcompat MenuAdapter, and the
 * second is content-width measurement against a cap.
 */
package app.menu;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.appcompat.R;
import androidx.appcompat.view.menu.MenuAdapter;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.view.menu.MenuView;
import androidx.appcompat.view.menu.SubMenuBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MenuPopupTest {

    @Test
    public void clickPerformsItemAndWidthIsCapped() {
        // A set-up AppCompat activity supplies the context for the menu, the inflater and the
        // list.
        Context context = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        List<String> clicked = new ArrayList<>();
        MenuBuilder menu = new MenuBuilder(context);
        menu.add("复制").setOnMenuItemClickListener(item -> clicked.add("复制"));
        menu.add("粘贴").setOnMenuItemClickListener(item -> clicked.add("粘贴"));
        // The adapter lists the menu's two items in the order they were added, so position 1 is
        // the second item.
        MenuAdapter adapter = new MenuAdapter(menu, LayoutInflater.from(context), false, R.layout.abc_popup_menu_item_layout);
        ListView list = new ListView(context);
        list.setAdapter(adapter);

        // Clicking position 1 runs only the second item's listener, and it does so with a null
        // view, so only the parent list and the position are used.
        new Popup().onItemClick(list, null, 1, 1);
        assertEquals(List.of("粘贴"), clicked);

        // A 1 px cap returns 1, the cap itself, because the item rows are wider than that. An
        // empty menu measures to 0 even under a 300 px cap.
        assertEquals(1, MenuPopup.measureContentWidth(adapter, context, 1));
        assertEquals(0, MenuPopup.measureContentWidth(new MenuAdapter(new MenuBuilder(context),
                LayoutInflater.from(context), false, R.layout.abc_popup_menu_item_layout), context, 300));
    }

    /**
     * Gives every abstract member an empty or default body so that MenuPopup's concrete methods
     * can be called on an instance without showing anything.
     */
    static final class Popup extends MenuPopup {
        @Override public void setMenu(MenuBuilder menu) { }
        @Override public void setAnchorView(View anchor) { }
        @Override public void setForceShowIcon(boolean forceShow) { }
        @Override public void setGravity(int gravity) { }
        @Override public void setHorizontalOffset(int x) { }
        @Override public void setVerticalOffset(int y) { }
        @Override public void setOnDismissListener(PopupWindow.OnDismissListener listener) { }
        @Override public void setModal(boolean modal) { }
        @Override public MenuView getMenuView(android.view.ViewGroup root) { return null; }
        @Override public void updateMenuView(boolean cleared) { }
        @Override public void setCallback(MenuPresenter.Callback cb) { }
        @Override public boolean onSubMenuSelected(SubMenuBuilder subMenu) { return false; }
        @Override public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) { }
        @Override public boolean flagActionItems() { return false; }
        @Override public android.os.Parcelable onSaveInstanceState() { return null; }
        @Override public void onRestoreInstanceState(android.os.Parcelable state) { }
        @Override public void initialize(MenuBuilder menu) { }
        @Override public int getWindowAnimations() { return 0; }
    }
}
