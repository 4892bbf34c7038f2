/*
 * Keeps the image, opacity and selected state in step with a checked flag, since every change of
 * state or drawable goes through refresh; setChecked ignores a repeated value, so the listener
 * hears only real changes, after the view is redrawn.
 */
package com.jalrovik.uisdk.annotation;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import annotation.MarkCheckListener;

import app.call.ui.ToolbarClickListener;

/**
 * A checkable toolbar icon: a click toggles it, each change of state is reported to the listener,
 * and it shows the checked or unchecked drawable where they are set (else full or half opacity).
 */
public class MarkView extends AppCompatImageView {
    public boolean checked;
    public Drawable checkedDrawable;
    public Drawable uncheckDrawable;
    public MarkCheckListener listener;

    public MarkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new ToolbarClickListener(this, 2));
        // Nothing is checked or set yet, so the view starts unselected at half opacity.
        refresh();
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        if (this.checked == checked) {
            return;
        }
        this.checked = checked;
        refresh();
        // The view is already redrawn when the listener runs.
        if (listener != null) {
            listener.onMarkChecked(this, checked);
        }
    }

    public void toggle() {
        setChecked(!checked);
    }

    public void setOnCheckStateChangedListener(MarkCheckListener listener) {
        this.listener = listener;
    }

    public void setCheckedDrawable(Drawable drawable) {
        checkedDrawable = drawable;
        refresh();
    }

    public void setUncheckDrawable(Drawable drawable) {
        uncheckDrawable = drawable;
        refresh();
    }

    private void refresh() {
        Drawable drawable = checked ? checkedDrawable : uncheckDrawable;
        // A missing drawable leaves the previous image in place.
        if (drawable != null) {
            setImageDrawable(drawable);
        }
        // For example, unchecked with no uncheck drawable gives 0.5; checked always gives 1.0,
        // even without a drawable.
        setAlpha(checked || drawable != null ? 1.0f : 0.5f);
        setSelected(checked);
    }
}
