/*
 * Builds a layout request in "1+N" mode, marked immediate and forced, from the inputs stored by
 * its parent class.
 */
package com.valvirex.module.call.layout.policy;

import android.log.L;

import com.valvirex.sdk.otf.CustomLayout;

public class DefaultLayoutPolicy extends AbstractLayoutPolicy {

    @Override
    public CustomLayout build() {

        CustomLayout customLayout = new CustomLayout();
        customLayout.setImmediate(true);
        //强制更新切换布局
        customLayout.setForceUpdate(true);
        customLayout.setLayoutMode("1+N");

        // Unless both roster info and a builder are set, the layout is returned with no layout
        // infos. The pids read below are only logged, and the builder receives this policy so it
        // can read the stored inputs itself.
        if (rosterInfo != null && layoutBuilder != null) {

            //发言人和演示人标识
            int contentSenderPid = rosterInfo.getContentSenderPid();
            int activeSpeakerPid = rosterInfo.getActiveSpeakerPid();
            L.i("DefaultLayoutPolicy"
                    , ", lockLayoutId : " + lockLayoutId
                    + ", contentPid : " + contentSenderPid
                    + ", activeSpeakerPid : " + activeSpeakerPid
                    + ", confMgmtInfo : " + confMgmtInfo);

            customLayout.setLayoutInfos(layoutBuilder.compute(this));
        }
        return customLayout;
    }

}
