/*
 * Parcelable creator that rebuilds CirclePageIndicator.SavedState from a Parcel and allocates
 * typed arrays of it.
 */
package com.jalrovik.uisdk.share.picture;

import android.os.Parcel;
import android.os.Parcelable;

public final class SavedStateCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        return new CirclePageIndicator.SavedState(in);
    }

    @Override
    public final Object[] newArray(int size) {
        return new CirclePageIndicator.SavedState[size];
    }
}
