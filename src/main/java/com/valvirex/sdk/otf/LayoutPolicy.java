package com.valvirex.sdk.otf;

import com.valvirex.module.call.layout.policy.LayoutBuilder;

import vulture.module.call.sdk.CallSdkJniListener;

/** Decides the call's custom layout from the roster, the locked video and the host's state. */
public interface LayoutPolicy {
    CustomLayout build();

    void resetLayout();

    ConfMgmtInfo getConfMgmtInfo();

    LayoutBuilder getLayoutBuilder();

    int getLockLayoutId();

    CallSdkJniListener.PostRosterInfo getRosterInfo();

    LayoutPolicy setConfMgmtInfo(ConfMgmtInfo confMgmtInfo);

    LayoutPolicy setLayoutBuilder(LayoutBuilder layoutBuilder);

    LayoutPolicy setLockLayout(int lockLayoutId);

    LayoutPolicy setRosterInfo(CallSdkJniListener.PostRosterInfo rosterInfo);
}
