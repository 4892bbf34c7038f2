/*
 * Generic response holder with a payload of type T kept in two slots, two independent code/message
 * string pairs, and a success flag. Only the result_data accessors link the two payload slots.
 */
package com.android.cloud.basemodel.base;

public class Result_Data <T> {
    private T  data;
    private String errorCode;
    private String message;
    private String err_code;
    private String err_msg;
    private T  result_data;
    private boolean success;

    public T getData() {
        return data;
    }

    public String getErr_code() {
        return err_code;
    }

    public String getErr_msg() {
        return err_msg;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Falls back to data while result_data is null; for example, after only setData(x) this
     * returns x.
     */
    public T getResult_data() {
        return result_data==null?data:result_data;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setErr_code(String err_code) {
        this.err_code = err_code;
    }

    public void setErr_msg(String err_msg) {
        this.err_msg = err_msg;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * A null argument copies the current data instead, so setData(a) followed by
     * setResult_data(null) stores a, and a later setData does not change it.
     */
    public void setResult_data(T result_data) {
        this.result_data = result_data==null?data:result_data;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
