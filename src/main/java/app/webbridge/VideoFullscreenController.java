/*
 * Holds the state needed to show web video full screen for a WebViewFragment. It keeps
 * match-parent layout params and a FullscreenChromeClient that is given this controller. The view,
 * holder and callback fields start null because the constructor leaves them unset.
 */
package app.webbridge;

import android.view.View;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;

import app.webview.WebViewFragment;
import com.android.cloud.webviewkt.expand.WebViewVideo;

public final class VideoFullscreenController {

    public static volatile VideoFullscreenController instance;

    public final WebViewFragment host;

    public final FrameLayout.LayoutParams layoutParams;

    public final FullscreenChromeClient fullscreenHandler;

    public View customView;

    public WebViewVideo.FullscreenHolder fullscreenHolder;

    public WebChromeClient.CustomViewCallback customViewCallback;

    public VideoFullscreenController(WebViewFragment host) {
        this.host = host;
        // -1 is MATCH_PARENT for both width and height, so the full-screen view fills its parent.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
        this.layoutParams = params;
        this.fullscreenHandler = new FullscreenChromeClient(this);

    }
}
