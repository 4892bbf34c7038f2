/*
 * Holds an image's width, height, path, orientation and type as immutable fields, and can be
 * passed both as Serializable and as Parcelable.
 */
package com.jalrovik.uisdk.share.imageselector;

import app.parcel.ParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class ImageParams implements Serializable, Parcelable {
  public final int width;
  public final int height;
  public final String path;
  public final int orientation;
  public final String type;

  /**
   * Note the argument order: width, path, height, then orientation and type.
   */
  public ImageParams(int w, String path, int h, int orientation, String type) {
    this.width = w;
    this.height = h;
    this.path = path;
    this.orientation = orientation;
    this.type = type;
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int i) {
    // Parceling writes the whole object as a single Serializable value rather than field by field.
    parcel.writeSerializable(this);
  }

  public static final Creator<ImageParams> CREATOR = new ParcelCreator(18);

  @Override
  public final String toString() {
    return "ImageParams{" +
      "w=" + width +
      ", h=" + height +
      ", path='" + path + '\'' +
      ", orientation=" + orientation +
      ", type='" + type + '\'' +
      '}';
  }
}
