package com.jalrovik.uisdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import app.ui3.RadioGroupTouchListener;

/**
 * A radio group that lays its buttons out left to right and wraps them onto further lines when a
 * line is full.
 */
public class MultiLineRadioGroup extends RadioGroup {
    /** The group's checked-change listener (RadioGroupTouchListener tells it of each touch). */
    public OnCheckedChangeListener checkedChangeListener;
    /** The id of no button. */
    public static final int c = View.NO_ID;

    public MultiLineRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec);
        int height = place(width, false);
        setMeasuredDimension(resolveSize(width == Integer.MAX_VALUE ? 0 : width, widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        place(r - l, true);
    }

    /** Measures (or lays out) the children in wrapped lines; gives the height they take. */
    private int place(int width, boolean layout) {
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (!layout) {
                measureChild(child, MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), MeasureSpec.UNSPECIFIED);
            }
            int w = child.getMeasuredWidth();
            if (x > getPaddingLeft() && x + w > width - getPaddingRight()) {
                x = getPaddingLeft();
                y += lineHeight;
                lineHeight = 0;
            }
            if (layout) {
                child.layout(x, y, x + w, y + child.getMeasuredHeight());
            }
            x += w;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        return y + lineHeight + getPaddingBottom();
    }

    @Override
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        super.setOnCheckedChangeListener(listener);
        this.checkedChangeListener = listener;
    }

    /**
     * Unchecks every button without telling the listener. Unlike clearCheck, it works while a
     * button of this group is still reporting its own check.
     */
    public void clearCheckedState() {
        super.setOnCheckedChangeListener(null);
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof CompoundButton) {
                ((CompoundButton) getChildAt(i)).setChecked(false);
            }
        }
        super.setOnCheckedChangeListener(checkedChangeListener);
    }

    /** A touched button becomes the only one checked, wherever it sits in the group's rows. */
    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof RadioButton) {
            child.setOnTouchListener(new RadioGroupTouchListener(this, (RadioButton) child));
        }
    }
}
