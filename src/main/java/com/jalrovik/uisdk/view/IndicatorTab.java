package com.jalrovik.uisdk.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A tab title that marks the selected tab: white and underlined while selected, grey otherwise.
 */
public class IndicatorTab extends AppCompatTextView {
    public IndicatorTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSelected(false);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        setTextColor(selected ? Color.WHITE : Color.GRAY);
        getPaint().setUnderlineText(selected);
        invalidate();
    }
}
