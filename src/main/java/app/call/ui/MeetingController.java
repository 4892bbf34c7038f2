package app.call.ui;

import com.jalrovik.uisdk.XyCallActivity;

import valdeno.ValdeNoDialog;

/**
 * What the in-call dialogs and the shared callback reach the call through: the call screen, and
 * the face settings dialog whose view model gets the refresh flag.
 */
public class MeetingController {
    public XyCallActivity activity;
    public ValdeNoDialog owner;
}
