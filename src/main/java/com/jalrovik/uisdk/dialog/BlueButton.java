/*
 * A button that applies a fixed blue style from every constructor.
 */
package com.jalrovik.uisdk.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatButton;

import com.android.yq.cloudtf.R;

public class BlueButton extends AppCompatButton {
    public BlueButton(Context context) {
        super(context);
        applyStyle();
    }

    public BlueButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyStyle();
    }

    public BlueButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyStyle();
    }

    /**
     * Runs after super in each constructor, so it replaces any background, text color and text
     * size given in XML attributes or a style. The size is passed in pixels because
     * getDimensionPixelSize has already scaled it.
     */
    public final void applyStyle() {
        setBackgroundResource(R.drawable.bg_new_button);
        setTextColor(getResources()
                .getColorStateList(R.color.color_blue_button_text, getContext().getTheme()));
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
                .getDimensionPixelSize(R.dimen.dimen_button_text));
    }
}
