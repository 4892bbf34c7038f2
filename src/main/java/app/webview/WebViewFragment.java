package app.webview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.android.cloud.basemodel.webview.NinePalaces;

/**
 * A web page embedded in another page (the public accounts list of the address book): loads the
 * address of its NinePalaces.
 */
public class WebViewFragment extends Fragment {
    public final NinePalaces ninePalaces;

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
        webView.loadUrl(ninePalaces.getUrl());
        return webView;
    }
}
