/*
 * Runs the SDK end to end against a local meeting server, reading what the engine was asked
 * through the static records on CallSdkJni. Joining goes through the private join activity, which
 * logs in, places the call and opens the call screen; tests then hang up, ring in further calls,
 * join again, send feedback or change media settings, and check engine requests, listener states,
 * toasts, services and stored settings. Because CallSdkJni's state is static, callBody is cleared
 * before each test and InCall.leave runs after it.
 */
package com.valvirex.sdk.otf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;

import com.valvirex.sdk.device.CpuInfoStore;

import com.jalrovik.uisdk.JoinMeetingPrivateActivity;
import com.jalrovik.uisdk.XyCallActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.InCall;
import server.MeetingServer;
import vulture.module.call.sdk.CallSdkJni;

import static server.ServerRule.await;

@RunWith(RobolectricTestRunner.class)
public class NemoSDKTest {
    private MeetingServer server;
    /** The listener's call states, as "STATE reason". */
    private final List<String> states = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = MeetingServer.start();
        // callBody is static and the waiting-room test sets it, so it is cleared here to keep that
        // body from reaching later calls.
        CallSdkJni.callBody = null;
    }

    @After
    public void stopServer() {
        InCall.leave();
        server.stop();
    }

    private Activity join(String number, String token) {
        // The token goes in EXT_ID; an empty one makes the login fail, as the failed-login test
        // shows.
        Intent intent = new Intent().putExtra("isHost", 1).putExtra("hostUrl", "https://host.example/m")
                .putExtra("account", "zhangsan").putExtra("displayName", "张三").putExtra("mCallNumber", number)
                .putExtra("meetingPassword", "1234").putExtra("EXT_ID", token)
                .putExtra("ClientId", "client").putExtra("ClientSecret", "secret");
        // setup() takes the activity through create, start and resume, so the login and join begin
        // here; callers then wait for the call screen to be started.
        return Robolectric.buildActivity(JoinMeetingPrivateActivity.class, intent).setup().get();
    }

    /** The SDK's listener records the call states. */
    private void listen() {
        NemoSDK.getInstance().setNemoSDKListener(new SimpleNemoSDkListener() {
            @Override
            public void onCallStateChange(CallState callState, String uri, String reason) {
                // Callbacks can arrive from another thread, so adds here and reads in stateSeen
                // lock the same list.
                synchronized (states) {
                    states.add(callState + " " + reason);
                }
            }
        });
    }

    /** Joins and waits for the call screen. */
    private void joinCall(String number) {
        listen();
        Activity activity = join(number, "token");
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
    }

    private boolean stateSeen(String state) {
        synchronized (states) {
            return states.contains(state);
        }
    }

    @Test
    public void joinPlacesTheCallThroughTheCallModuleAndOpensTheCallScreen() throws Exception {
        Activity activity = join("9001234", "token");
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);

        // The first toast carries the joined number; both must have been shown by the time the
        // call screen starts.
        assertTrue(ShadowToast.showedToast("初始化成功:9001234"));
        assertTrue(ShadowToast.showedToast("参会成功"));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(XyCallActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("9001234", started.getStringExtra("number"));
        assertEquals(1, started.getIntExtra("isHost", -1));
        assertEquals("https://host.example/m", started.getStringExtra("hostUrl"));
        // The caller number is expected as 900000 + 1001 = 901001, and the engine request as
        // "startCall", the number, the password 1234 and a JSON body naming that caller.
        String callNumber = String.valueOf(900000 + 1001);
        assertTrue(CallSdkJni.requests.contains("startCall 9001234 1234 {\"caller_number\":\"" + callNumber + "\"}"));
        // The login's account reached the engine's provision.
        assertTrue(CallSdkJni.config.contains("\"callNumber\":\"" + callNumber + "\""));
        // The join activity finishes itself once it has started the call screen.
        assertTrue(activity.isFinishing());
        // The account is kept in the SDK's settings file, the device's CPU in its own.
        Context app = RuntimeEnvironment.getApplication();
        assertEquals(callNumber, app.getSharedPreferences("_config", 0).getString("callNumber", null));
        assertTrue(new CpuInfoStore(app).getCpuCoreCount() > 0);
        // The in-call notification's service runs while the call is on, in the foreground as a
        // phone call: Android 14 wants that type in its manifest entry and the type's permissions.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals("com.jalrovik.uisdk.BackgroundCallService", service.getComponent().getClassName());
        PackageManager packages = app.getPackageManager();
        assertEquals(ServiceInfo.FOREGROUND_SERVICE_TYPE_PHONE_CALL, packages.getServiceInfo(service.getComponent(), 0).getForegroundServiceType());
        assertTrue(Arrays.asList(packages.getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions)
                .containsAll(Arrays.asList(Manifest.permission.FOREGROUND_SERVICE_PHONE_CALL, Manifest.permission.MANAGE_OWN_CALLS)));
    }

    @Test
    public void failedLoginToastsItsMessageAndPlacesNoCall() {
        join("9005555", "");
        // The toast text is the server's error message for the empty token.
        await(() -> ShadowToast.showedToast("invalid token"));

        assertFalse(CallSdkJni.calls.containsValue("9005555"));
    }

    @Test
    public void hangupEndsTheSessionAndTheListenerHearsIt() {
        joinCall("9002000");
        NemoSDK.getInstance().hangup();

        // Hanging up is expected to report DISCONNECTED with reason STATE:200, drop the call from
        // the engine and stop the notification service.
        await(() -> stateSeen("DISCONNECTED STATE:200"));
        assertFalse(CallSdkJni.calls.containsValue("9002000"));
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService() != null);
    }

    @Test
    public void feedbackGoesToTheAddressTheLoginGave() {
        joinCall("9007000");
        NemoSDK.getInstance().sendFeedbackLog("画面卡顿");

        await(() -> !server.feedback.isEmpty());
        // The uploaded feedback is JSON whose comment field holds the text exactly as sent.
        assertEquals("画面卡顿", server.feedback.get(0).get("comment").getAsString());
        assertEquals("/api/feedback", RuntimeEnvironment.getApplication().getSharedPreferences("ServerConfigSp", 0).getString("feedbackUrl", null));
    }

    @Test
    public void aCallThatRingsDuringACallIsRefusedAsBusyAndOnlyTheCallsOwnEndEndsIt() {
        joinCall("9003000");
        List<String> ended = Collections.synchronizedList(new ArrayList<>());
        // Replaces the listener set by joinCall, so only disconnects from this point on are
        // recorded, by uri.
        NemoSDK.getInstance().setNemoSDKListener(new SimpleNemoSDkListener() {
            @Override
            public void onCallStateChange(CallState state, String uri, String reason) {
                if (state == CallState.DISCONNECTED) {
                    ended.add(uri);
                }
            }
        });
        // A second call rings in while the first is live; it is expected to leave the engine while
        // the joined call stays.
        CallSdkJni.ring("sip:guest", "{\"caller_number\":\"77\"}");

        await(() -> !CallSdkJni.calls.containsValue("sip:guest"));
        assertTrue(CallSdkJni.calls.containsValue("9003000"));
        // The refused call's end reaches neither the screen's listener nor the notification service.
        NemoSDK.getInstance().hangup();
        await(() -> ended.contains("9003000"));
        // Exactly one disconnect, the joined call's, reaches the listener.
        assertEquals("[9003000]", ended.toString());
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService());
        // Exactly one stop is recorded, so the refused call's end did not stop the service a
        // second time.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService());
    }

    @Test
    public void joiningAnotherMeetingDuringACallEndsThatCallInTheEngine() {
        // The snapshot is taken before joining so the three named threads can be told apart from
        // any that already existed.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        joinCall("9009000");
        // the threads the start made: the bus's subscriber (the SDK's result observer), the call
        // module's and the whiteboard's
        List<Thread> started = Thread.getAllStackTraces().keySet().stream().filter(t -> !before.contains(t)
                && Arrays.asList("ResultObserver", "CallModuleThread", "white board handler thread").contains(t.getName()))
                .collect(Collectors.toList());
        // Exactly three new threads with those names are expected.
        assertEquals(3, started.size());
        // The second join uses the same activity while the first call is still live.
        join("9009100", "token");

        await(() -> CallSdkJni.calls.containsValue("9009100"));
        assertFalse(CallSdkJni.calls.containsValue("9009000"));
        // the restart ends them
        await(() -> started.stream().noneMatch(Thread::isAlive));
    }

    @Test
    public void aRingingCallIsAnsweredAndAnotherRingingMeanwhileIsBusy() {
        // With an empty token the login fails, so no call is up when the rings arrive.
        join("9008000", "");
        List<String> invites = Collections.synchronizedList(new ArrayList<>());
        NemoSDK.getInstance().setNemoSDKListener(new SimpleNemoSDkListener() {
            @Override
            public void onCallInvite(CallState state, int callMode, String number, String name) {
                invites.add(number);
            }
        });
        CallSdkJni.ring("sip:alice", "{\"caller_number\":\"501\"}");
        // Bob rings while Alice's invite is still unanswered; he is expected to get a busy
        // request, and only 501 reaches the listener.
        CallSdkJni.ring("sip:bob", "{\"caller_number\":\"502\"}");

        await(() -> CallSdkJni.requests.stream().anyMatch(r -> r.endsWith(" busy")) && !invites.isEmpty());
        assertEquals("[501]", invites.toString());
        NemoSDK.getInstance().answerCall(true);
        await(() -> CallSdkJni.requests.stream().anyMatch(r -> r.startsWith("acceptCall")));
    }

    @Test
    public void theWaitingRoomFlagInTheCallBodyHoldsTheCallInTheWaitingRoom() {
        // The waitingRoomProps value is itself a JSON string, so its quotes are escaped twice:
        // once for the inner JSON and once for Java.
        CallSdkJni.callBody = "{\"waitingRoomProps\":\"{\\\"waitingState\\\":1,\\\"reason\\\":\\\"SIG:721\\\"}\"}";
        listen();
        Activity activity = join("9004000", "token");

        await(() -> stateSeen("WAITING MEETING_ROOM_UN_START"));
        // The call screen opens on the waiting room; the engine holds the call in mode 7.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertTrue(CallSdkJni.callModes.containsValue(7));
    }

    @Test
    public void muteRecordAndProvisionReachTheEngine() {
        joinCall("9006000");
        NemoSDK.getInstance().enableMic(true);
        NemoSDK.getInstance().startRecord("9006000");
        NemoSDK.getInstance().setVideoConfiguration("640_360");

        // The test expects enableMic(true) to leave isMicMuted() true and a true entry in the
        // engine's mutes; each effect is awaited because it lands asynchronously.
        await(() -> NemoSDK.getInstance().isMicMuted());
        assertTrue(CallSdkJni.mutes.containsValue(true));
        await(() -> CallSdkJni.requests.stream().anyMatch(r -> r.startsWith("startRecording")));
        // The resolution given to setVideoConfiguration shows up as maxResolutionTx in the
        // engine's provision.
        await(() -> CallSdkJni.config.contains("\"maxResolutionTx\":\"640_360\""));
    }
}
