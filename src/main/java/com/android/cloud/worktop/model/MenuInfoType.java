/*
 * Groups several MenuInfo holders under one menu mode string, forming the level above MenuInfo in
 * the nested menu model.
 */
package com.android.cloud.worktop.model;

import java.util.List;

public class MenuInfoType {

    private List<MenuInfo> MenuInfos;
    private String menuMode;

    public List<MenuInfo> getMenuInfos() {
        return MenuInfos;
    }

    public String getMenuMode() {
        return menuMode;
    }

    public void setMenuInfos(List<MenuInfo> menuInfos) {
        MenuInfos = menuInfos;
    }

    public void setMenuMode(String menuMode) {
        this.menuMode = menuMode;
    }

}
