/*
 * Holds a mini program id, path and type with plain accessors; id and path start as empty strings
 * and type as 0, matching the defaults of the same three fields in OpenApi.
 */
package com.android.cloud.webviewkt.model;

public final class WxMiniProram {
  private  int miniProgramType ;
  private  String miniProgramId = "";
  private  String miniProgramPath = "";

    public final String getMiniProgramId() {
        return miniProgramId;
    }

    public final String getMiniProgramPath() {
        return miniProgramPath;
    }

    public final int getMiniProgramType() {
        return miniProgramType;
    }

    public final void setMiniProgramId(String miniProgramId) {
        this.miniProgramId = miniProgramId;
    }

    public final void setMiniProgramPath(String miniProgramPath) {
        this.miniProgramPath = miniProgramPath;
    }

    public final void setMiniProgramType(int miniProgramType) {
        this.miniProgramType = miniProgramType;
    }
}
