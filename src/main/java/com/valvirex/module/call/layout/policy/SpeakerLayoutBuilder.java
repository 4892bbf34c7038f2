package com.valvirex.module.call.layout.policy;

import com.valvirex.sdk.otf.LayoutElement;
import com.valvirex.sdk.otf.LayoutPolicy;
import com.valvirex.sdk.otf.ResolutionRatio;
import com.valvirex.sdk.otf.Roster;

import java.util.ArrayList;
import java.util.List;

/**
 * The "1+N" videos: the main one (the locked video, else the content sender, else the active
 * speaker) large and first, every other participant small after it.
 */
public class SpeakerLayoutBuilder implements LayoutBuilder {

    @Override
    public List<LayoutElement> compute(LayoutPolicy policy) {
        int mainPid = policy.getLockLayoutId();
        if (mainPid == 0) {
            mainPid = policy.getRosterInfo().getContentSenderPid();
        }
        if (mainPid == 0) {
            mainPid = policy.getRosterInfo().getActiveSpeakerPid();
        }
        List<LayoutElement> elements = new ArrayList<>();
        for (Roster roster : policy.getRosterInfo().rosters) {
            LayoutElement element = new LayoutElement();
            element.setParticipantId(roster.participantId);
            boolean main = roster.participantId == mainPid;
            element.setResolutionRatio(main ? ResolutionRatio.MAIN : ResolutionRatio.THUMBNAIL);
            elements.add(main ? 0 : elements.size(), element);
        }
        return elements;
    }
}
