package app.webview;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.widget.e3_2;
import androidx.fragment.app.Fragment;

import app.webbridge.JsApiBridge;
import app.webbridge.VideoFullscreenController;
import app.webbridge.WxShareHelper;
import com.android.cloud.baselibrary.base.topview.TopView;
import com.android.cloud.basemodel.collection.CollectionBean;
import com.android.cloud.basemodel.webview.NinePalaces;
import com.android.cloud.webviewkt.expand.FilePickerHelper;
import com.android.cloud.webviewkt.expand.WebViewFragmentVM$webviewPageCollection$collects$1;
import com.android.cloud.webviewkt.model.OpenApi;
import com.android.yq.cloudtf.R;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import titlebar.TitleBarBinding;

/**
 * A web page (layout fragment_webview) under its title bar: loads the address of its NinePalaces
 * with MultiWebViewClient and FullscreenChromeClient as its clients, JsBridge as its JS interface
 * and JsApiBridge answering the page's calls. The title bar shows the page's title, collects the
 * page, walks back through its history and opens the "more" sheet.
 */
public class WebViewFragment extends Fragment {
    public static final int DEFAULT_FLAG = 0;
    public NinePalaces ninePalaces;
    public int pageType;
    public int flag;
    public boolean option1;
    public boolean option2;
    public final Fragment fragment = this;
    public final Gson jsonUtils = new Gson();
    /** The page's JS api handler, the share entries the page added, the address it loaded last and the request code its scanner answers under. */
    public JsApiBridge webViewApiJs;
    public final ArrayList<Object> pendingItems = new ArrayList<>();
    public String lastUrl;
    public int scanRequestCode;
    /** The page's views: a its WebView, c the loading cover, f the title bar, g the status bar, b_3 the root. */
    public e3_2 binding;
    /** The page's collection and share sheet. */
    public WxShareHelper viewModel;
    public VideoFullscreenController videoController;

    /** The one Android makes when it brings the page back: the page's values come from its arguments. */
    public WebViewFragment() {
    }

    public WebViewFragment(NinePalaces ninePalaces, int pageType, int flag, boolean option1, boolean option2) {
        Bundle args = new Bundle();
        args.putString("data", jsonUtils.toJson(ninePalaces));
        args.putInt("pageType", pageType);
        args.putInt("flag", flag);
        args.putBoolean("option1", option1);
        args.putBoolean("option2", option2);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = requireArguments();
        ninePalaces = jsonUtils.fromJson(args.getString("data"), NinePalaces.class);
        pageType = args.getInt("pageType");
        flag = args.getInt("flag");
        option1 = args.getBoolean("option1");
        option2 = args.getBoolean("option2");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("url", lastUrl);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_webview, container, false);
        WebView webView = root.findViewById(R.id.web_view);
        binding = new e3_2(root, root.findViewById(R.id.rl_loading), null, null,
                TitleBarBinding.bind(root.findViewById(R.id.title_bar)), webView, root.findViewById(R.id.status_bar));
        TopView topView = getTopView();
        webViewApiJs = new JsApiBridge(binding, topView, this);
        viewModel = new WxShareHelper(binding, topView, this);
        videoController = new VideoFullscreenController(this);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new MultiWebViewClient(0, this));
        webView.setWebChromeClient(videoController.fullscreenHandler);
        webView.addJavascriptInterface(new JsBridge(this), "_dsbridge");

        topView.getTxtTitle().setText(ninePalaces.getText());
        topView.getIVBack().setOnClickListener(new WebViewToolbarListener(this, 5));
        topView.getIvClose().setOnClickListener(new WebViewToolbarListener(this, 4));
        topView.getImgCommon().setOnClickListener(new WebViewToolbarListener(this, 6));
        topView.getImgCollection().setVisibility(View.VISIBLE);
        boolean collected = false;
        if (!TextUtils.isEmpty(viewModel.model.collects)) {
            List<CollectionBean> collects = jsonUtils.fromJson(viewModel.model.collects, new WebViewFragmentVM$webviewPageCollection$collects$1().getType());
            for (CollectionBean collect : collects) {
                collected |= TextUtils.equals(collect.getUrl(), ninePalaces.getUrl());
            }
        }
        topView.getImgCollection().setTag(collected ? "1" : "0");
        topView.getImgCollection().setImageResource(collected ? R.mipmap.top_store_yes : R.mipmap.top_store_no);
        topView.getImgCollection().setOnClickListener(new WebViewToolbarListener(this, 2));
        ((View) binding.c).setOnClickListener(new WebViewToolbarListener(this, 3));

        lastUrl = savedInstanceState == null ? ninePalaces.getUrl() : savedInstanceState.getString("url");
        webView.loadUrl(lastUrl);
        return root;
    }

    /** The file chooser's answer goes to the page's pending upload; the scanner answers under scanRequestCode, its text opening as a page. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != scanRequestCode) {
            FilePickerHelper.getInstance().onPicked(resultCode, data);
        } else if (resultCode == Activity.RESULT_OK && data != null) {
            OpenApi scanned = new OpenApi();
            scanned.setUrl_open(data.getStringExtra("SCAN_RESULT"));
            webViewApiJs.handleOpenUrl(scanned);
        }
    }

    public TopView getTopView() {
        return new TopView((View) binding.b_3);
    }

    public boolean canGoBack() {
        return ((WebView) binding.a).canGoBack();
    }

    public void goBack() {
        ((WebView) binding.a).goBack();
    }

    /** The title bar's close: leaves the page whatever its history. */
    public void handleToolbarAction() {
        requireActivity().finish();
    }
}
