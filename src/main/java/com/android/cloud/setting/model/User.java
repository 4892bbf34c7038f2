/*
 * Groups the active user session, the list of tenants and one boolean flag, each stored as set
 * with no checks.
 */
package com.android.cloud.setting.model;

import java.util.List;

public class User {
    private boolean isCysb;
    private User_ActiveUser activeUser;
    /**
     * Null until setTenantList is called; the getter returns the list itself, so changes made
     * through it show here.
     */
    private List<User_Tenant> tenantList;

    public User_ActiveUser getActiveUser() {
        return activeUser;
    }

    public List<User_Tenant> getTenantList() {
        return tenantList;
    }

    public boolean isCysb() {
        return isCysb;
    }

    public void setActiveUser(User_ActiveUser activeUser) {
        this.activeUser = activeUser;
    }

    public void setCysb(boolean cysb) {
        isCysb = cysb;
    }

    public void setTenantList(List<User_Tenant> tenantList) {
        this.tenantList = tenantList;
    }


}
