package com.android.cloud.webviewkt.model;

public class ResArray {

    // Stores the path and derives mediaType from its extension: "0" for images, "1" otherwise.
    public final void setFilePath(String value) {
        this.filePath = value;
        // For example, "a/b.png" gives "png". With no dot the index is -1, so the whole string is
        // compared. A null value throws here, after filePath is set.
        value = value.substring(value.lastIndexOf(".", value.length() - 1) + 1);
        // Matching ignores case, so "JPG" yields "0".
        this.mediaType = !"bmp".equalsIgnoreCase(value) && !"jpg".equalsIgnoreCase(value) && !"jpeg".equalsIgnoreCase(value) && !"png".equalsIgnoreCase(value) && !"gif".equalsIgnoreCase(value) ? "1" : "0";
    }

    public final void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    private String filePath = "";

    private String mediaType = "";

    public final String getFilePath() {
        return this.filePath;
    }

    public final String getMediaType() {
        return this.mediaType;
    }
}
