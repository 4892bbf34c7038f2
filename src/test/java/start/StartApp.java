package start;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import server.CloudServer;
import server.MeetingServer;

/**
 * The start command (README): starts the loopback cloud and meeting servers (stubs/server), then launches the
 * manifest's launcher (the login screen), or -Dactivity=CLASS with
 * -Dextras=key=value,... (whole numbers go in as ints), and prints what the screen shows, one
 * visible text or widget a line. Its name keeps it out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        CloudServer server = CloudServer.start();
        System.out.println("== cloud server " + server.url());
        MeetingServer meetingServer = MeetingServer.start();
        android.content.Context context = RuntimeEnvironment.getApplication();
        String name = System.getProperty("activity", "");
        Intent intent = name.isEmpty()
                ? context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())
                : new Intent().setClassName(context, name);
        for (String pair : System.getProperty("extras", "").split(",")) {
            if (!pair.contains("=")) continue;
            String key = pair.substring(0, pair.indexOf('=')), value = pair.substring(pair.indexOf('=') + 1);
            if (value.matches("-?\\d+")) intent.putExtra(key, Integer.parseInt(value));
            else intent.putExtra(key, value);
        }
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        ShadowLooper.idleMainLooper();
        System.out.println("== " + type.getName());
        print(controller.get().getWindow().getDecorView(), "");
        server.stop();
        meetingServer.stop();
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) System.out.println(indent + view.getClass().getSimpleName() + ": " + text);
            else if (view.isClickable()) System.out.println(indent + view.getClass().getSimpleName());
        } else if (!(view instanceof ViewGroup) && view.getWidth() > 0) {
            System.out.println(indent + view.getClass().getSimpleName());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent);
        }
    }
}
