package com.valvirex.sdk.otf;

import java.util.ArrayList;

/**
 * The call's roster as the SDK hands it to the call pages.
 */
public class RosterWrapper {
    public final ArrayList<Roster> rosters = new ArrayList<>();
    /** The participant who shares content now (0: none). */
    public int contentSenderPid;

    public ArrayList<Roster> getRosters() {
        return rosters;
    }
}
