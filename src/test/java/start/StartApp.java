/*
 * Builds the first screen's intent from system properties, opens each screen with Robolectric and
 * prints its visible views, then applies the steps one by one to whichever screen is current.
 * After every step it runs the main looper until three seconds pass with no new start, opening
 * each activity the application was asked to start. This way a chain of screens is followed, and
 * the last one becomes the target of the next step. The servers are started before any screen
 * opens and stopped after the last step.
 */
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
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;
import server.CloudServer;
import server.MeetingServer;
import server.WhiteboardServer;

/**
 * The start command (README): starts the loopback cloud, meeting and whiteboard servers (stubs/server), then launches the
 * manifest's launcher (the login screen), or -Dactivity=CLASS with
 * -Dextras=key=value,... (whole numbers go in as ints), and prints what the screen shows, one
 * visible text or widget a line. -Dsteps=STEP;STEP... then goes on as a user would, printing each screen
 * it reaches: ID=TEXT types into the view with that id name, js:METHOD JSON calls the page's bridge as
 * its script does, any other step clicks the view (or list cell) showing that text; a screen the step
 * starts is opened in turn. Its name keeps it out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        CloudServer server = CloudServer.start();
        System.out.println("== cloud server " + server.url());
        MeetingServer meetingServer = MeetingServer.start();
        WhiteboardServer board = WhiteboardServer.start();
        android.content.Context context = RuntimeEnvironment.getApplication();
        String name = System.getProperty("activity", "");
        // With no activity property the manifest's launch intent is used; otherwise the named
        // class in this package is used.
        Intent intent = name.isEmpty()
                ? context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())
                : new Intent().setClassName(context, name);
        // Example: -Dextras=type=401,name=abc puts int 401 under type and String abc under name. A
        // pair without = is skipped, so the empty default adds nothing, and only the first =
        // splits, so x=a=b gives x the value a=b.
        for (String pair : System.getProperty("extras", "").split(",")) {
            if (!pair.contains("=")) continue;
            String key = pair.substring(0, pair.indexOf('=')), value = pair.substring(pair.indexOf('=') + 1);
            // The pattern takes only an optional minus and digits, so 1.5 stays a string, and a
            // value past the int range makes parseInt throw.
            if (value.matches("-?\\d+")) intent.putExtra(key, Integer.parseInt(value));
            else intent.putExtra(key, value);
        }
        Activity activity = open(intent);
        for (String step : System.getProperty("steps", "").split(";")) {
            // A trailing or doubled ; leaves an empty step, which is skipped.
            if (step.isEmpty()) continue;
            System.out.println("-- " + step);
            // The root is read again for every step, because the previous step may have opened
            // another activity.
            View root = activity.getWindow().getDecorView();
            if (step.startsWith("js:")) {
                // The first visible WebView in depth-first order receives the call, and the page
                // must have registered an interface named _dsbridge.
                org.robolectric.shadows.ShadowWebView page = shadowOf((android.webkit.WebView) find(root, v -> v instanceof android.webkit.WebView));
                Object bridge = page.getJavascriptInterface("_dsbridge");
                // For js:login {"a":1} the method is login and the argument is {"a":1}, the text
                // after the first space, so a js step needs that space.
                Object answer = bridge.getClass().getMethod("call", String.class, String.class).invoke(bridge, step.substring(3, step.indexOf(' ')), step.substring(step.indexOf(' ') + 1));
                ShadowLooper.idleMainLooper();
                System.out.println("page gets: " + answer + " " + page.getLastEvaluatedJavascript());
            } else if (step.matches("\\w+=.*")) {
                // The part before = is looked up as an id resource name in the app's package, as
                // R.id names are.
                int id = context.getResources().getIdentifier(step.substring(0, step.indexOf('=')), "id", context.getPackageName());
                ((TextView) root.findViewById(id)).setText(step.substring(step.indexOf('=') + 1));
            } else {
                // The text must match exactly, and the first visible TextView found wins.
                View view = find(root, v -> v instanceof TextView && step.contentEquals(((TextView) v).getText()));
                if (view == null) throw new IllegalStateException("no view shows " + step);
                click(view);
            }
            boolean moved = false;
            // Each started activity pushes the deadline three seconds further, so the loop ends
            // only after three quiet seconds. The 50 ms sleep gives worker threads time to post
            // their replies.
            for (long end = System.currentTimeMillis() + 3000; System.currentTimeMillis() < end; Thread.sleep(50)) {
                ShadowLooper.idleMainLooper();
                Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                if (next != null) {
                    activity = open(next);
                    moved = true;
                    end = System.currentTimeMillis() + 3000;
                }
            }
            // When a new screen opened, open has already printed it, so the tree is printed here
            // only when the step stayed on the same screen.
            if (activity.isFinishing()) System.out.println("== closed: " + activity.getClass().getName());
            else if (!moved) print(activity.getWindow().getDecorView(), "");
            if (org.robolectric.shadows.ShadowToast.getLatestToast() != null) {
                System.out.println("toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
                // Reset so the same toast is not reported again after the next step.
                org.robolectric.shadows.ShadowToast.reset();
            }
        }
        server.stop();
        meetingServer.stop();
        board.close();
    }

    private static Activity open(Intent intent) throws Exception {
        // The intent must name a component; both the launch intent and setClassName set one.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup takes the activity through create, start and resume, and the looper is then idled
        // so posted work shows in the printout.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        ShadowLooper.idleMainLooper();
        System.out.println("== " + type.getName());
        print(activity.getWindow().getDecorView(), "");
        return activity;
    }

    private static View find(View view, java.util.function.Predicate<View> match) {
        // An invisible or gone view hides its whole subtree from the search, as it would from a
        // user.
        if (view.getVisibility() != View.VISIBLE) return null;
        if (match.test(view)) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), match);
            if (found != null) return found;
        }
        return null;
    }

    /** Clicks the view or its nearest clickable parent, or the list cell it lies in. */
    private static void click(View view) {
        // Walks up from the matched view until it reaches the root, whose parent is not a View, so
        // the root itself is never clicked.
        for (View v = view; v.getParent() instanceof View; v = (View) v.getParent()) {
            // The view itself or the first ancestor that is clickable or has a listener takes the
            // click.
            if (v.hasOnClickListeners() || v.isClickable()) {
                v.performClick();
                return;
            }
            // Example: a TextView in a ListView row whose layout is not clickable leads up to the
            // row, whose parent is the list, and the list gets an item click at that row's
            // position.
            if (v.getParent() instanceof android.widget.AdapterView) {
                android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                // as a finger does, a row its adapter disables (a header) takes no tap
                if (((android.widget.ListAdapter) list.getAdapter()).isEnabled(position)) {
                    list.performItemClick(v, position, list.getItemIdAtPosition(position));
                }
                return;
            }
        }
        // Reached when no clickable ancestor or list lies above the view.
        throw new IllegalStateException("nothing to click at " + view);
    }

    private static void print(View view, String indent) {
        // Hidden views and their children are left out.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // A TextView with text prints its class and text; an empty EditText prints its hint
            // instead; any other empty TextView prints only when it is clickable.
            if (text != null && text.length() > 0) System.out.println(indent + view.getClass().getSimpleName() + ": " + text);
            else if (view instanceof android.widget.EditText) System.out.println(indent + view.getClass().getSimpleName() + " (" + ((TextView) view).getHint() + ")");
            else if (view.isClickable()) System.out.println(indent + view.getClass().getSimpleName());
        } else if (!(view instanceof ViewGroup) && view.getWidth() > 0) {
            // A plain view prints only once it has been laid out with a width, so views of zero
            // width stay out.
            System.out.println(indent + view.getClass().getSimpleName());
        }
        // Groups print nothing of their own, only their children, all at the same indent.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent);
        }
    }
}
