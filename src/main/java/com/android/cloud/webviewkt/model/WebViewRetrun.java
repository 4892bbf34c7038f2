/*
 * Result holder carrying single-image fields (imageUrl, imgName, imgSize), list forms of the same
 * (imageUrls, imageNames, imageSizes), and a code and message string. Every field starts null,
 * lists included, so a reader must handle null before iterating.
 */
package com.android.cloud.webviewkt.model;

import java.util.List;

public final class WebViewRetrun {
 private  String imageUrl;
 private  String imgName;
 /**
  * The size is held as a String, not a number, like code.
  */
 private  String imgSize;
 private  String code;
 private  String message;
 /**
  * Nothing here keeps these three lists the same length; each setter stores its own list reference
  * independently.
  */
 private  List<String> imageUrls;
 private  List<String> imageNames;
 private  List<String> imageSizes;

    public final String getCode() {
        return code;
    }

    public final List<String> getImageNames() {
        return imageNames;
    }

    public final List<String> getImageSizes() {
        return imageSizes;
    }

    public final String getImageUrl() {
        return imageUrl;
    }

    public final List<String> getImageUrls() {
        return imageUrls;
    }

    public final String getImgName() {
        return imgName;
    }

    public final String getImgSize() {
        return imgSize;
    }

    public final String getMessage() {
        return message;
    }

    public final void setCode(String code) {
        this.code = code;
    }

    public final void setImageNames(List<String> imageNames) {
        this.imageNames = imageNames;
    }

    public final void setImageSizes(List<String> imageSizes) {
        this.imageSizes = imageSizes;
    }

    public final void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public final void setImageUrls(List<String> imageUrls) {
        this.imageUrls = imageUrls;
    }

    public final void setImgName(String imgName) {
        this.imgName = imgName;
    }

    public final void setImgSize(String imgSize) {
        this.imgSize = imgSize;
    }

    public final void setMessage(String message) {
        this.message = message;
    }
}
