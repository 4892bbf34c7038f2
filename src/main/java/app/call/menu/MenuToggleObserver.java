/*
 * Forwards each Boolean value from an androidx lifecycle observer to one CallMenuDialog call. The
 * itemIndex fixed at construction picks both the MoreType and which of its states changes:
 * progress, toggle or enabled. A null value counts as false, so a cleared source resets the chosen
 * state.
 */
package app.call.menu;

import androidx.lifecycle.Observer;

import com.jalrovik.uisdk.menu.MoreType;

public final class MenuToggleObserver implements Observer {
    /**
     * Fixed per instance; 0 through 14 each map to their own case, and every other value falls to
     * the default branch.
     */
    public final int itemIndex;
    public final CallMenuDialog controller;

    public MenuToggleObserver(CallMenuDialog controller, int itemIndex) {
        super();
        this.itemIndex = itemIndex;
        this.controller = controller;
    }

    @Override
    public final void onChanged(Object o) {
        boolean enabled;
        if (o == null) {
            enabled = false;
        } else {
            // Any non-null value that is not a Boolean throws ClassCastException here.
            enabled = (Boolean) o;
        }
        // itemIndex 决定更新哪个菜单项的哪种状态
        switch (this.itemIndex) {
            case 0: {
                this.controller.setMoreProgressing(MoreType.MORE_KEYBOARD, enabled);
                return;
            }
            case 1: {
                this.controller.toggleMoreItem(MoreType.MORE_ANNOTATION, enabled);
                return;
            }
            case 2: {
                this.controller.setMoreEnabled(MoreType.MORE_ANNOTATION, enabled);
                return;
            }
            case 3: {
                this.controller.setMoreProgressing(MoreType.MORE_FECC, enabled);
                return;
            }
            case 4: {
                // The value is inverted for this item: true disables the FECC entry and false
                // enables it.
                this.controller.setMoreEnabled(MoreType.MORE_FECC, !enabled);
                return;
            }
            case 5: {
                this.controller.setMoreEnabled(MoreType.MORE_SPECIAL_EFFECTS, enabled);
                return;
            }
            case 6: {
                this.controller.setMoreEnabled(MoreType.MORE_SUBTITLE, enabled);
                return;
            }
            case 7: {
                // Example: itemIndex 7 receiving true calls toggleMoreItem(MORE_PIP, true), while
                // index 8 with the same value changes PIP progress instead.
                this.controller.toggleMoreItem(MoreType.MORE_PIP, enabled);
                return;
            }
            case 8: {
                this.controller.setMoreProgressing(MoreType.MORE_PIP, enabled);
                return;
            }
            case 9: {
                this.controller.toggleMoreItem(MoreType.MORE_FACE, enabled);
                return;
            }
            case 10: {
                this.controller.setMoreEnabled(MoreType.MORE_FACE, enabled);
                return;
            }
            case 11: {
                this.controller.toggleMoreItem(MoreType.MORE_RECORD, enabled);
                return;
            }
            case 12: {
                this.controller.setMoreProgressing(MoreType.MORE_RECORD, enabled);
                return;
            }
            case 13: {
                this.controller.setMoreProgressing(MoreType.MORE_AUDIO_ONLY, enabled);
                return;
            }
            case 14: {
                this.controller.toggleMoreItem(MoreType.MORE_AUDIO_ONLY, enabled);
                return;
            }
            // Any index outside 0 to 14, negative ones included, updates annotation progress, the
            // same item that cases 1 and 2 touch through other setters.
            default: {
                this.controller.setMoreProgressing(MoreType.MORE_ANNOTATION, enabled);
                return;
            }
        }
    }
}
