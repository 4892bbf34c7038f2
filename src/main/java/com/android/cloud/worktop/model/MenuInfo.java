/*
 * Data holder that pairs a menu mode string with a list of menu entries. Each entry describes one
 * item by its ids, name, icon and target URLs, sort order and visibility. Only the nested entry
 * type is Serializable; the outer holder is not.
 */
package com.android.cloud.worktop.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class MenuInfo {

    private String menuMode;
    /**
     * This is null until it is set. The getter returns this same list, so changes made through it
     * show up here.
     */
    private List<CbMenuInfoListBean> cbMenuInfoList;

    public List<CbMenuInfoListBean> getCbMenuInfoList() {
        return cbMenuInfoList;
    }

    public String getMenuMode() {
        return menuMode;
    }

    public void setCbMenuInfoList(List<CbMenuInfoListBean> cbMenuInfoList) {
        this.cbMenuInfoList = cbMenuInfoList;
    }

    public void setMenuMode(String menuMode) {
        this.menuMode = menuMode;
    }

    /**
     * The class is static, so entries can be created and serialized without an enclosing MenuInfo.
     */
    public static class CbMenuInfoListBean implements Serializable  {

        /**
         * BigDecimal keeps the ids exact. Compare them with compareTo, because equals also checks
         * scale.
         */
        private BigDecimal id;
        private Integer isUseMenu;
        private String menuIconurl;
        private BigDecimal menuId;
        private String menuName;
        private Integer menuSort;
        private String menuUrl;
        private String menuVisible;

        public BigDecimal getId() {
            return id;
        }


        public Integer getIsUseMenu() {
            return isUseMenu;
        }

        public String getMenuIconurl() {
            return menuIconurl;
        }

        /**
         * Falls back to the id when no menu id is set.
         */
        public BigDecimal getMenuId() {
            // With menuId unset and id 12, this returns 12; if both are null, it returns null.
            // Calling setMenuId(null) brings the fallback back.
            if (menuId == null){
                return id;
            }
            return menuId;
        }

        public String getMenuName() {
            return menuName;
        }

        public Integer getMenuSort() {
            return menuSort;
        }

        public String getMenuUrl() {
            return menuUrl;
        }

        public String getMenuVisible() {
            return menuVisible;
        }

        public void setId(BigDecimal id) {
            this.id = id;
        }

        public void setIsUseMenu(Integer isUseMenu) {
            this.isUseMenu = isUseMenu;
        }

        public void setMenuIconurl(String menuIconurl) {
            this.menuIconurl = menuIconurl;
        }

        public void setMenuId(BigDecimal menuId) {
            this.menuId = menuId;
        }

        public void setMenuName(String menuName) {
            this.menuName = menuName;
        }

        public void setMenuSort(Integer menuSort) {
            this.menuSort = menuSort;
        }

        public void setMenuUrl(String menuUrl) {
            this.menuUrl = menuUrl;
        }

        public void setMenuVisible(String menuVisible) {
            this.menuVisible = menuVisible;
        }
    }
}
