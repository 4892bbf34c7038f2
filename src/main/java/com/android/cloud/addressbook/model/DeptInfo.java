/*
 * Holds one department record as private fields, each reached through its own getter and setter,
 * with a second DeptInfo nested inside. No method touches more than one field, so nothing here
 * keeps related values consistent, such as deptPid against the nested object or the flags against
 * the audit dates. Ids are BigDecimal, so equals treats 1 and 1.0 as different while compareTo
 * treats them as equal; match ids with compareTo when scales may differ.
 */
package com.android.cloud.addressbook.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 部门表
 */
public class DeptInfo {
	 /**
	 * 主键ID
	 */
	private BigDecimal id;
	/**
	 * 租户ID
	 */
	private BigDecimal tenantId;
	/**
	 * 上级ID
	 */
	private BigDecimal deptPid;
	/**
	 * 部门编码
	 */
	private String deptCode;
	/**
	 * 部门名称
	 */
	private String deptName;
	/**
	 * 部门简名
	 */
	private String deptShotname;
	/**
	 * 部门类型
	 */
	private String deptType;
	/**
	 * 用户总数，包括子部门用户
	 */
	private String deptUsercount;
	/**
	 * 部门状态
	 */
	private String deptStatus;
	/**
	 * 排序
	 */
	private Integer deptSort;
	/**
	 * 是否外部，1：是；0：否
	 */
	private Integer deptOuter;
	/**
	 * 扩展字段
	 */
	private String deptExpend;
	/**
	 * 创建人ID
	 */
	private BigDecimal sUserid;
	/**
	 * 创建日期
	 */
	private Date sCreatetime;
	/**
	 * 修改人ID
	 */
	private BigDecimal sUpdateuser;
	/**
	 * 修改日期
	 */
	private Date sUpdatetime;
	/**
	 * 是否删除，1：是；0：否
	 */
	private String sIsdelete;
	/**
	 * Another DeptInfo of the same type, set only through setPcbDeptInfo and never derived from
	 * deptPid; the two can disagree unless the caller sets both.
	 */
	private DeptInfo PcbDeptInfo;

    public String getDeptCode() {
        return deptCode;
    }

    public String getDeptExpend() {
        return deptExpend;
    }

    public String getDeptName() {
        return deptName;
    }

    public Integer getDeptOuter() {
        return deptOuter;
    }

    public BigDecimal getDeptPid() {
        return deptPid;
    }

    public String getDeptShotname() {
        return deptShotname;
    }

    public Integer getDeptSort() {
        return deptSort;
    }

    public String getDeptStatus() {
        return deptStatus;
    }

    public String getDeptType() {
        return deptType;
    }

    /**
     * The user count is kept as text, so summing or comparing counts needs parsing first, and
     * Integer.parseInt throws on a null or non-numeric value.
     */
    public String getDeptUsercount() {
        return deptUsercount;
    }

    public BigDecimal getId() {
        return id;
    }

    public DeptInfo getPcbDeptInfo() {
        return PcbDeptInfo;
    }

    public BigDecimal getTenantId() {
        return tenantId;
    }

    /**
     * The Date getters and setters pass the same Date object in and out, so calling setTime on a
     * returned Date also changes this record.
     */
    public Date getsCreatetime() {
        return sCreatetime;
    }

    /**
     * Unlike deptOuter, which is an Integer, the delete flag is a String, so test it with
     * "1".equals(...) rather than a numeric comparison.
     */
    public String getsIsdelete() {
        return sIsdelete;
    }

    public Date getsUpdatetime() {
        return sUpdatetime;
    }

    public BigDecimal getsUpdateuser() {
        return sUpdateuser;
    }

    public BigDecimal getsUserid() {
        return sUserid;
    }

    /**
     * Setters store the argument as given with no checks, so null and empty values are accepted.
     */
    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    public void setDeptExpend(String deptExpend) {
        this.deptExpend = deptExpend;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public void setDeptOuter(Integer deptOuter) {
        this.deptOuter = deptOuter;
    }

    public void setDeptPid(BigDecimal deptPid) {
        this.deptPid = deptPid;
    }

    public void setDeptShotname(String deptShotname) {
        this.deptShotname = deptShotname;
    }

    public void setDeptSort(Integer deptSort) {
        this.deptSort = deptSort;
    }

    public void setDeptStatus(String deptStatus) {
        this.deptStatus = deptStatus;
    }

    public void setDeptType(String deptType) {
        this.deptType = deptType;
    }

    public void setDeptUsercount(String deptUsercount) {
        this.deptUsercount = deptUsercount;
    }

    public void setId(BigDecimal id) {
        this.id = id;
    }

    /**
     * The field name starts with a capital letter, so it differs from the parameter and the
     * assignment needs no this prefix.
     */
    public void setPcbDeptInfo(DeptInfo pcbDeptInfo) {
        PcbDeptInfo = pcbDeptInfo;
    }

    public void setTenantId(BigDecimal tenantId) {
        this.tenantId = tenantId;
    }

    public void setsCreatetime(Date sCreatetime) {
        this.sCreatetime = sCreatetime;
    }

    public void setsIsdelete(String sIsdelete) {
        this.sIsdelete = sIsdelete;
    }

    public void setsUpdatetime(Date sUpdatetime) {
        this.sUpdatetime = sUpdatetime;
    }

    public void setsUpdateuser(BigDecimal sUpdateuser) {
        this.sUpdateuser = sUpdateuser;
    }

    public void setsUserid(BigDecimal sUserid) {
        this.sUserid = sUserid;
    }
}
