package com.android.cloud.basemodel.base;

/**
 * Reply of the cloud server: code ("200" on success, "401" when the login has expired), message
 * and the payload in data.
 */
public class Result<T> {
    private String code;
    private String message;
    private T data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }
}
