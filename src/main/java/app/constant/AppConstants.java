package app.constant;

/**
 * App-wide constants; reading one also loads the class.
 */
public final class AppConstants {
    public static int code = 0;
    public static int CONFIG_FLAG = 0;

    private AppConstants() {
    }
}
