package com.zhihu.matisse.internal.entity;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;

import java.util.Objects;

/**
 * Stands in for Matisse's Item (not served by any registry here): one media row. a = id (-1 for
 * the capture cell), b = mime type, c = content uri, d = size, e = duration in ms;
 * j = valueOf(cursor), a() = is a gif, g() = is a video.
 */
public class Item implements Parcelable {

    public final long a;
    public final String b;
    public final Uri c;
    public final long d;
    public final long e;

    public Item(long id, String mimeType, long size, long duration) {
        a = id;
        b = mimeType;
        Uri base = mimeType != null && mimeType.startsWith("image")
                ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                : g(mimeType) ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                : MediaStore.Files.getContentUri("external");
        c = ContentUris.withAppendedId(base, id);
        d = size;
        e = duration;
    }

    /**
     * Matisse's Item pairs this reader with a public static CREATOR, which Parcel.readParcelable
     * needs. This stub declares none, so an Item written by writeToParcel can be read back only by
     * calling this constructor directly.
     */
    public Item(Parcel source) {
        a = source.readLong();
        b = source.readString();
        c = source.readParcelable(Uri.class.getClassLoader());
        d = source.readLong();
        e = source.readLong();
    }

    public static Item j(Cursor cursor) {
        return new Item(
                cursor.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns._ID)),
                cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.MIME_TYPE)),
                cursor.getLong(cursor.getColumnIndex(MediaStore.MediaColumns.SIZE)),
                cursor.getLong(cursor.getColumnIndex("duration")));
    }

    public boolean a() {
        return "image/gif".equals(b);
    }

    public boolean g() {
        return g(b);
    }

    private static boolean g(String mimeType) {
        return mimeType != null && mimeType.startsWith("video");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(a);
        dest.writeString(b);
        dest.writeParcelable(c, 0);
        dest.writeLong(d);
        dest.writeLong(e);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Item)) {
            return false;
        }
        Item item = (Item) other;
        return a == item.a && Objects.equals(b, item.b) && Objects.equals(c, item.c)
                && d == item.d && e == item.e;
    }

    @Override
    public int hashCode() {
        return Objects.hash(a, b, c, d, e);
    }
}
