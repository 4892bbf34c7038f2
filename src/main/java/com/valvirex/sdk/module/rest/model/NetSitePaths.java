/*
 * Describes network sites and their paths: one currentSitePathId plus a list of NetSiteInfo. Each
 * NetSiteInfo carries a display name, an enterprise id, location codes and a list of NetSitePath
 * entries. Each NetSitePath holds an id, a provider and a network type. These are plain mutable
 * holders with no parceling, and the nested classes are static so they can be created on their
 * own. Nothing here ties currentSitePathId to a path, so finding it means walking siteList and
 * each pathList and comparing sitePathId.
 */
package com.valvirex.sdk.module.rest.model;

import java.util.List;

public class NetSitePaths {

    private String currentSitePathId;

    private List<NetSiteInfo> siteList;

    @Override
    public String toString() {
        // The label printed is NetSitePath, not the class name, which matters when searching logs;
        // a null siteList prints as null.
        return "NetSitePath{" +
                "currentSitePathId='" + currentSitePathId + '\'' +
                ", siteList=" + siteList +
                '}';
    }

    public String getCurrentSitePathId() {
        return currentSitePathId;
    }

    /**
     * Returns the stored list itself, so changes made through it change this object.
     */
    public List<NetSiteInfo> getSiteList() {
        return siteList;
    }

    public void setCurrentSitePathId(String currentSitePathId) {
        this.currentSitePathId = currentSitePathId;
    }

    public void setSiteList(List<NetSiteInfo> siteList) {
        this.siteList = siteList;
    }

    /**
     * One site; all its fields start null until set, including pathList.
     */
    public static class NetSiteInfo {

        private String displayName;
        // 企业ID
        private String enterpriseId;
        /**
         * The three site codes are independent Strings; no code here checks or combines them.
         */
        private String enterpriseOfSiteCode;
        private String locationOfSiteCode;
        private String sublocationOfSiteCode;

        private List<NetSitePath> pathList;

        public NetSiteInfo() {
        }

        public String getDisplayName() {
            return displayName;
        }

        public String getEnterpriseId() {
            return enterpriseId;
        }

        public String getEnterpriseOfSiteCode() {
            return enterpriseOfSiteCode;
        }

        public String getLocationOfSiteCode() {
            return locationOfSiteCode;
        }

        public List<NetSitePath> getPathList() {
            return pathList;
        }

        public String getSublocationOfSiteCode() {
            return sublocationOfSiteCode;
        }

        public void setDisplayName(String displayName) {
            this.displayName = displayName;
        }

        public void setEnterpriseId(String enterpriseId) {
            this.enterpriseId = enterpriseId;
        }

        public void setEnterpriseOfSiteCode(String enterpriseOfSiteCode) {
            this.enterpriseOfSiteCode = enterpriseOfSiteCode;
        }

        public void setLocationOfSiteCode(String locationOfSiteCode) {
            this.locationOfSiteCode = locationOfSiteCode;
        }

        public void setPathList(List<NetSitePath> pathList) {
            this.pathList = pathList;
        }

        public void setSublocationOfSiteCode(String sublocationOfSiteCode) {
            this.sublocationOfSiteCode = sublocationOfSiteCode;
        }

        @Override
        public String toString() {
            // Each NetSitePath in pathList is printed through its own toString as part of the list
            // output.
            return "SiteInfo{" +
                    "displayName='" + displayName + '\'' +
                    ", enterpriseId='" + enterpriseId + '\'' +
                    ", enterpriseOfSiteCode='" + enterpriseOfSiteCode + '\'' +
                    ", locationOfSiteCode='" + locationOfSiteCode + '\'' +
                    ", sublocationOfSiteCode='" + sublocationOfSiteCode + '\'' +
                    ", pathList=" + pathList +
                    '}';
        }
    }

    /**
     * One path within a site; networkType is an int and stays 0 when never set.
     */
    public static class NetSitePath {

        private String sitePathId;
        private String provider;
        // 网络类型
        private int networkType;

        public int getNetworkType() {
            return networkType;
        }

        public String getProvider() {
            return provider;
        }

        public String getSitePathId() {
            return sitePathId;
        }

        public void setNetworkType(int networkType) {
            this.networkType = networkType;
        }

        public void setProvider(String provider) {
            this.provider = provider;
        }

        public void setSitePathId(String sitePathId) {
            this.sitePathId = sitePathId;
        }

        @Override
        public String toString() {
            // networkType is printed inside quotes like the String fields, e.g. networkType='2'.
            return "SitePath{" +
                    "sitePathId='" + sitePathId + '\'' +
                    ", provider='" + provider + '\'' +
                    ", networkType='" + networkType + '\'' +
                    '}';
        }
    }
}
