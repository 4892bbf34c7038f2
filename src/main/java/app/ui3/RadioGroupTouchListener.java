/*
 * Makes a touched radio button the only checked one across a MultiLineRadioGroup, whose buttons
 * may sit directly in the group or inside LinearLayout rows. It then reports the button's id to
 * the group's checkedChangeListener. It returns true, so the button's own touch handling never
 * runs. The work repeats on every event of the gesture, not only on release.
 */
package app.ui3;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.jalrovik.uisdk.view.MultiLineRadioGroup;

public final class RadioGroupTouchListener implements View.OnTouchListener {
    public final RadioButton button;
    public final MultiLineRadioGroup group;

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = MultiLineRadioGroup.c;
        this.button.setChecked(true);
        // Uncheck every other radio button, including those nested one level deep in rows
        int childCount = this.group.getChildCount();
        for (int i2 = 0; i2 < childCount; i2++) {
            View childAt = this.group.getChildAt(i2);
            // Direct RadioButton children other than the touched one are unchecked. The touched
            // button falls through to the LinearLayout test, which it fails, so it stays checked.
            if (childAt instanceof RadioButton && childAt != this.button) {
                ((RadioButton) childAt).setChecked(false);
            } else if (childAt instanceof LinearLayout) {
                LinearLayout linearLayout = (LinearLayout) childAt;
                int childCount2 = linearLayout.getChildCount();
                // Only one level of rows is searched; buttons nested deeper keep their state.
                for (int i3 = 0; i3 < childCount2; i3++) {
                    View childAt2 = linearLayout.getChildAt(i3);
                    if (childAt2 instanceof RadioButton) {
                        RadioButton radioButton = (RadioButton) childAt2;
                        if (radioButton != this.button) {
                            radioButton.setChecked(false);
                        }
                    }
                }
            }
        }
        RadioGroup.OnCheckedChangeListener onCheckedChangeListener = this.group.checkedChangeListener;
        if (onCheckedChangeListener != null) {
            // The listener runs on every touch event, so one tap can report the same id several
            // times.
            onCheckedChangeListener.onCheckedChanged(this.group, this.button.getId());
        }
        return true;
    }

    public RadioGroupTouchListener(MultiLineRadioGroup multiLineRadioGroup, RadioButton radioButton) {
        this.group = multiLineRadioGroup;
        this.button = radioButton;
    }
}
