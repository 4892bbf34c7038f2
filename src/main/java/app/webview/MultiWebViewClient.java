/*
 * Serves three different WebView hosts from one WebViewClient: the kind given at construction
 * selects a branch in every callback, and owner is cast to the host type that branch expects. For
 * a WebViewFragment it restores image loading, the title and the close-icon state when a page
 * finishes, and turns "imwebviewjs::" URLs into JsApiBridge calls. For an XyCallActivity it
 * reroutes every navigation, and for a ConfAnswerView it drives the progress views and maps URL
 * keywords to view-model flags. SSL errors are cancelled rather than proceeded with.
 */
package app.webview;

import android.view.View;
import android.graphics.Bitmap;
import android.log.L;
import android.net.http.SslError;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.e3_2;

import com.android.cloud.webviewkt.model.OpenApi;
import com.jalrovik.uisdk.XyCallActivity;
import com.jalrovik.uisdk.view.ConfAnswerView;
import com.jalrovik.uisdk.vote.VoteEntity;

import kotlin.jvm.internal.Intrinsics;

import text.StringExtensions;

import viewmodel.ConfAnswerViewModel;

import app.webbridge.JsApiBridge;

import java.net.URLDecoder;

public final class MultiWebViewClient extends WebViewClient {
    // 0: owner is a WebViewFragment, 1: an XyCallActivity, otherwise: a ConfAnswerView
    public final int kind;
    public final Object owner;

    @Override // android.webkit.WebViewClient
    public final void onPageFinished(WebView webView, String str) {
        // 8 is View.GONE; it turns into 0 (View.VISIBLE) only when the WebView has back history,
        // so the close icon appears once the user has navigated past the first page.
        int i = 8;
        int i2 = this.kind;
        Object obj = this.owner;
        switch (i2) {
            case 0:
                Intrinsics.checkNotNullParameter(webView, "view");
                Intrinsics.checkNotNullParameter(str, "url");
                super.onPageFinished(webView, str);
                WebViewFragment webViewFragment = (WebViewFragment) obj;
                webViewFragment.lastUrl = str;
                e3_2 e3_2Var = webViewFragment.binding;
                // throwUninitializedPropertyAccessException always throws, so an unset binding
                // surfaces as an UninitializedPropertyAccessException naming "binding" rather than
                // a NullPointerException; the same pattern repeats for each later access.
                if (e3_2Var == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((WebView) e3_2Var.a).getSettings().setBlockNetworkImage(false);
                e3_2 e3_2Var2 = webViewFragment.binding;
                if (e3_2Var2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((RelativeLayout) e3_2Var2.c).setVisibility(View.GONE);
                e3_2 e3_2Var3 = webViewFragment.binding;
                if (e3_2Var3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else if (!((WebView) e3_2Var3.a).getSettings().getLoadsImagesAutomatically()) {
                    e3_2 e3_2Var4 = webViewFragment.binding;
                    if (e3_2Var4 != null) {
                        ((WebView) e3_2Var4.a).getSettings().setLoadsImagesAutomatically(true);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                String title = webView.getTitle();
                // An empty or null title leaves the previous title text in place.
                if (!TextUtils.isEmpty(title)) {
                    webViewFragment.getTopView().getTxtTitle().setText(title);
                }
                ImageView ivClose = webViewFragment.getTopView().getIvClose();
                e3_2 e3_2Var5 = webViewFragment.binding;
                if (e3_2Var5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                if (((WebView) e3_2Var5.a).canGoBack()) {
                    i = 0;
                }
                ivClose.setVisibility(i);
                return;
            case 1:
            // Every kind except 0 and 2 gets only the default behaviour here, although
            // shouldOverrideUrlLoading treats every kind except 0 and 1 as a ConfAnswerView.
            default:
                super.onPageFinished(webView, str);
                return;
            case 2:
                super.onPageFinished(webView, str);
                ConfAnswerView confAnswerView = (ConfAnswerView) obj;
                // Hides progressDialog and stops progressImage's animation; the same pair of steps
                // opens both error callbacks below.
                confAnswerView.progressDialog.setVisibility(View.GONE);
                confAnswerView.progressImage.clearAnimation();
                return;
        }
    }

    @Override // android.webkit.WebViewClient
    public final void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        switch (this.kind) {
            case 2:
                super.onPageStarted(webView, str, bitmap);
                ConfAnswerView confAnswerView = (ConfAnswerView) this.owner;
                int i = ConfAnswerView.DEFAULT_STATE;
                // Only kind 2 reacts to a page start, by calling the view's startLoading.
                confAnswerView.startLoading();
                return;
            default:
                super.onPageStarted(webView, str, bitmap);
                return;
        }
    }

    @Override // android.webkit.WebViewClient
    public final void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        switch (this.kind) {
            case 2:
                super.onReceivedError(webView, webResourceRequest, webResourceError);
                ConfAnswerView confAnswerView = (ConfAnswerView) this.owner;
                confAnswerView.progressDialog.setVisibility(View.GONE);
                confAnswerView.progressImage.clearAnimation();
                // Unlike an HTTP error, a load error also swaps the WebView out for refreshLayout.
                confAnswerView.webView.setVisibility(View.GONE);
                confAnswerView.refreshLayout.setVisibility(View.VISIBLE);
                return;
            default:
                super.onReceivedError(webView, webResourceRequest, webResourceError);
                return;
        }
    }

    @Override // android.webkit.WebViewClient
    public final void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
        switch (this.kind) {
            case 2:
                // An HTTP error status only ends the progress views; the WebView stays visible
                // with whatever the server returned.
                super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
                ConfAnswerView confAnswerView = (ConfAnswerView) this.owner;
                confAnswerView.progressDialog.setVisibility(View.GONE);
                confAnswerView.progressImage.clearAnimation();
                return;
            default:
                super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
                return;
        }
    }

    @Override // android.webkit.WebViewClient
    public final void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        switch (this.kind) {
            case 0:
                // cancel() stops loading the resource that failed the certificate check; only kind
                // 0 tolerates a null handler, and then it does nothing.
                if (sslErrorHandler == null) {
                    return;
                }
                sslErrorHandler.cancel();
                return;
            case 1:
                sslErrorHandler.cancel();
                return;
            default:
                sslErrorHandler.cancel();
                return;
        }
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
        try {
            int i = this.kind;
            Object obj = this.owner;
            switch (i) {
                case 0:
                    Intrinsics.checkNotNullParameter(webView, "view");
                    Intrinsics.checkNotNullParameter(str, "url");
                    // Bridge URLs have the form imwebviewjs::method&urlEncodedJson and are
                    // consumed here instead of being navigated.
                    if (StringExtensions.startsWith(str, "imwebviewjs::")) {
                        JsApiBridge jsApiBridge = ((WebViewFragment) obj).webViewApiJs;
                        if (jsApiBridge == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("webViewApiJs");
                            throw null;
                        }
                        // Logged under the bridge's interface name before any decoding.
                        String apiPath = StringExtensions.replace(str, "imwebviewjs::", "");
                        Log.i(jsApiBridge.getInterfaceName(), "apiJs: ".concat(apiPath));
                        String apiUrl = URLDecoder.decode(apiPath, "utf-8");
                        Intrinsics.checkNotNullExpressionValue(apiUrl, "apiUrl");
                        // The part before the first "&" is the method name, the rest is the encoded JSON payload
                        String[] parts = kotlin.text.StringsKt.split(apiUrl, new String[]{"&"}, false, 0).toArray(new String[0]);
                        // For imwebviewjs::share&%7B%22a%22%3A1%7D, apiPath is
                        // share&%7B%22a%22%3A1%7D, apiUrl decodes to share&{"a":1}, parts[0] is
                        // share, and removing share& from the still-encoded apiPath leaves
                        // %7B%22a%22%3A1%7D, which is decoded again before Gson parses {"a":1}.
                        String payload = StringExtensions.replace(apiPath, parts[0] + "&", "");
                        OpenApi openApi;
                        try {
                            // A parse failure falls back to an empty OpenApi, so handleApi still
                            // receives the method name with no other fields.
                            openApi = jsApiBridge.getGson().fromJson(URLDecoder.decode(payload, "utf-8"), OpenApi.class);
                        } catch (Exception e) {
                            openApi = new OpenApi();
                        }
                        openApi.setMethod(parts[0]);
                        jsApiBridge.handleApi(openApi);
                        // true tells the WebView the URL was handled, so it does not try to load
                        // the custom scheme.
                        return true;
                    }
                    // Other URLs in kind 0 get the default decision, which lets the WebView load
                    // them itself.
                    return super.shouldOverrideUrlLoading(webView, str);
                // Every URL in kind 1 is passed to X.loadUrl and reported as handled, so the
                // WebView never runs its own default navigation.
                case 1:
                    ((XyCallActivity) obj).X.loadUrl(str);
                    return true;
                default:
                    L.i("ConfAnswerView", "shouldOverrideUrlLoading url=" + str);
                    // An empty or null URL does nothing but is still reported as handled.
                    if (!TextUtils.isEmpty(str)) {
                        // Keywords are tested with contains in a fixed order, so a URL holding
                        // both closePublishAnswer and submitVote takes only the close branch; a
                        // URL matching none is loaded into the view's own webView.
                        if (str.contains("closePublishAnswer")) {
                            ConfAnswerView confAnswerView = (ConfAnswerView) obj;
                            confAnswerView.setContentVisible(false, false);
                            ConfAnswerViewModel confAnswerViewModel = confAnswerView.viewModel;
                            // The closed vote id is published only when both the view model and
                            // the current voteEntity exist; the content is hidden either way.
                            if (confAnswerViewModel != null) {
                                VoteEntity voteEntity = confAnswerView.voteEntity;
                                if (voteEntity != null) {
                                    confAnswerViewModel.closedVoteId.setValue(voteEntity.id);
                                }
                            }
                        } else if (str.contains("submitEvaluation")) {
                            ((ConfAnswerView) obj).viewModel.submitEvaluation.setValue(Boolean.TRUE);
                        } else if (str.contains("submitVote")) {
                            ((ConfAnswerView) obj).viewModel.submitVote.setValue(Boolean.TRUE);
                        } else if (str.contains("submitAnswer")) {
                            ((ConfAnswerView) obj).viewModel.answerSubmitted.setValue(Boolean.TRUE);
                        } else {
                            ((ConfAnswerView) obj).webView.loadUrl(str);
                        }
                    }
                    // This branch always returns true, so no ConfAnswerView URL triggers default
                    // navigation.
                    return true;
            }
        } catch (Throwable thrown) {
            // Any Throwable, including a checked UnsupportedEncodingException from URLDecoder,
            // leaves this method unchanged; sneakyThrow never returns, and the throw keyword here
            // only marks the path as ending.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * No check ties kind to the owner type; the pair must follow the mapping on kind, or the casts
     * in the callbacks throw ClassCastException.
     */
    public MultiWebViewClient(int i, Object obj) {
        this.kind = i;
        this.owner = obj;
    }

    // Rethrows checked exceptions (e.g. from URLDecoder) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast has no run-time effect and the original Throwable is thrown as
        // is.
        throw (T) thrown;
    }
}
