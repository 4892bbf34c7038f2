/*
 * Describes one person record: ids and tenant as BigDecimal, login, name and contact strings,
 * several third-party ids, dates, audit fields with an s prefix, and a department code and list.
 * Every accessor reads or writes one field directly, except getChecked, which maps null to false.
 * Lists and Date values are handed back as the stored reference, so a caller that changes the
 * returned list or Date changes this object too. Two fields, sUserid and userNameChar, are
 * declared among or after the methods.
 */
package com.android.cloud.basemodel.users;

import com.android.cloud.addressbook.model.DeptInfo;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class UserInfo {

    /**
     * A boxed Boolean that starts at false; it can still become null through setChecked, which
     * getChecked then hides.
     */
    private Boolean checked = false;
    private BigDecimal id ;
    /**
     * This field has no access modifier, so classes in this package can read and write deptCode
     * directly without the accessors.
     */
    String  deptCode;
    /**
     * List of DeptInfo from the address book model; it stays null until setDeptList runs, and no
     * copy is made on get or set.
     */
    private List<DeptInfo> deptList;
    private String dingdingOpenid ;
    private String qqOpenid ;
    private BigDecimal tenantId ;
    private String tenantName ;
    /**
     * updatePwd and userSort are boxed Integer, so, unlike an int, they are null when never set.
     */
    private Integer updatePwd ;
    private String userAvatar ;
    private Date userBirthday ;
    private String userEmail ;
    private String userIdnum ;
    private Date userLastlogintime ;
    private String userLogin ;
    private String userMobile ;
    private String userName ;
    private String userNickname ;
    private String userPosition ;
    private String userPwd ;
    private String userSex ;
    private Integer userSort ;
    private String userStatus ;
    private String weiboUid ;
    private String weixinOpenid ;
    private String weixinRandomNum ;
    /**
     * The s-prefixed audit fields get accessors with a lowercase s after get or set, such as
     * getsCreatetime and setsIsdelete.
     */
    private Date sCreatetime ;
    private String sIsdelete ;
    private Date sUpdatetime ;
    /**
     * sUpdateuser and sUserid are BigDecimal, matching the numeric type of id and tenantId.
     */
    private BigDecimal sUpdateuser ;

    public String getDeptCode() {
        return deptCode;
    }

    public List<DeptInfo> getDeptList() {
        return deptList;
    }

    /**
     * Returns false for a null field, so callers can unbox the result without a null check; for
     * example, after setChecked(null) this gives false.
     */
    public Boolean getChecked() {
        return null==checked?false:checked;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    /**
     * Stores the argument as given, null included; the field itself is not normalised.
     */
    public void setChecked(Boolean checked) {
        this.checked = checked;
    }

    public void setDeptList(List<DeptInfo> deptList) {
        this.deptList = deptList;
    }


    /**
     * Declared among the methods but still an ordinary private field, reached through getsUserid
     * and setsUserid.
     */
    private BigDecimal sUserid ;

    public String getDingdingOpenid() {
        return dingdingOpenid;
    }

    public BigDecimal getId() {
        return id;
    }

    public String getQqOpenid() {
        return qqOpenid;
    }

    public BigDecimal getTenantId() {
        return tenantId;
    }

    public String getTenantName() {
        return tenantName;
    }

    public Integer getUpdatePwd() {
        return updatePwd;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public Date getUserBirthday() {
        return userBirthday;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public String getUserIdnum() {
        return userIdnum;
    }

    public Date getUserLastlogintime() {
        return userLastlogintime;
    }

    public String getUserLogin() {
        return userLogin;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * Reads the public userNameChar field declared at the end of the class.
     */
    public String getUserNameChar() {
        return userNameChar;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public String getUserPosition() {
        return userPosition;
    }

    public String getUserPwd() {
        return userPwd;
    }

    public String getUserSex() {
        return userSex;
    }

    public Integer getUserSort() {
        return userSort;
    }

    public String getUserStatus() {
        return userStatus;
    }

    public String getWeiboUid() {
        return weiboUid;
    }

    public String getWeixinOpenid() {
        return weixinOpenid;
    }

    public String getWeixinRandomNum() {
        return weixinRandomNum;
    }

    public Date getsCreatetime() {
        return sCreatetime;
    }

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

    public void setDingdingOpenid(String dingdingOpenid) {
        this.dingdingOpenid = dingdingOpenid;
    }

    public void setId(BigDecimal id) {
        this.id = id;
    }

    public void setQqOpenid(String qqOpenid) {
        this.qqOpenid = qqOpenid;
    }

    public void setTenantId(BigDecimal tenantId) {
        this.tenantId = tenantId;
    }

    public void setTenantName(String tenantName) {
        this.tenantName = tenantName;
    }

    public void setUpdatePwd(Integer updatePwd) {
        this.updatePwd = updatePwd;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public void setUserBirthday(Date userBirthday) {
        this.userBirthday = userBirthday;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public void setUserIdnum(String userIdnum) {
        this.userIdnum = userIdnum;
    }

    public void setUserLastlogintime(Date userLastlogintime) {
        this.userLastlogintime = userLastlogintime;
    }

    public void setUserLogin(String userLogin) {
        this.userLogin = userLogin;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Sets the same field as the public userNameChar, which code can also assign directly without
     * this setter.
     */
    public void setUserNameChar(String userNameChar) {
        this.userNameChar = userNameChar;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }

    public void setUserPosition(String userPosition) {
        this.userPosition = userPosition;
    }

    public void setUserPwd(String userPwd) {
        this.userPwd = userPwd;
    }

    public void setUserSex(String userSex) {
        this.userSex = userSex;
    }

    public void setUserSort(Integer userSort) {
        this.userSort = userSort;
    }

    public void setUserStatus(String userStatus) {
        this.userStatus = userStatus;
    }

    public void setWeiboUid(String weiboUid) {
        this.weiboUid = weiboUid;
    }

    public void setWeixinOpenid(String weixinOpenid) {
        this.weixinOpenid = weixinOpenid;
    }

    public void setWeixinRandomNum(String weixinRandomNum) {
        this.weixinRandomNum = weixinRandomNum;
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

    /**
     * Unlike the other fields this one is public, so it can be changed without setUserNameChar; it
     * starts null.
     */
    public String userNameChar ;
}
