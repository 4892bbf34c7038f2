/*
 * Wraps a platform AccessibilityNodeInfo.AccessibilityAction together with an id, an optional
 * label command and an optional argument class. Equality and hashing depend only on the wrapped
 * action object. The static field initializers run first, in textual order. The static block then
 * creates instances for many standard actions and keeps three of them in fields. For actions newer
 * than the device SDK it passes null, so the constructor builds a fresh AccessibilityAction from
 * the resource id instead of reading a missing platform constant.
 */
package compat;

import android.os.Build;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.accessibility.AccessibilityViewCommand.MoveAtGranularityArguments;
import androidx.core.view.accessibility.AccessibilityViewCommand.MoveHtmlArguments;
import androidx.core.view.accessibility.AccessibilityViewCommand.MoveWindowArguments;
import androidx.core.view.accessibility.AccessibilityViewCommand.ScrollToPositionArguments;
import androidx.core.view.accessibility.AccessibilityViewCommand.SetProgressArguments;
import androidx.core.view.accessibility.AccessibilityViewCommand.SetSelectionArguments;
import androidx.core.view.accessibility.AccessibilityViewCommand.SetTextArguments;
import androidx.core.view.accessibility.AccessibilityViewCommand;

/**
 * Accessibility Action.
 * <p>Represents an action that can be performed on a UI control.
 * 
 */
public final class AccessibilityActionCompat {

    /**
     * Each of these constants wraps an integer action id from AccessibilityNodeInfo and has no
     * argument class.
     */
    public static final AccessibilityActionCompat ACTION_FOCUS =
            new AccessibilityActionCompat(AccessibilityNodeInfo.ACTION_FOCUS);

    public static final AccessibilityActionCompat ACTION_CLEAR_FOCUS =
            new AccessibilityActionCompat(AccessibilityNodeInfo.ACTION_CLEAR_FOCUS);

    public static final AccessibilityActionCompat ACTION_CLICK =
            new AccessibilityActionCompat(AccessibilityNodeInfo.ACTION_CLICK);

    public static final AccessibilityActionCompat ACTION_SCROLL_FORWARD =
            new AccessibilityActionCompat(AccessibilityNodeInfo.ACTION_SCROLL_FORWARD);

    public static final AccessibilityActionCompat ACTION_SCROLL_BACKWARD =
            new AccessibilityActionCompat(AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD);

    public static final AccessibilityActionCompat ACTION_EXPAND =
            new AccessibilityActionCompat(AccessibilityNodeInfo.ACTION_EXPAND);

    public static final AccessibilityActionCompat ACTION_COLLAPSE =
            new AccessibilityActionCompat(AccessibilityNodeInfo.ACTION_COLLAPSE);

    public static final AccessibilityActionCompat ACTION_DISMISS =
            new AccessibilityActionCompat(AccessibilityNodeInfo.ACTION_DISMISS);

    public static final AccessibilityActionCompat scrollUpAction;

    public static final AccessibilityActionCompat scrollDownAction;

    public static final AccessibilityActionCompat setProgressAction;

    /**
     * Stored as given; every instance this class creates itself passes null.
     */
    public final AccessibilityViewCommand labelFactory;


    /**
     * The int passed to the constructor; for the instances built in the static block from platform
     * constants, it is the matching android.R.id resource id.
     */
    public final int actionId;

    /**
     * Argument type the action expects, such as SetProgressArguments; null for actions that take
     * none.
     */
    public final Class viewClass;

    /**
     * Typed as Object but never null after construction; getActionId casts it to
     * AccessibilityAction.
     */
    public final Object action;

    /**
     * Builds the wrapped action from the id with a null label and no argument class.
     */
    public AccessibilityActionCompat(int i) {
        this(null, i, null, null, null);
    }

    /**
     * Matches equals by hashing only the wrapped action, so actionId, labelFactory and viewClass
     * do not affect hashing.
     */
    @Override
    public int hashCode() {

        Object obj = this.action;

        return obj != null ? obj.hashCode() : 0;
    }

    public AccessibilityActionCompat(int i, Class viewClass) {
        this(null, i, null, null, viewClass);
    }

    /**
     * Two instances with equal wrapped actions are equal even if their viewClass or labelFactory
     * differ.
     */
    @Override
    public boolean equals(Object other) {
        if (other == null) {
            return false;
        } else if (!(other instanceof AccessibilityActionCompat)) {
            return false;
        } else {
            AccessibilityActionCompat action = (AccessibilityActionCompat) other;
            Object obj = action.action;

            if (this.action == null) {
                if (obj != null) {
                    return false;
                }

            } else if (!this.action.equals(obj)) {
                return false;
            }
            return true;
        }
    }


    /**
     * If obj is null, a new AccessibilityAction is created from i and the label str. Otherwise obj
     * is used as is and str is ignored.
     */
    public AccessibilityActionCompat(Object obj, int i, String str, AccessibilityViewCommand labelFactory, Class viewClass) {

        this.actionId = i;
        this.labelFactory = labelFactory;
        if (obj == null) {
            this.action = new AccessibilityNodeInfo.AccessibilityAction(i, str);
        } else {
            this.action = obj;
        }

        this.viewClass = viewClass;
    }


    /**
     * Reads the id from the wrapped action, not from actionId. This cast throws ClassCastException
     * if a non-AccessibilityAction object was passed as obj.
     */
    public final int getActionId() {

        return ((AccessibilityNodeInfo.AccessibilityAction) this.action).getId();
    }


    static {

        new AccessibilityActionCompat(4);

        new AccessibilityActionCompat(8);

        new AccessibilityActionCompat(32);

        new AccessibilityActionCompat(64);

        new AccessibilityActionCompat(128);

        // The second argument records which AccessibilityViewCommand argument type the action
        // takes, here a granularity move.
        new AccessibilityActionCompat(256, MoveAtGranularityArguments.class);

        new AccessibilityActionCompat(512, MoveAtGranularityArguments.class);

        new AccessibilityActionCompat(1024, MoveHtmlArguments.class);

        new AccessibilityActionCompat(2048, MoveHtmlArguments.class);

        new AccessibilityActionCompat(16384);

        new AccessibilityActionCompat(32768);

        new AccessibilityActionCompat(65536);

        new AccessibilityActionCompat(131072, SetSelectionArguments.class);

        new AccessibilityActionCompat(2097152, SetTextArguments.class);
        // SDK_INT is read once and used for every version check below.
        int i = Build.VERSION.SDK_INT;
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_ON_SCREEN, android.R.id.accessibilityActionShowOnScreen, null, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_TO_POSITION, android.R.id.accessibilityActionScrollToPosition, null, null, ScrollToPositionArguments.class);
        // The scroll-up instance is kept in a static field; the wrapped object is the platform
        // constant, and actionId is the resource id.
        scrollUpAction = new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_UP, android.R.id.accessibilityActionScrollUp, null, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_LEFT, android.R.id.accessibilityActionScrollLeft, null, null, null);
        scrollDownAction = new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_DOWN, android.R.id.accessibilityActionScrollDown, null, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_RIGHT, android.R.id.accessibilityActionScrollRight, null, null, null);
        // On SDK below 29 the constant is not touched: null is passed, so for example on SDK 28 a
        // new action is built from accessibilityActionPageUp with a null label.
        new AccessibilityActionCompat(i >= 29 ? (Object) AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_UP : (Object) null, android.R.id.accessibilityActionPageUp, null, null, null);
        new AccessibilityActionCompat(i >= 29 ? (Object) AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_DOWN : (Object) null, android.R.id.accessibilityActionPageDown, null, null, null);
        new AccessibilityActionCompat(i >= 29 ? (Object) AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_LEFT : (Object) null, android.R.id.accessibilityActionPageLeft, null, null, null);
        new AccessibilityActionCompat(i >= 29 ? (Object) AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_RIGHT : (Object) null, android.R.id.accessibilityActionPageRight, null, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_CONTEXT_CLICK, android.R.id.accessibilityActionContextClick, null, null, null);
        // Kept in a field and paired with SetProgressArguments as its argument type.
        setProgressAction = new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SET_PROGRESS, android.R.id.accessibilityActionSetProgress, null, null, SetProgressArguments.class);
        // Same fallback as the page actions, but the threshold is SDK 26.
        new AccessibilityActionCompat(i >= 26 ? (Object) AccessibilityNodeInfo.AccessibilityAction.ACTION_MOVE_WINDOW : (Object) null, android.R.id.accessibilityActionMoveWindow, null, null, MoveWindowArguments.class);
        // Tooltip actions use the platform constant only from SDK 28.
        new AccessibilityActionCompat(i >= 28 ? (Object) AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TOOLTIP : (Object) null, android.R.id.accessibilityActionShowTooltip, null, null, null);
        new AccessibilityActionCompat(i >= 28 ? (Object) AccessibilityNodeInfo.AccessibilityAction.ACTION_HIDE_TOOLTIP : (Object) null, android.R.id.accessibilityActionHideTooltip, null, null, null);
        // From SDK 30 the platform constant is used; below that a new action is built from the
        // resource id.
        new AccessibilityActionCompat(i >= 30 ? (Object) AccessibilityNodeInfo.AccessibilityAction.ACTION_PRESS_AND_HOLD : (Object) null, android.R.id.accessibilityActionPressAndHold, null, null, null);
        new AccessibilityActionCompat(i >= 30 ? (Object) AccessibilityNodeInfo.AccessibilityAction.ACTION_IME_ENTER : (Object) null, android.R.id.accessibilityActionImeEnter, null, null, null);
    }

}
