package com.jalrovik.uisdk.vote;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

/**
 * A vote or answer sheet of the meeting: its id, the title shown over it and the page it loads.
 */
public class VoteEntity implements Parcelable {
    public int id;
    public String title;
    public String url;

    public VoteEntity() {
    }

    public VoteEntity(Parcel parcel) {
        id = parcel.readInt();
        title = parcel.readString();
        url = parcel.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(id);
        parcel.writeString(title);
        parcel.writeString(url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VoteEntity> CREATOR = new ParcelCreator(19);
}
