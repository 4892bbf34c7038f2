/*
 * A dialog button with a grey background and grey text, applied from every constructor in the same
 * way as the blue dialog button.
 */
package com.jalrovik.uisdk.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatButton;

import com.android.yq.cloudtf.R;

public class GreyDialogButton extends AppCompatButton {
    public GreyDialogButton(Context context) {
        super(context);
        applyStyle();
    }

    public GreyDialogButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyStyle();
    }

    public GreyDialogButton(Context context, AttributeSet attrs,
                            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyStyle();
    }

    /**
     * Runs after super, so XML values for background, text color and size are overwritten; the
     * dimension arrives already in pixels, hence the pixel unit.
     */
    public final void applyStyle() {
        setBackgroundResource(R.drawable.bg_grey_dialog_button);
        setTextColor(getResources()
                .getColorStateList(R.color.color_grey_button_text, getContext().getTheme()));
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
                .getDimensionPixelSize(R.dimen.dimen_button_text));
    }
}
