/*
 * Carries one update record (id, creation time, version string and integer, url, message and
 * several int flags), read and written only through plain accessors; nothing here compares
 * versions or fetches the url.
 */
package com.android.cloud.basemodel.updateapk;

import java.math.BigDecimal;

public class UpdateInfo   {
    private String createTime ;
    private BigDecimal id ;
    /**
     * isNew, isPower and type have no initializer, so they read 0 until set, which is the same
     * value isPatch gets explicitly.
     */
    private int isNew ;
    private int isPatch = 0 ;//是否增量更新
    public String getCreateTime() {
        return createTime;
    }

    public BigDecimal getId() {
        return id;
    }

    public int getIsNew() {
        return isNew;
    }

    public int getIsPatch() {
        return isPatch;
    }

    public int getIsPower() {
        return isPower;
    }

    public String getMsg() {
        return msg;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getVersion() {
        return version;
    }

    public int getVersionInt() {
        return versionInt;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(BigDecimal id) {
        this.id = id;
    }

    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }

    public void setIsPatch(int isPatch) {
        this.isPatch = isPatch;
    }

    public void setIsPower(int isPower) {
        this.isPower = isPower;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setVersionInt(int versionInt) {
        this.versionInt = versionInt;
    }

    /**
     * These fields sit after the accessors but are ordinary instance fields, and Java lets the
     * methods above use them wherever they are declared.
     */
    private int isPower ;
    private String msg ;
    private int type ;
    private String url ;
    private String version ;
    private int versionInt ;
}
