package app.call.menu;

import static server.ServerRule.await;

import com.jalrovik.uisdk.XyCallActivity;

import org.junit.rules.ExternalResource;

import server.InCall;
import server.MeetingServer;
import vulture.module.call.sdk.CallSdkJni;

/** Runs the meeting backend's stand-in around a test that joins a meeting and opens the call screen. */
public final class CallRule extends ExternalResource {
    public MeetingServer server;
    private String number;

    @Override
    protected void before() throws Throwable {
        server = MeetingServer.start();
    }

    @Override
    protected void after() {
        // A call the test left on is hung up; one the meeting ended is gone from the engine.
        if (number != null && CallSdkJni.calls.containsValue(number)) {
            InCall.leave();
        }
        server.stop();
    }

    public XyCallActivity join(String number) {
        this.number = number;
        return InCall.join(number).get();
    }

    /** Waits until the engine stand-in was told a request that starts so. */
    public static void told(String request) {
        await(() -> {
            synchronized (CallSdkJni.class) {
                return CallSdkJni.requests.stream().anyMatch(r -> r.startsWith(request));
            }
        });
    }

    /** The engine stand-in's index of the call to a number. */
    public static int callIndex(String number) {
        synchronized (CallSdkJni.class) {
            return CallSdkJni.calls.entrySet().stream().filter(e -> number.equals(e.getValue()))
                    .findFirst().get().getKey();
        }
    }
}
