/*
 * Flat menu item with the same name, icon, URL, visibility and sort fields as a MenuInfo entry,
 * but with a String id and a primitive int sort.
 */
package com.android.cloud.worktop.model;

public class MyWork {

    /**
     * The id is a String, so copying an entry's BigDecimal id into it needs an explicit
     * conversion.
     */
    private String id;
    /**
     * Because this is a primitive int, an unset sort reads as 0 rather than null, unlike the
     * Integer sort in MenuInfo entries.
     */
    private int menuSort;
    private String menuName;
    private String menuIconurl;
    private String menuVisible;
    private String menuUrl;

    public String getId() {
        return id;
    }

    public int getMenuSort() {
        return menuSort;
    }

    public String getMenuName() {
        return menuName;
    }

    public String getMenuIconurl() {
        return menuIconurl;
    }

    public String getMenuVisible() {
        return menuVisible;
    }

    public String getMenuUrl() {
        return menuUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMenuSort(int menuSort) {
        this.menuSort = menuSort;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public void setMenuIconurl(String menuIconurl) {
        this.menuIconurl = menuIconurl;
    }

    public void setMenuVisible(String menuVisible) {
        this.menuVisible = menuVisible;
    }

    public void setMenuUrl(String menuUrl) {
        this.menuUrl = menuUrl;
    }
}
