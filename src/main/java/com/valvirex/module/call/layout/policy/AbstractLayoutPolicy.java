/*
 * Stores the inputs a layout policy works from: roster info, a locked layout id, conference
 * management info and a layout builder. It exposes them through getters for subclasses and
 * callers. Each setter returns this, so the inputs can be set in one chained call before a
 * subclass builds.
 */
package com.valvirex.module.call.layout.policy;

import com.valvirex.sdk.otf.ConfMgmtInfo;
import com.valvirex.sdk.otf.LayoutPolicy;

import vulture.module.call.sdk.CallSdkJniListener;

public abstract class AbstractLayoutPolicy implements LayoutPolicy {

    protected LayoutBuilder layoutBuilder;

    protected CallSdkJniListener.PostRosterInfo rosterInfo;

    protected int lockLayoutId;

    protected ConfMgmtInfo confMgmtInfo;

    /**
     * Puts every input back to its starting value, null or 0, so a later build sees no roster or
     * builder until they are set again.
     */
    @Override
    public void resetLayout() {
        this.rosterInfo = null;
        this.lockLayoutId = 0;
        this.confMgmtInfo = null;
        this.layoutBuilder = null;
    }

    @Override
    public ConfMgmtInfo getConfMgmtInfo() {
        return confMgmtInfo;
    }

    @Override
    public LayoutBuilder getLayoutBuilder() {
        return layoutBuilder;
    }

    @Override
    public int getLockLayoutId() {
        return lockLayoutId;
    }

    @Override
    public CallSdkJniListener.PostRosterInfo getRosterInfo() {
        return rosterInfo;
    }

    @Override
    public LayoutPolicy setConfMgmtInfo(ConfMgmtInfo confMgmtInfo) {
        this.confMgmtInfo = confMgmtInfo;
        return this;
    }

    @Override
    public LayoutPolicy setLayoutBuilder(LayoutBuilder layoutBuilder) {
        this.layoutBuilder = layoutBuilder;
        return this;
    }

    @Override
    public LayoutPolicy setLockLayout(int lockLayoutId) {
        this.lockLayoutId = lockLayoutId;
        return this;
    }

    @Override
    public LayoutPolicy setRosterInfo(CallSdkJniListener.PostRosterInfo rosterInfo) {
        this.rosterInfo = rosterInfo;
        return this;
    }
}
