/*
 * Top of the menu model: a single list of MenuInfoType groups, null until it is set.
 */
package com.android.cloud.worktop.model;

import java.util.List;

public class MenuInfoTypeList {


    private List<MenuInfoType> menuInfoTypeList;

    public List<MenuInfoType> getMenuInfoTypeList() {
        return menuInfoTypeList;
    }

    public void setMenuInfoTypeList(List<MenuInfoType> menuInfoTypeList) {
        this.menuInfoTypeList = menuInfoTypeList;
    }

}
