/*
 * Carries a user's profile: ids and audit times, tenant, login and password, personal and contact
 * data, linked third-party ids, and a selection flag. Each field has a plain getter and setter
 * that store and return the value as given, with no checks or copies; only getChecked alters what
 * it returns.
 */
package com.android.cloud.setting.model;

import java.math.BigDecimal;
import java.util.Date;

/* 用户的详情 */
public class UserInfo_bak {

    /**
     * Ids and user refs are BigDecimal, so compare them by value with compareTo; equals also
     * compares scale, so 1 and 1.0 are unequal.
     */
    private BigDecimal id; // Id
    private BigDecimal sUserid;
    /**
     * Date fields are mutable and their getters return the stored object, so a caller that changes
     * a returned Date changes this record.
     */
    private Date sUpdatetime;
    private BigDecimal sUpdateuser;
    private String sIsdelete;
    private Date sCreatetime;
    private BigDecimal tenantId;
    private String tenantName;
    private String userLogin;
    /**
     * Stores the password text unchanged; no hashing or checks happen in this class.
     */
    private String userPwd;
    private String userStatus;
    private String userName;
    /**
     * Public, so code can set it directly as well as through setUserNameChar.
     */
    public String userNameChar; // 姓名首拼
    private Date userBirthday;
    private String userNickname;
    private String userEmail;
    private String userSex;
    private String userMobile; // 联系电话
    private String userIdnum;
    private Date userLastlogintime; // 最近登陆的时间
    /**
     * Boxed Integers with no default: their getters return null until set, and unboxing that null
     * throws a NullPointerException.
     */
    private Integer userSort;
    private Integer updatePwd;
    private String userPosition; // 岗位
    /**
     * Package-private, so classes in this package can read and write it without the accessors.
     */
    String deptCode;
    private String userAvatar;
    private String qqOpenid;
    private String weiboUid;
    private String weixinOpenid;
    private String dingdingOpenid;
    private String weixinRandomNum;

    /**
     * Starts false, but setChecked accepts null.
     */
    private Boolean checked = false;

    public Boolean getChecked() {
        // Maps a null flag to false, so unboxing the result never meets null.
        return checked == null ? false : checked;
    }

    public String getDeptCode() {
        return deptCode;
    }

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

    /**
     * The accessors for s-prefixed fields keep the lowercase s after get or set; bean-style tools
     * derive the property name from the accessor, so renaming one changes that name.
     */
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


    /**
     * null is kept as given; getChecked turns it into false on read.
     */
    public void setChecked(Boolean checked) {
        this.checked = checked;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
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
}
