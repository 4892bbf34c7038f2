package net.lucode.hackware.magicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stands in for MagicIndicator's view (not served by any registry here): the frame that holds a
 * pager's tab indicator. The code only finds it in a layout.
 */
public class MagicIndicator extends FrameLayout {

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
