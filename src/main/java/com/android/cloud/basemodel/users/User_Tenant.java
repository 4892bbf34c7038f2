/*
 * Models one tenant record as a flat bean: a few String fields and many Object fields, each with
 * one getter and one setter that read or write it directly. No method converts, checks or defaults
 * a value, so every field is null until its setter runs. The s-prefixed audit fields use accessors
 * with a capital S, such as getSCreatetime, unlike UserInfo, whose matching accessors use a
 * lowercase s.
 */
package com.android.cloud.basemodel.users;

public class User_Tenant {


    /**
     * These audit fields are declared as Object, so they accept a value of any type; callers must
     * check the runtime type before casting, since nothing here fixes it.
     */
    private Object sCreatetime;
    private String sIsdelete;
    private Object sUpdatetime;
    private Object sUpdateuser;
    private Object sUserid;
    /**
     * Only id, iscert, isDefault, sIsdelete, tenantCode and tenantName are typed String; every
     * other field is an Object.
     */
    private String id;
    private String iscert;
    /**
     * isDefault and iscert are strings rather than booleans, so testing them means comparing text.
     */
    private String isDefault;
    private Object tenantAbbreviation;
    private Object tenantAddr;
    private Object tenantBusPhone;
    private Object tenantCity;
    private String tenantCode;
    private Object tenantEmail;
    /**
     * tenantExpires is an Object, so no date type is enforced, and code reading it must handle
     * whatever type was stored.
     */
    private Object tenantExpires;
    private Object tenantHomelogo;
    private Object tenantIndustryType;
    /**
     * tenantLatitude and tenantLongitude are also Object, so numeric use needs a type check and a
     * conversion by the caller.
     */
    private Object tenantLatitude;
    private Object tenantLegal;
    private Object tenantLogofile;
    private Object tenantLongitude;
    private Object tenantMobilelogo;
    private String tenantName;
    private Object tenantNature;
    private Object tenantPclogo;
    /**
     * tenantPersonCount is an Object, not an int, so it has no default of 0 and stays null until
     * set.
     */
    private Object tenantPersonCount;
    private Object tenantState;

    /**
     * Returns the stored reference unchanged; like every getter here, it performs no cast.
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

    public String getId() {
        return id;
    }

    public String getIscert() {
        return iscert;
    }

    public String getIsDefault() {
        return isDefault;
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

    /**
     * Stores the argument as given, whether null or of any type; the setters for the other Object
     * fields behave the same way.
     */
    public void setSCreatetime(Object sCreatetime) {
        this.sCreatetime = sCreatetime;
    }

    public void setSIsdelete(String sIsdelete) {
        this.sIsdelete = sIsdelete;
    }

    public void setSUpdatetime(Object sUpdatetime) {
        this.sUpdatetime = sUpdatetime;
    }

    public void setSUpdateuser(Object sUpdateuser) {
        this.sUpdateuser = sUpdateuser;
    }

    public void setSUserid(Object sUserid) {
        this.sUserid = sUserid;
    }

    /**
     * id is a String here, while UserInfo keeps its id as BigDecimal.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setIscert(String iscert) {
        this.iscert = iscert;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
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

    /**
     * tenantCode is stored without trimming or format checks.
     */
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
     * Last accessor; tenantState, like the other Object fields, keeps whatever type the caller
     * passes.
     */
    public void setTenantState(Object tenantState) {
        this.tenantState = tenantState;
    }
}
