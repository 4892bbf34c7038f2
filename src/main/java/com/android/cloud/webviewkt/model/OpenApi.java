/*
 * Mutable parameter holder with a plain getter and setter for every field and no logic of its own,
 * so values only change through those setters. Defaults differ by field: isRx starts true, type 1,
 * isHost -1 and miniProgramType 0, most strings start empty, while fail, success, method, value,
 * fileName, mediaType, percent and the fields from fileUrl onward start null. resArray starts as
 * an empty list of ResArray entries, and each entry derives its own mediaType when its path is
 * set.
 */
package com.android.cloud.webviewkt.model;

import java.util.ArrayList;

public final class OpenApi {
  /**
   * Starts true, unlike the isRx flag in PreFileUpload, which starts false.
   */
  private  boolean isRx = true;
  private  int miniProgramType ;
  /**
   * Starts at 1 rather than the int default of 0, and only setType changes it.
   */
  private  int type = 1;
  /**
   * Kept as an int rather than a boolean and starts at -1, so an untouched object differs from one
   * where setHost(0) or setHost(1) was called.
   */
  private  int isHost = -1;
  private  String appName = "";
  private  String miniProgramPath = "";
  private  String miniProgramId = "";
  private  String  urlScheme= "";
  private  String  appPackName= "";
  private  String  appActityName= "";
  /**
   * These strings have no initializer, so their getters return null until set, unlike the
   * empty-string fields around them.
   */
  private  String  fail;
  private  String  success;
  private  String  method;
  private  String  value;
  private  String  fileName;
  private  String  imageUrl = "";
  private  String  interactiveName = "";
  private  String  data = "";
  private  String  title = "";
  private  String  summary = "";
  private  String  url = "";
  private  String  key = "";
  private  String  mediaType;
  private  String  percent ;
  /**
   * Not null on a new object, so a caller can add entries to the list returned by getResArray
   * without calling setResArray first.
   */
  private   ArrayList<ResArray> resArray = new ArrayList<>();
  private String  filePath= "";
  /**
   * This field and every field after it start null.
   */
  private String  fileUrl;
  private String  hostUrl;
  private String  checkLoginStatus;
  private String  externalUserId;
  private String  phoneNum;
  private String  displayName;
  private String  url_open;
  private String  meetingNumber;
  private String  meetingPassword;
  private String  hintMsg;
  public final String getAppActityName() {
    return appActityName;
  }

  public final String getAppName() {
    return appName;
  }

  public final String getAppPackName() {
    return appPackName;
  }

  public final String getCheckLoginStatus() {
    return checkLoginStatus;
  }

  public final String getData() {
    return data;
  }

  public final String getDisplayName() {
    return displayName;
  }

  public final String getExternalUserId() {
    return externalUserId;
  }

  public final String getFail() {
    return fail;
  }

  public final String getFileName() {
    return fileName;
  }

  public final String getFilePath() {
    return filePath;
  }

  public final String getFileUrl() {
    return fileUrl;
  }

  public final String getHintMsg() {
    return hintMsg;
  }

  public final String getHostUrl() {
    return hostUrl;
  }

  public final String getImageUrl() {
    return imageUrl;
  }

  public final String getInteractiveName() {
    return interactiveName;
  }

  public final String getKey() {
    return key;
  }

  public final String getMediaType() {
    return mediaType;
  }

  public final String getMeetingNumber() {
    return meetingNumber;
  }

  public final String getMeetingPassword() {
    return meetingPassword;
  }

  public final String getMethod() {
    return method;
  }

  public final String getMiniProgramId() {
    return miniProgramId;
  }

  public final String getMiniProgramPath() {
    return miniProgramPath;
  }

  public final int getMiniProgramType() {
    return miniProgramType;
  }

  public final String getPercent() {
    return percent;
  }

  public final String getPhoneNum() {
    return phoneNum;
  }

  /**
   * Returns the stored list itself, so adding or removing entries through the result changes this
   * object's list.
   */
  public final ArrayList<ResArray> getResArray() {
    return resArray;
  }

  public final String getSuccess() {
    return success;
  }

  public final String getSummary() {
    return summary;
  }

  public final String getTitle() {
    return title;
  }

  public final int getType() {
    return type;
  }

  public final String getUrl() {
    return url;
  }

  public final String getUrlScheme() {
    return urlScheme;
  }

  public final String getUrl_open() {
    return url_open;
  }

  public final String getValue() {
    return value;
  }

  /**
   * Returns an int despite the is prefix; -1 means setHost has not changed it.
   */
  public final int isHost() {
    return isHost;
  }

  public final boolean isRx() {
    return isRx;
  }

  public final void setAppActityName(String appActityName) {
    this.appActityName = appActityName;
  }

  public final void setAppName(String appName) {
    this.appName = appName;
  }

  public final void setAppPackName(String appPackName) {
    this.appPackName = appPackName;
  }

  public final void setCheckLoginStatus(String checkLoginStatus) {
    this.checkLoginStatus = checkLoginStatus;
  }

  public final void setData(String data) {
    this.data = data;
  }

  public final void setDisplayName(String displayName) {
    this.displayName = displayName;
  }

  public final void setExternalUserId(String externalUserId) {
    this.externalUserId = externalUserId;
  }

  public final void setFail(String fail) {
    this.fail = fail;
  }

  public final void setFileName(String fileName) {
    this.fileName = fileName;
  }

  public final void setFilePath(String filePath) {
    this.filePath = filePath;
  }

  public final void setFileUrl(String fileUrl) {
    this.fileUrl = fileUrl;
  }

  public final void setHintMsg(String hintMsg) {
    this.hintMsg = hintMsg;
  }

  /**
   * Pairs with isHost() and stores any int it is given, including values other than -1, 0 and 1.
   */
  public final void setHost(int isHost) {
    this.isHost = isHost;
  }

  public final void setHostUrl(String hostUrl) {
    this.hostUrl = hostUrl;
  }

  public final void setImageUrl(String imageUrl) {
    this.imageUrl = imageUrl;
  }

  public final void setInteractiveName(String interactiveName) {
    this.interactiveName = interactiveName;
  }

  public final void setKey(String key) {
    this.key = key;
  }

  public final void setMediaType(String mediaType) {
    this.mediaType = mediaType;
  }

  public final void setMeetingNumber(String meetingNumber) {
    this.meetingNumber = meetingNumber;
  }

  public final void setMeetingPassword(String meetingPassword) {
    this.meetingPassword = meetingPassword;
  }

  public final void setMethod(String method) {
    this.method = method;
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

  public final void setPercent(String percent) {
    this.percent = percent;
  }

  public final void setPhoneNum(String phoneNum) {
    this.phoneNum = phoneNum;
  }

  /**
   * Keeps the reference rather than copying entries; passing null makes getResArray return null,
   * and adding to that result then throws NullPointerException.
   */
  public final void setResArray(ArrayList<ResArray> resArray) {
    this.resArray = resArray;
  }

  /**
   * Sets the flag read by isRx(), replacing its default of true.
   */
  public final void setRx(boolean isRx) {
    this.isRx = isRx;
  }

  public final void setSuccess(String success) {
    this.success = success;
  }

  public final void setSummary(String summary) {
    this.summary = summary;
  }

  public final void setTitle(String title) {
    this.title = title;
  }

  public final void setType(int type) {
    this.type = type;
  }

  public final void setUrl(String url) {
    this.url = url;
  }

  public final void setUrlScheme(String urlScheme) {
    this.urlScheme = urlScheme;
  }

  public final void setUrl_open(String url_open) {
    this.url_open = url_open;
  }

  public final void setValue(String value) {
    this.value = value;
  }
}
