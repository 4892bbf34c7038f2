package app.webview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.e3_2;
import androidx.fragment.app.Fragment;

import app.webbridge.JsApiBridge;
import com.android.cloud.baselibrary.base.topview.TopView;
import com.android.cloud.basemodel.webview.NinePalaces;

import java.util.ArrayList;

/**
 * A web page embedded in another page (the public accounts list of the address book): loads the
 * address of its NinePalaces.
 */
public class WebViewFragment extends Fragment {
    public final NinePalaces ninePalaces;
    /** The page's JS api handler, the share entries the page added, the address it loaded last and the request code its scanner answers under. */
    public JsApiBridge webViewApiJs;
    public final ArrayList<Object> pendingItems = new ArrayList<>();
    public String lastUrl;
    public int scanRequestCode;
    /** The web page's own layout binding (a: its WebView, c: the loading cover), read with the title bar by MultiWebViewClient kind 0. */
    public e3_2 binding;

    /**
     * pageType, flag and the two options belong to the web part's own page; this one only loads.
     */
    public WebViewFragment(NinePalaces ninePalaces, int pageType, int flag, boolean option1, boolean option2) {
        this.ninePalaces = ninePalaces;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView webView = new WebView(inflater.getContext());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        lastUrl = ninePalaces.getUrl();
        webView.loadUrl(lastUrl);
        return webView;
    }

    public TopView getTopView() {
        return new TopView(getView());
    }
}
