/*
 * Holds one tenant's id and name plus a selection flag that starts false.
 */
package com.android.cloud.setting.model;

public class Tenant {

    private String tenantId;
    private String tenantName;
    /**
     * Boxed, so setCheck(null) makes getCheck return null rather than false.
     */
    private Boolean isCheck = false;

    public Boolean getCheck() {
        return isCheck;
    }

    public String getTenantId() {
        return tenantId;
    }

    public String getTenantName() {
        return tenantName;
    }

    public void setCheck(Boolean check) {
        isCheck = check;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public void setTenantName(String tenantName) {
        this.tenantName = tenantName;
    }
}
