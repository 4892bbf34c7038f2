package com.jalrovik.uisdk.share.picture;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * One dot per page of a view pager, the current page's filled; the current page is kept across a
 * state restore.
 */
public class CirclePageIndicator extends View {
    public ViewPager viewPager;
    public int currentPage;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                invalidate();
            }
        });
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
        float radius = getHeight() / 4f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == currentPage ? Color.WHITE : Color.GRAY);
            canvas.drawCircle(radius * 2 + i * radius * 4, getHeight() / 2f, radius, paint);
        }
    }

    @Override
    public Parcelable onSaveInstanceState() {
        SavedState state = new SavedState(super.onSaveInstanceState());
        state.currentPage = currentPage;
        return state;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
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
            currentPage = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(currentPage);
        }
    }
}
