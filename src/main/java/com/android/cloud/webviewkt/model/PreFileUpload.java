/*
 * Upload request that extends ResArray, so besides its own method, url, percent, success and fail
 * strings it inherits filePath and the mediaType that ResArray.setFilePath derives from the file
 * extension. isUpload starts true, isRx false and fileSize 0, and it can hold a nested list of
 * further ResArray entries.
 */
package com.android.cloud.webviewkt.model;

import java.util.List;

public final class PreFileUpload extends ResArray {
   private  boolean isUpload = true;
   private boolean isRx;
   private String success;
   private long fileSize;
   private List<? extends ResArray> resArray;
   private  String method;
   private  String url;
   private  String percent;
   private  String fail;

    public final boolean isRx() {
        return isRx;
    }

    public final boolean isUpload() {
        return isUpload;
    }

    public final String getFail() {
        return fail;
    }

    public final long getFileSize() {
        return fileSize;
    }

    public final String getMethod() {
        return method;
    }

    public final String getPercent() {
        return percent;
    }

    /**
     * The unchecked cast only changes the static type; the same list object, or null if never set,
     * is returned.
     */
    public final List<ResArray> getResArray() {
        return (List<ResArray>) resArray;
    }

    public final String getSuccess() {
        return success;
    }

    public final String getUrl() {
        return url;
    }

    public final void setFail(String fail) {
        this.fail = fail;
    }

    public final void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public final void setMethod(String method) {
        this.method = method;
    }

    public final void setPercent(String percent) {
        this.percent = percent;
    }

    /**
     * Accepts a list of any ResArray subtype, including PreFileUpload itself, and keeps that
     * reference.
     */
    public final void setResArray(List<? extends ResArray> resArray) {
        this.resArray = resArray;
    }

    public final void setRx(boolean isRx) {
        this.isRx = isRx;
    }

    public final void setSuccess(String success) {
        this.success = success;
    }

    public final void setUpload(boolean isUpload) {
        this.isUpload = isUpload;
    }

    public final void setUrl(String url) {
        this.url = url;
    }
}
