/*
 * Defines fixed search-type strings, such as ORGID or USERIDS, that match the search_type values
 * used in Request_Data; each one selects what search_value is compared with.
 */
package com.android.cloud.addressbook.model.trxf;

public class SearchType {
    /**
     * 根据部门获取成员
     */
    public static final String orgId = "ORGID";
    /**
     * 根据用户ID获取成员,多个逗号以","分割
     */
    public static final String userId = "USERIDS";
    /**
     * 根据用户名字获取成员
     */
    public static final String userName = "NAME";
    /**
     * 根据手机号获取成员
     */
    public static final String phone = "MOBILE";
    /**
     * 根据邮箱获取成员
     */
    public static final String email = "EMAIL";
    /**
     * 根据姓名或名称,通讯录中的所有人,包括人员与群组
     */
    public static final String nameAndOrg = "NAMEANDORG";
}
