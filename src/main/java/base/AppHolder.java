package base;

import android.app.Application;
import android.content.Context;

/**
 * The application: keeps itself where the helpers and screens reach the application context.
 */
public class AppHolder extends Application {
    public static Application app;
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        context = this;
        registerActivityLifecycleCallbacks(new app.ActivityHolder());
    }
}
