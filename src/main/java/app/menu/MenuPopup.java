/*
 * Abstract base for menu popups that act as presenter, menu view and item click listener at once.
 * Its presenter hooks are fixed no-ops, and item clicks are routed back to the menu that owns the
 * tapped item. Two static helpers size the popup to its widest item and check whether any visible
 * item has an icon.
 */
package app.menu;

import android.content.Context;
import android.graphics.Rect;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

import androidx.appcompat.view.menu.MenuAdapter;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.view.menu.MenuView;

public abstract class MenuPopup implements MenuPresenter, MenuView, AdapterView.OnItemClickListener
{
	public Rect bounds;
	
	public abstract void setMenu(MenuBuilder menu);

	/**
	 * Returns 0 for every popup, and the final hooks below do nothing or report false, so
	 * subclasses cannot change them.
	 */
	@Override
    public final int getId() {
        return 0;
    }

    @Override
    public final void initForMenu(Context context, MenuBuilder menu) {
    }

    @Override
    public final boolean expandItemActionView(MenuBuilder menu, MenuItemImpl item) {
        return false;
    }

    @Override
    public final boolean collapseItemActionView(MenuBuilder menu, MenuItemImpl item) {
        return false;
    }
    
    public abstract void setAnchorView(View anchor);

    public abstract void setForceShowIcon(boolean forceShow);

    public abstract void setGravity(int gravity);

    public abstract void setHorizontalOffset(int x);

    public abstract void setVerticalOffset(int y);

    public abstract void setOnDismissListener(PopupWindow.OnDismissListener listener);
    
    public abstract void setModal(boolean modal);
    
    public static int measureContentWidth(MenuAdapter adapter, Context context, int widthLimit) 
    { //用来计算菜单项显示的宽度的
        // Measures each item with unspecified specs to get its natural width and keeps the
        // largest. Widths 120, 180, 90 with a limit of 400 give 180; with a limit of 150 the
        // second item returns 150 at once. An empty adapter gives 0.
        int maxWidth = 0;
        View itemView = null;
        int itemType = 0;
        final int widthMeasureSpec =
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        final int heightMeasureSpec =
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        final int count = adapter.getCount();
        FrameLayout itemParent = null;
        for (int i = 0; i < count; i++) 
		{
            final int positionType = adapter.getItemViewType(i);
            // A view of another type cannot be recycled, so the carried view is dropped when the
            // type changes.
            if (positionType != itemType) {
                itemType = positionType;
                itemView = null;
            }
            if (itemParent == null) {
                itemParent = new FrameLayout(context);
            }
            itemView = adapter.getView(i, itemView, itemParent);
            itemView.measure(widthMeasureSpec, heightMeasureSpec);
            final int itemWidth = itemView.getMeasuredWidth();
            if (itemWidth >= widthLimit) 
			{
                return widthLimit;
            } 
			else if (itemWidth > maxWidth) 
			{
                maxWidth = itemWidth;
            }
        }
        return maxWidth;
    }

	@Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) 
	{
        ListAdapter adapter = (ListAdapter) parent.getAdapter();
        MenuAdapter menuAdapter;
        // A list with headers or footers wraps the MenuAdapter, so the menu comes from the wrapped
        // adapter while the item still comes from the outer adapter, whose positions count the
        // headers.
        if (adapter instanceof HeaderViewListAdapter) {
            final HeaderViewListAdapter heather = (HeaderViewListAdapter) adapter;
            menuAdapter = (MenuAdapter) heather.getWrappedAdapter();
        } else {
            menuAdapter = (MenuAdapter) adapter;
        }
        final MenuItem item = (MenuItem) adapter.getItem(position);
        final MenuBuilder itemMenuBuilder = menuAdapter.getAdapterMenu();
		int flags = 0;
		// Flag value 4 is added only when this popup is a SubMenuHost; otherwise no flags are
		// passed.
		if(this instanceof SubMenuHost)
			flags |= 4;
        itemMenuBuilder.performItemAction(item, this, flags);
    }
	
	//判断菜单中是否有可见且带图标的菜单项
	public static boolean hasVisibleIcon(MenuBuilder menu)
	{
		final int count = menu.size();
        for (int i = 0; i < count; i++) {
            final MenuItem item = menu.getItem(i);
            if (item.isVisible() && (item.getIcon() != null)) {
                return true;
            }
        }
        return false;
	}
}
