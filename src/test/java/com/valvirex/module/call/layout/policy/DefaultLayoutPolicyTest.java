/*
 * Checks the layout that DefaultLayoutPolicy builds from roster info with a speaker-style builder.
 * The roster helper always makes participants 1 to 3 with a chosen speaker and content sender. The
 * tests cover the order and sizes of the videos, the priority of a locked participant, the content
 * sender and the speaker, and a build after reset.
 */
package com.valvirex.module.call.layout.policy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.valvirex.sdk.otf.CustomLayout;
import com.valvirex.sdk.otf.Roster;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import vulture.module.call.sdk.CallSdkJniListener;

@RunWith(RobolectricTestRunner.class)
public class DefaultLayoutPolicyTest {

    private static CallSdkJniListener.PostRosterInfo roster(int speaker, int content) {
        CallSdkJniListener.PostRosterInfo info = new CallSdkJniListener.PostRosterInfo();
        for (int pid = 1; pid <= 3; pid++) {
            Roster roster = new Roster();
            roster.participantId = pid;
            info.rosters.add(roster);
        }
        info.activeSpeakerPid = speaker;
        // A content sender of 0 matches none of the three participant ids 1 to 3.
        info.contentSenderPid = content;
        return info;
    }

    @Test
    public void buildsTheForcedOnePlusNLayoutWithTheSpeakerLargeAndFirst() {
        CustomLayout layout = new DefaultLayoutPolicy().setLayoutBuilder(new SpeakerLayoutBuilder()).setRosterInfo(roster(2, 0)).build();

        assertEquals("1+N", layout.getLayoutMode());
        assertTrue(layout.isForceUpdate() && layout.isImmediate());
        // The speaker, participant 2, comes first at width 1280; the others follow at 320, and all
        // three participants are placed.
        assertEquals(2, layout.getLayoutInfos().get(0).getParticipantId());
        assertEquals(1280, layout.getLayoutInfos().get(0).getWidth());
        assertEquals(320, layout.getLayoutInfos().get(1).getWidth());
        assertEquals(3, layout.getLayoutInfos().size());
    }

    @Test
    public void aLockedVideoComesBeforeTheContentSenderAndTheContentBeforeTheSpeaker() {
        DefaultLayoutPolicy policy = new DefaultLayoutPolicy();
        policy.setLayoutBuilder(new SpeakerLayoutBuilder()).setRosterInfo(roster(2, 3));
        // With participant 3 sending content, 3 goes first ahead of speaker 2; locking participant
        // 1 then puts 1 first.
        assertEquals(3, policy.build().getLayoutInfos().get(0).getParticipantId());
        policy.setLockLayout(1);
        assertEquals(1, policy.build().getLayoutInfos().get(0).getParticipantId());
    }

    @Test
    public void withoutARosterOrAfterAResetTheLayoutHasNoVideos() {
        DefaultLayoutPolicy policy = new DefaultLayoutPolicy();
        policy.setLayoutBuilder(new SpeakerLayoutBuilder()).setRosterInfo(roster(2, 0));
        // After reset the build still gives the 1+N mode but no layout list at all: the list is
        // null, not empty.
        policy.resetLayout();

        CustomLayout layout = policy.build();
        assertEquals("1+N", layout.getLayoutMode());
        assertNull(layout.getLayoutInfos());
    }
}
