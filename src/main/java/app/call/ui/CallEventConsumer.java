/*
 * Turns an SDK event list into call-screen updates, the job chosen by the kind given at
 * construction. Kind 0 reads the list as current speakers and writes their names into the J0
 * label; any other kind reads it as join and leave records and queues them on the O0 danmu view's
 * adapter. Both reach the activity through the presenter's handle.view.
 */
package app.call.ui;

import com.valvirex.sdk.model.InOutMeetingInfo;
import com.valvirex.sdk.otf.Roster;
import com.valvirex.sdk.otf.Speaker;
import com.android.yq.cloudtf.R;
import com.jalrovik.uisdk.XyCallActivity;
import com.jalrovik.uisdk.reminder.RemiderDanmuView;

import danmu.DanmuInfo;
import danmu.DanmuListAdapter;

import util.function.ObjectConsumer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CallEventConsumer implements ObjectConsumer {
    public final int kind;
    public final CallPresenter owner;
    /**
     * The list acted on is this captured one; the value given to accept is only cast to Integer,
     * so a non-Integer value throws ClassCastException.
     */
    public final List items;

    public CallEventConsumer(CallPresenter owner, List items, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.items = items;
    }

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case 0: receiveSpeakers(this.owner, this.items, (Integer)value); break;
            default: receiveInOutMeeting(this.owner, this.items, (Integer)value); break;
        }
    }

    private static void receiveSpeakers(CallPresenter presenter, List speakerList, Integer eventType) {
        XyCallActivity activity = (XyCallActivity)presenter.handle.view;
        // Names are built only when the list has entries and I0 exists; otherwise the label falls
        // back to the none text and u1 is neither removed nor reposted.
        if (speakerList != null && !speakerList.isEmpty() && activity.I0 != null) {
            // Removing the pending u1 first and reposting it after the loop means only one delay
            // runs, restarted from each non-empty update.
            activity.p0.removeCallbacks(activity.u1);
            ArrayList<Roster> rosters = activity.I0.getRosters();
            StringBuilder sb = new StringBuilder();
            Iterator speakerIterator = speakerList.iterator();

            // For each speaker, append the device name of every roster entry whose device id
            // equals the speaker's call URI, then, when L0 exists and its remote id matches too,
            // append L0's remote name; each name ends with a full-width semicolon. Example:
            // speakers A and B, roster maps A to X, L0 remote id B named Y gives X；Y；.
            while(true) {
                while(true) {
                    Speaker speaker;
                    do {
                        do {
                            if (!speakerIterator.hasNext()) {
                                activity.J0.setText(activity.getString(R.string.str_speakers, sb.toString()));
                                activity.p0.postDelayed(activity.u1, 5000L);
                                return;
                            }

                            speaker = (Speaker)speakerIterator.next();
                            Iterator rosterIterator = rosters.iterator();

                            while(rosterIterator.hasNext()) {
                                Roster roster = (Roster)rosterIterator.next();
                                if (speaker.getCallUri().equals(roster.getDeviceId())) {
                                    sb.append(roster.getDeviceName()).append("；");
                                }
                            }
                        } while(activity.L0 == null);
                    } while(!speaker.getCallUri().equals(activity.L0.getRemoteID()));

                    sb.append(activity.L0.getRemoteName()).append("；");
                }
            }
        } else {
            activity.J0.setText(activity.getString(R.string.str_speakers, activity.getString(R.string.str_speakers_none)));
        }
    }

    private static void receiveInOutMeeting(CallPresenter presenter, List items, Integer eventType) {
        XyCallActivity activity = (XyCallActivity)presenter.handle.view;
        // Null or empty lists do nothing; each record becomes a DanmuInfo titled with its name,
        // and types other than in and out keep whatever desc DanmuInfo starts with.
        if (items != null && items.size() > 0) {
            ArrayList<DanmuInfo> danmuInfoList = new ArrayList<>(items.size());
            Iterator itemIterator = items.iterator();

            while(itemIterator.hasNext()) {
                InOutMeetingInfo inOutMeetingInfo = (InOutMeetingInfo)itemIterator.next();
                DanmuInfo danmu = new DanmuInfo();
                danmu.title = inOutMeetingInfo.name;
                if ("in".equals(inOutMeetingInfo.type)) {
                    danmu.desc = activity.getString(R.string.danmu_join_meeting);
                } else if ("out".equals(inOutMeetingInfo.type)) {
                    danmu.desc = activity.getString(R.string.danmu_left_meeting);
                }

                danmuInfoList.add(danmu);
            }

            RemiderDanmuView danmuView = activity.O0;
            // Without a danmu view the built list is dropped.
            if (danmuView != null) {
                if (!danmuView.hasShowed) {
                    danmuView.setHasShowed(true);
                }

                DanmuListAdapter adapter = activity.O0.danmuAdapter;
                if (danmuInfoList.size() > 0) {
                    // Appending under adapter.lock keeps the cacheList write and the displayList
                    // size check together as one step.
                    synchronized (adapter.lock) {
                        adapter.cacheList.addAll(danmuInfoList);
                        // Show at once when nothing is displayed, else after a short pause
                        if (adapter.displayList.size() == 0) {
                            adapter.handler.post(adapter.hideTask);
                        } else {
                            adapter.handler.postDelayed(adapter.hideTask, 1500L);
                        }
                    }
                    adapter.handler.removeCallbacks(adapter.showTask);
                }
            }

        }
    }
}
