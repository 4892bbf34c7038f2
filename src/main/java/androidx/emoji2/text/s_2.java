package androidx.emoji2.text;

/**
 * The call screen's screen-capture helper; b holds the call activity it belongs to.
 */
public final class s_2 {
    public Object b;
    /** True while the screen capture runs. */
    public boolean a;

    /** Starts the screen capture: the share float window comes over the screen. */
    public void h() {
        a = true;
        okio.w_2.e.showSmallWindow((com.jalrovik.uisdk.XyCallActivity) b);
    }

    /** Stops the screen capture and its foreground service. */
    public void g() {
        a = false;
        android.content.Context context = (android.content.Context) b;
        context.stopService(new android.content.Intent(context, com.jalrovik.uisdk.share.screen.RecordService.class));
    }
}
