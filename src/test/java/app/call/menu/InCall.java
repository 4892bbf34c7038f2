package app.call.menu;

import static org.robolectric.Shadows.shadowOf;
import static server.ServerRule.await;

import android.app.Activity;
import android.content.Intent;

import com.jalrovik.uisdk.JoinMeetingPrivateActivity;
import com.jalrovik.uisdk.XyCallActivity;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;

import server.MeetingServer;
import vulture.module.call.sdk.CallSdkJni;

/** Joins a meeting through the meeting backend's stand-in and opens the call screen it starts. */
public final class InCall extends ExternalResource {
    private MeetingServer server;

    @Override
    protected void before() throws Throwable {
        server = MeetingServer.start();
    }

    @Override
    protected void after() {
        server.stop();
    }

    public XyCallActivity join(String number) {
        Intent intent = new Intent().putExtra("isHost", 1).putExtra("account", "zhangsan")
                .putExtra("displayName", "张三").putExtra("mCallNumber", number).putExtra("EXT_ID", "token")
                .putExtra("ClientId", "client").putExtra("ClientSecret", "secret");
        Activity join = Robolectric.buildActivity(JoinMeetingPrivateActivity.class, intent).setup().get();
        await(() -> shadowOf(join).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(XyCallActivity.class, shadowOf(join).getNextStartedActivity()).setup().get();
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
