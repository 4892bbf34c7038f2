package compat;

import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/** AccessibilityNodeInfoCompat under the name the code uses. */
public class NodeInfo extends AccessibilityNodeInfoCompat {
    public NodeInfo(AccessibilityNodeInfo info) {
        super(info);
    }
}
