package adapter;

/**
 * Told the adapter position of a clicked menu item.
 */
public interface MenuItemClickListener {
    void onItemClick(int position);
}
