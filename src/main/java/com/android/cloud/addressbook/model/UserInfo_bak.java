/*
 * Holds one user record for address-book management as private fields with matching getters and
 * setters, plus the user's departments as a list of DeptInfo. Besides the stored columns it
 * carries view state: a checked flag, a name-spelling string in a public field, a tenant name and
 * a dept code. Only getChecked adds logic, turning a stored null into false; every other accessor
 * passes the value straight through. Related fields such as userName and userNameChar, or deptList
 * and deptCode, are set separately, and nothing here keeps them in step.
 */
package com.android.cloud.addressbook.model;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * 通讯录-用户管理-人员信息
 * 用于用户管理
 */
public class UserInfo_bak {
	 /**
	 * 主键ID
	 */
	private BigDecimal id;
	/**
	 * 租户ID
	 */
	private BigDecimal tenantId;
	/**
	 * 登录帐号
	 */
	private String userLogin;
	/**
	 * 登录密码
	 */
	private String userPwd;
	/**
	 * 中文姓名
	 */
	private String userName;
	/**
	 * 昵称
	 */
	private String userNickname;
	/**
	 * 性别，1：男；2：女
	 */
	private String userSex;
	/**
	 * 出生日期
	 */
	private Date userBirthday;
	/**
	 * 职务
	 */
	private String userPosition;
	/**
	 * 排序
	 */
	private Integer userSort;
	/**
	 * 头像
	 */
	private String userAvatar;
	/**
	 * 电子邮箱
	 */
	private String userEmail;
	/**
	 * 手机号
	 */
	private String userMobile;
	/**
	 * 身份证号
	 */
	private String userIdnum;
	/**
	 * 最后登录时间
	 */
	private Date userLastlogintime;
	/**
	 * 微信随机数
	 */
	private String weixinRandomNum;
	/**
	 * 微信ID
	 */
	private String weixinOpenid;
	/**
	 * 微博帐号
	 */
	private String weiboUid;
	/**
	 * QQ号
	 */
	private String qqOpenid;
	/**
	 * 钉钉ID
	 */
	private String dingdingOpenid;
	/**
	 * 状态
	 */
	private String userStatus;
	/**
	 * 是否修改密码，1：是；0：否
	 */
	private Integer updatePwd;
	/**
	 * 关联到通讯录用户管理-人员所属的部门信息
	 */
	private List<DeptInfo> deptList;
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
	 * 是否勾选
	 */
	private Boolean checked = false;

	/**
	 * 用户姓名拼音
	 */
	public String userNameChar;


    /**
     * The field can become null through setChecked(null); this getter hides that, so
     * setChecked(null) followed by getChecked() returns false, while code inside the class reading
     * the field directly still sees null.
     */
    public Boolean getChecked() {
        return checked == null ? false:checked;
    }

	/**
	 * The deptCode field below has no access modifier, so classes in the same package can read and
	 * write it directly, bypassing this getter and setDeptCode.
	 */
	public String getDeptCode() {
		return deptCode;
	}

	/**
	* 注册时分配的租户所属的单元code
	*/
	String deptCode;

	/**
	 * Returns the stored list itself, so adding or removing DeptInfo entries through it changes
	 * this user; it is null until setDeptList is called.
	 */
	public List<DeptInfo> getDeptList() {
		return deptList;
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

	private String tenantName;

	/**
	 * updatePwd is an Integer that stays null until set, so unboxing it to int, as in a comparison
	 * with 1, throws NullPointerException.
	 */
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
     * userNameChar is public, so it can be changed without this setter, and setUserName never
     * updates it; the caller must set both.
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

	/**
	 * Sex is stored as text, so compare against the strings "1" and "2" listed on the field, not
	 * against numbers.
	 */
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
	 * The audit getters keep the lowercase s of their fields after get, such as getsCreatetime for
	 * sCreatetime; renaming a field means renaming its getter and setter to match.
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
     * Accepts null as well as true or false; getChecked reads a null back as false.
     */
    public void setChecked(Boolean checked) {
        this.checked = checked;
    }

    public void setDeptCode(String deptCode) {
		this.deptCode = deptCode;
	}

	/**
	 * Keeps the caller's list reference rather than a copy, so later changes to that list show up
	 * here.
	 */
	public void setDeptList(List<DeptInfo> deptList) {
		this.deptList = deptList;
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

	/**
	 * Stores the password string exactly as passed; this class applies no transformation to it.
	 */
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
