package com.android.cloud.webviewkt;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.android.cloud.login.LoginActivity;
import com.android.yq.cloudtf.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import app.webbridge.FullscreenChromeClient;
import app.webview.MultiWebViewClient;
import server.ServerRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebViewTest {
    @Rule
    public final ServerRule server = new ServerRule();
    static final Application app = RuntimeEnvironment.getApplication();

    /** Opens the web page screen on a NinePalaces {url, text}, as the work menus do. */
    public static WebView open(String url, String text) {
        Intent intent = new Intent(app, WebView.class).putExtra("data", "{\"url\":\"" + url + "\",\"text\":\"" + text + "\"}");
        return Robolectric.buildActivity(WebView.class, intent).setup().get();
    }

    public static android.webkit.WebView page(WebView screen) {
        return (android.webkit.WebView) screen.page.binding.a;
    }

    @Test
    public void showsThePageWithItsTitleAndBackWalksTheHistoryThenCloses() {
        server.signIn("zhangsan");
        WebView screen = open("https://server.example/app/meeting.html", "视频会议");
        ShadowWebView web = shadowOf(page(screen));
        TextView title = screen.findViewById(R.id.txt_title);
        assertEquals("视频会议", title.getText().toString());
        assertEquals("https://server.example/app/meeting.html", web.getLastLoadedUrl());
        assertTrue(web.getWebViewClient() instanceof MultiWebViewClient);
        assertTrue(web.getWebChromeClient() instanceof FullscreenChromeClient);

        web.pushEntryToHistory("https://server.example/app/meeting.html");
        web.pushEntryToHistory("https://server.example/app/room.html");
        web.getWebViewClient().onPageFinished(page(screen), "https://server.example/app/room.html");
        assertEquals(page(screen).getTitle(), title.getText().toString());
        screen.onBackPressed();
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(screen.isFinishing());
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void thePrivacyLinkOfTheLoginOpensThePageShippedWithTheApp() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.binding.agreementLayout.performClick();
        Intent intent = shadowOf(login).getNextStartedActivity();
        WebView screen = Robolectric.buildActivity(WebView.class, intent).setup().get();
        assertEquals("file:///android_asset/Privacy_Html.html", shadowOf(page(screen)).getLastLoadedUrl());
        assertTrue(new String(app.getAssets().open("Privacy_Html.html").readAllBytes(), "UTF-8").contains("<title>用户协议和隐私政策</title>"));
    }
}
