/*
 * Groups one active-session record, a flag read by isCysb and set by setCysb, and a list of tenant
 * records; the list is stored and returned as the same reference and never copied.
 */
package com.android.cloud.basemodel.users;

import java.util.List;

public class User {

    private User_ActiveUser activeUser;
    private boolean isCysb ;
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
