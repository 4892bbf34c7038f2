/*
 * Moves a page's full-screen video between the WebView and a holder attached to the activity's
 * decor view. onShowCustomView switches to landscape and sets the fullscreen window flag.
 * onHideCustomView restores portrait and clears that flag. Both methods share the holder, shown
 * view and callback stored on the controller, so each hide undoes the matching show.
 */
package app.webbridge

import android.content.pm.ActivityInfo
import android.view.View
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout
import com.android.cloud.webviewkt.expand.WebViewVideo.FullscreenHolder

class FullscreenChromeClient(val host: VideoFullscreenController) :
    WebChromeClient() {

    /**
     * Portrait is requested before the guard, so it is set even when no custom view is showing.
     */
    override fun onHideCustomView() {
        host.host.requireActivity().requestedOrientation =
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        if (host.customView == null) {
            return
        }
        // setFlags(0, FLAG_FULLSCREEN) clears only the fullscreen bit and leaves other window
        // flags as they were.
        host.host.requireActivity()
            .window.setFlags(0, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        val decor = host.host.requireActivity().window.decorView as FrameLayout
        decor.removeView(host.fullscreenHolder)
        host.fullscreenHolder = null
        host.customView = null
        // customViewCallback is set together with customView in onShowCustomView, so it is
        // non-null here.
        host.customViewCallback!!.onCustomViewHidden()
    }

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
    }

    override fun onShowCustomView(
        view: View,
        callback: CustomViewCallback
    ) {
        host.host.requireActivity()
            .requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        // A second show request while a view is already up is refused at once through its own
        // callback, and the existing holder stays; landscape has still been requested above.
        if (host.customView != null) {
            callback.onCustomViewHidden()
            return
        }

        val decor = host.host.requireActivity()
            .window.decorView as FrameLayout
        host.fullscreenHolder = FullscreenHolder(host.host.requireActivity())
        // The controller's single layoutParams object sizes both the video inside the holder and
        // the holder inside the decor view.
        host.fullscreenHolder!!.addView(view, host.layoutParams)
        decor.addView(host.fullscreenHolder, host.layoutParams)
        host.customView = view
        host.host.requireActivity()
            .window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        // Stored together with customView, so onHideCustomView can rely on it whenever customView
        // is non-null.
        host.customViewCallback = callback
    }
}
