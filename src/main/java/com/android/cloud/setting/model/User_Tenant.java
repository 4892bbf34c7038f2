/*
 * Describes one tenant record: id, code and name, many descriptive fields typed as Object, default
 * and certification flags kept as strings, and audit fields. Accessors pass values through
 * unchanged, with no checks or copies.
 */
package com.android.cloud.setting.model;

public class User_Tenant {
    private String id;
    private String tenantCode;
    private String tenantName;
    /**
     * Typed as Object, so whatever value is stored is kept as is; callers must check the runtime
     * type before casting, or a ClassCastException follows.
     */
    private Object tenantIndustryType;
    private Object tenantNature;
    private Object tenantPersonCount;
    private Object tenantState;
    private Object tenantLegal;
    /**
     * The coordinates are Object too; nothing here fixes whether they hold numbers or text, so
     * convert them before doing arithmetic.
     */
    private Object tenantLatitude;
    private Object tenantLongitude;
    private Object tenantAbbreviation;
    private Object tenantAddr;
    private Object tenantBusPhone;
    private Object tenantCity;
    private Object tenantEmail;
    private Object tenantLogofile;
    private Object tenantHomelogo;
    private Object tenantPclogo;
    private Object tenantMobilelogo;
    private Object tenantExpires;
    /**
     * These flags are strings, so compare them with equals against the expected text, not with ==.
     */
    private String isDefault;
    private String iscert;
    /**
     * Audit fields named like UserInfo_bak's s-prefixed ones, but typed as Object, except
     * sIsdelete, which is a String.
     */
    private Object sUserid;
    private Object sUpdatetime;
    private Object sUpdateuser;
    private Object sCreatetime;
    private String sIsdelete;


    public String getId() {
        return id;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public String getIscert() {
        return iscert;
    }

    /**
     * These accessors capitalise the S after get or set, as in getSCreatetime, unlike
     * UserInfo_bak's getsCreatetime; bean-style tools derive a different property name from each
     * form, so keep the spelling when renaming.
     */
    public Object getSCreatetime() {
        return sCreatetime;
    }

    public String getSIsdelete() {
        return sIsdelete;
    }

    public Object getSUpdatetime() {
        return sUpdatetime;
    }

    public Object getSUpdateuser() {
        return sUpdateuser;
    }

    public Object getSUserid() {
        return sUserid;
    }

    public Object getTenantAbbreviation() {
        return tenantAbbreviation;
    }

    public Object getTenantAddr() {
        return tenantAddr;
    }

    public Object getTenantBusPhone() {
        return tenantBusPhone;
    }

    public Object getTenantCity() {
        return tenantCity;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public Object getTenantEmail() {
        return tenantEmail;
    }

    public Object getTenantExpires() {
        return tenantExpires;
    }

    public Object getTenantHomelogo() {
        return tenantHomelogo;
    }

    public Object getTenantIndustryType() {
        return tenantIndustryType;
    }

    public Object getTenantLatitude() {
        return tenantLatitude;
    }

    public Object getTenantLegal() {
        return tenantLegal;
    }

    public Object getTenantLogofile() {
        return tenantLogofile;
    }

    public Object getTenantLongitude() {
        return tenantLongitude;
    }

    public Object getTenantMobilelogo() {
        return tenantMobilelogo;
    }

    public String getTenantName() {
        return tenantName;
    }

    public Object getTenantNature() {
        return tenantNature;
    }

    public Object getTenantPclogo() {
        return tenantPclogo;
    }

    public Object getTenantPersonCount() {
        return tenantPersonCount;
    }

    public Object getTenantState() {
        return tenantState;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public void setIscert(String iscert) {
        this.iscert = iscert;
    }

    /**
     * The parameter is spelled SCreatetime but assigns the field sCreatetime; the same holds for
     * the other S setters below.
     */
    public void setSCreatetime(Object SCreatetime) {
        this.sCreatetime = SCreatetime;
    }

    public void setSIsdelete(String SIsdelete) {
        this.sIsdelete = SIsdelete;
    }

    public void setSUpdatetime(Object SUpdatetime) {
        this.sUpdatetime = SUpdatetime;
    }

    public void setSUpdateuser(Object SUpdateuser) {
        this.sUpdateuser = SUpdateuser;
    }

    public void setSUserid(Object SUserid) {
        this.sUserid = SUserid;
    }

    public void setTenantAbbreviation(Object tenantAbbreviation) {
        this.tenantAbbreviation = tenantAbbreviation;
    }

    public void setTenantAddr(Object tenantAddr) {
        this.tenantAddr = tenantAddr;
    }

    public void setTenantBusPhone(Object tenantBusPhone) {
        this.tenantBusPhone = tenantBusPhone;
    }

    public void setTenantCity(Object tenantCity) {
        this.tenantCity = tenantCity;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public void setTenantEmail(Object tenantEmail) {
        this.tenantEmail = tenantEmail;
    }

    public void setTenantExpires(Object tenantExpires) {
        this.tenantExpires = tenantExpires;
    }

    public void setTenantHomelogo(Object tenantHomelogo) {
        this.tenantHomelogo = tenantHomelogo;
    }

    public void setTenantIndustryType(Object tenantIndustryType) {
        this.tenantIndustryType = tenantIndustryType;
    }

    public void setTenantLatitude(Object tenantLatitude) {
        this.tenantLatitude = tenantLatitude;
    }

    public void setTenantLegal(Object tenantLegal) {
        this.tenantLegal = tenantLegal;
    }

    public void setTenantLogofile(Object tenantLogofile) {
        this.tenantLogofile = tenantLogofile;
    }

    public void setTenantLongitude(Object tenantLongitude) {
        this.tenantLongitude = tenantLongitude;
    }

    public void setTenantMobilelogo(Object tenantMobilelogo) {
        this.tenantMobilelogo = tenantMobilelogo;
    }

    public void setTenantName(String tenantName) {
        this.tenantName = tenantName;
    }

    public void setTenantNature(Object tenantNature) {
        this.tenantNature = tenantNature;
    }

    public void setTenantPclogo(Object tenantPclogo) {
        this.tenantPclogo = tenantPclogo;
    }

    public void setTenantPersonCount(Object tenantPersonCount) {
        this.tenantPersonCount = tenantPersonCount;
    }

    /**
     * Like every setter here, it stores the value with no check, null included.
     */
    public void setTenantState(Object tenantState) {
        this.tenantState = tenantState;
    }
}
