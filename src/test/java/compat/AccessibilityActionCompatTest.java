/*
 * Checks that the accessibility action wrappers carry platform actions and compare by them:
 * wrappers with the same id are equal, scroll up reuses the platform resource id, and set progress
 * pairs the platform action with its argument class.
 */
package compat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.accessibility.AccessibilityViewCommand.SetProgressArguments;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AccessibilityActionCompatTest {
    @Test
    public void actionsWrapPlatformActionsAndCompareByThem() {
        assertEquals(16, AccessibilityActionCompat.ACTION_CLICK.getActionId());
        // A fresh wrapper built from 16, the platform click id, equals the shared ACTION_CLICK
        // constant.
        assertEquals(AccessibilityActionCompat.ACTION_CLICK, new AccessibilityActionCompat(16));
        assertNotEquals(AccessibilityActionCompat.ACTION_CLICK, AccessibilityActionCompat.ACTION_FOCUS);

        assertEquals(android.R.id.accessibilityActionScrollUp, AccessibilityActionCompat.scrollUpAction.getActionId());
        assertEquals(AccessibilityNodeInfo.AccessibilityAction.ACTION_SET_PROGRESS,
                AccessibilityActionCompat.setProgressAction.action);
        assertEquals(SetProgressArguments.class, AccessibilityActionCompat.setProgressAction.viewClass);
    }
}
