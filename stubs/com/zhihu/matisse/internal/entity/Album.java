package com.zhihu.matisse.internal.entity;

import android.database.Cursor;
import android.net.Uri;
import android.os.Parcel;

/**
 * Stands in for Matisse's Album (not served by any registry here): one media bucket read from the
 * album cursor. a = bucket id, b = cover uri, c = display name, d = media count;
 * e = valueOf(cursor), a() = is the "all media" album.
 */
public class Album {

    private static final String ALL_ID = String.valueOf(-1);

    public final String a;
    public final Uri b;
    public final String c;
    public final long d;

    public Album(String id, Uri coverUri, String displayName, long count) {
        a = id;
        b = coverUri;
        c = displayName;
        d = count;
    }

    public Album(Parcel source) {
        a = source.readString();
        b = source.readParcelable(Uri.class.getClassLoader());
        c = source.readString();
        d = source.readLong();
    }

    public static Album e(Cursor cursor) {
        String uri = cursor.getString(cursor.getColumnIndex("uri"));
        return new Album(
                cursor.getString(cursor.getColumnIndex("bucket_id")),
                Uri.parse(uri != null ? uri : ""),
                cursor.getString(cursor.getColumnIndex("bucket_display_name")),
                cursor.getLong(cursor.getColumnIndex("count")));
    }

    public boolean a() {
        return ALL_ID.equals(a);
    }
}
