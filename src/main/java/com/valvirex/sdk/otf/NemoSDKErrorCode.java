/*
 * Lists the SDK's result codes, each pairing a code string with a Chinese message for display.
 * Every code is XYSDK: followed by six digits, grouped by prefix: 9190xx general, 9101xx
 * initialization, 9102xx meeting, 9103xx recording and 9104xx device.
 */
package com.valvirex.sdk.otf;

/**
 * @Description 错误码
 * @Class NemoSDKErrorCode
 */
public enum NemoSDKErrorCode {
    /**
     * SUCCESS is also a member, so a value of this type does not by itself mean failure.
     */
    SUCCESS("XYSDK:919001", "成功"),
    INVALID_PARAM("XYSDK:919002", "无效的参数"),
    NETWORK_UNAVAILABLE("XYSDK:919003", "网络不可达"),
    WRONG_PASSWORD("XYSDK:919004", "密码错误"),
    UNAUTHORIZED("XYSDK:919005", "登录失效, 请重新登录"),
    GATEWAY_UNAUTHORIZED("XYSDK:919006", "权限不足,拒绝访问!"),
    GATEWAY_TOKEN_EXPIRED("XYSDK:919007", "无效的访问令牌"),
    INVALID_NUMBER("XYSDK:919008", "无效的云会议室号码"),
    GATEWAY_TIME_STAMP_EXPIRED("XYSDK:919009", "TIMESTAMP已过期"),

    /*XYSDK初始化错误码*/
    INIT_HOST_ERROR("XYSDK:910101", "私有云host设置错误"),
    INIT_ENTERPRISE_ID_ERROR("XYSDK:910102", "企业ID配置错误"),

    /*会议错误码*/
    CONTAINS_SPEC_CHARS("XYSDK:910201", "含有被禁止使用的特殊字符"),
    INVALID_APPID("XYSDK:910202", "非法的app，未在管理后台认证"),
    LOGIN_TOKEN_AUTH_FAIL("XYSDK:910203", "鉴权登录失败"),
    LOGIN_ACCOUNT_PASSWORD_NOT_MATCH("XYSDK:910204", "账户名密码不匹配"),
    GATEWAY_REFRESH_TOKEN_EXPIRED("XYSDK:910205", "RefreshToken过期"),
    LOGIN_INVALID_EXTERNAL_USER_ID("XYSDK:910206", "无效的外部用户ID"),
    LOGIN_ACCOUNT_DEACTIVATION("XYSDK:910207", "账号已停用"),

    /*录制错误码*/
    RECORD_PERMISSION("XYSDK:910301", "没有录制权限"),
    RECORD_STORAGE("XYSDK:910302", "录制存储空间不足"),
    RECORD_STORAGE_NO_ENTERPRISE("XYSDK:910303", "云会议室不属于任何企业，无法录制"),

    /*设备错误码*/
    MEDIA_CAMERA_ERROR_UNKNOWN("XYSDK:910401", "摄像头异常"),
    MEDIA_CAMERA_ERROR_EVICTED("XYSDK:910402", "摄像头被抢占"),
    MEDIA_CAMERA_ERROR_DIED("XYSDK:910403", "摄像头服务异常");

    private final String code;
    private final String msg;

    /**
     * code and msg are final and set once per constant, so getCode and getMsg return exactly the
     * pair listed for it.
     */
    NemoSDKErrorCode(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
