/*
 * Keeps the indicator's current page across an Android state save and restore. onSaveInstanceState
 * wraps the parent's state in a SavedState that carries the page, and onRestoreInstanceState
 * unwraps it the same way and puts the page back.
 */
package com.jalrovik.uisdk.share.picture;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

/** A view pager's page indicator: the current page is kept across a state restore (SavedState). */
public class CirclePageIndicator extends View {
    public int currentPage;

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        SavedState state = new SavedState(super.onSaveInstanceState());
        state.currentPage = currentPage;
        return state;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Only a SavedState made by onSaveInstanceState is expected here; any other Parcelable
        // makes this cast throw ClassCastException.
        SavedState saved = (SavedState) state;
        super.onRestoreInstanceState(saved.getSuperState());
        currentPage = saved.currentPage;
        requestLayout();
    }

    public static class SavedState extends BaseSavedState {
        public int currentPage;
        public static final Parcelable.Creator CREATOR = new SavedStateCreator();

        public SavedState(Parcelable superState) {
            super(superState);
        }

        public SavedState(Parcel in) {
            super(in);
            // Reads the page after the superclass fields, in the same order writeToParcel writes
            // them, so the Parcel's values line up.
            currentPage = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(currentPage);
        }
    }
}
