package compat;

import app.call.ui.CallEventHandler;

/** The node provider CallEventHandler uses from API 26 on. */
public class NodeProviderApi26 extends NodeProviderImpl {
    public NodeProviderApi26(CallEventHandler compat) {
        super(compat);
    }
}
