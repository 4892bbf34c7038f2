package app.menu;

/**
 * Marks a popup that keeps its menu open while a submenu opens.
 */
public interface SubMenuHost {
}
