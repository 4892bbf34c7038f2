package com.android.cloud.webviewkt.model;

/**
 * Has only getters, so the other fields stay null unless set reflectively. fileName is
 * initialized inline to an empty string unless set reflectively.
 */
public final class FileInfo {
   private  String filePath;
   private  String path;
   private  String thumbImagePath;
   private  String group;
   private  String fileAbsolutePath;
   private String fileName ="";

    public final String getFileAbsolutePath() {
        return fileAbsolutePath;
    }

    public final String getFileName() {
        return fileName;
    }

    public final String getFilePath() {
        return filePath;
    }

    public final String getGroup() {
        return group;
    }

    public final String getPath() {
        return path;
    }

    public final String getThumbImagePath() {
        return thumbImagePath;
    }
}
