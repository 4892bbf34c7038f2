package server;

import static org.robolectric.Shadows.shadowOf;
import static server.ServerRule.await;

import android.app.Activity;
import android.content.Intent;

import com.jalrovik.uisdk.JoinMeetingPrivateActivity;
import com.jalrovik.uisdk.XyCallActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Joins a meeting through the SDK (engine stand-in, meeting backend stand-in) and opens the call screen. */
public final class InCall {
    private InCall() {
    }

    public static ActivityController<XyCallActivity> join(String number) {
        Intent intent = new Intent().putExtra("isHost", 1).putExtra("hostUrl", "https://host.example/m")
                .putExtra("account", "zhangsan").putExtra("displayName", "张三").putExtra("mCallNumber", number)
                .putExtra("meetingPassword", "1234").putExtra("EXT_ID", "token")
                .putExtra("ClientId", "client").putExtra("ClientSecret", "secret");
        Activity join = Robolectric.buildActivity(JoinMeetingPrivateActivity.class, intent).setup().get();
        await(() -> shadowOf(join).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(XyCallActivity.class, shadowOf(join).getNextStartedActivity()).setup();
    }
}
