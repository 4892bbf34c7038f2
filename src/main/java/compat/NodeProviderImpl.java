/*
 * Adapts CallEventHandler to the platform's AccessibilityNodeProvider. Each request is forwarded,
 * and the NodeInfo wrappers that come back are unwrapped into platform AccessibilityNodeInfo
 * objects.
 */
package compat;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import app.call.ui.CallEventHandler;

/** The platform node provider that hands each request to the compat provider (CallEventHandler). */
public class NodeProviderImpl extends AccessibilityNodeProvider {
    public final CallEventHandler compat;

    public NodeProviderImpl(CallEventHandler compat) {
        this.compat = compat;
    }

    @Override
    public AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        NodeInfo info = compat.createNodeInfo(virtualViewId);
        // A null from the handler means there is no node for that id, and it is returned as null
        // rather than unwrapped.
        return info == null ? null : info.unwrap();
    }

    @Override
    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        // The handler's boolean is returned unchanged; true tells the platform the action was
        // performed.
        return compat.performAction(virtualViewId, action, arguments);
    }

    @Override
    public AccessibilityNodeInfo findFocus(int focus) {
        NodeInfo info = compat.findFocusedNode(focus);
        return info == null ? null : info.unwrap();
    }
}
