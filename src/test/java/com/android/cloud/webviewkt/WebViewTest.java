/*
 * Checks the app's WebView activity, which is not android.webkit.WebView. The activity shows a
 * page described by a JSON "data" extra with url and text. Tests reach the page in two ways:
 * directly through the JsBridge registered as "_dsbridge", or through api, which feeds an
 * "imwebviewjs::" address to the page client and idles the looper. Replies come from the last
 * evaluated script, and started intents, toasts and dialogs come from Robolectric shadows. Uploads
 * are read from the ServerRule's file map, whose keys are an index, a dash and the file name.
 */
package com.android.cloud.webviewkt;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.cloud.baselibrary.utils.scan.ScanActivity;
import com.android.cloud.login.LoginActivity;
import com.android.cloud.preview.PreViewActivity;
import com.android.cloud.setting.CollectionActivity;
import com.android.yq.cloudtf.R;
import com.bumptech.glide.c_2;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import app.webbridge.FullscreenChromeClient;
import app.webview.JsBridge;
import app.webview.MultiWebViewClient;
import server.ServerRule;

import java.io.File;
import java.net.URLEncoder;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebViewTest {
    @Rule
    public final ServerRule server = new ServerRule();
    /**
     * Static so the static helpers can build intents without an activity.
     */
    static final Application app = RuntimeEnvironment.getApplication();

    /** Opens the web page screen on a NinePalaces {url, text}, as the work menus do. */
    public static WebView open(String url, String text) {
        // The JSON is built by concatenation, so url and text must hold no quotes or backslashes.
        Intent intent = new Intent(app, WebView.class).putExtra("data", "{\"url\":\"" + url + "\",\"text\":\"" + text + "\"}");
        return Robolectric.buildActivity(WebView.class, intent).setup().get();
    }

    public static android.webkit.WebView page(WebView screen) {
        // Every shadow lookup goes through this cast of the page binding's field a to the platform
        // web view.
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

        // Two history entries make going back possible. onPageFinished is called by hand because
        // the shadow web view never finishes a load on its own, and that call is what sets the
        // title to the web view's title.
        web.pushEntryToHistory("https://server.example/app/meeting.html");
        web.pushEntryToHistory("https://server.example/app/room.html");
        web.getWebViewClient().onPageFinished(page(screen), "https://server.example/app/room.html");
        assertEquals(page(screen).getTitle(), title.getText().toString());
        // The first back press goes back one step and keeps the screen open. After it the history
        // sits at its first entry, so the second press finishes the screen.
        screen.onBackPressed();
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(screen.isFinishing());
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void turningThePhoneBringsBackThePageItShowedOnce() {
        Intent intent = new Intent(app, WebView.class).putExtra("data", "{\"url\":\"https://server.example/app/notice.html\",\"text\":\"通知公告\"}");
        ActivityController<WebView> controller = Robolectric.buildActivity(WebView.class, intent).setup();
        // The finished address differs from the opening one, so loading notice-2 after recreate()
        // shows that the last page shown was restored rather than the intent's address.
        shadowOf(page(controller.get())).getWebViewClient().onPageFinished(page(controller.get()), "https://server.example/app/notice-2.html");
        WebView screen = controller.recreate().get();
        // One fragment means the restored fragment was reused, not added a second time.
        assertEquals(1, screen.getSupportFragmentManager().getFragments().size());
        assertEquals("https://server.example/app/notice-2.html", shadowOf(page(screen)).getLastLoadedUrl());
        assertEquals("通知公告", ((TextView) screen.findViewById(R.id.txt_title)).getText().toString());
    }

    /** A call of the page through the address form the page client takes: imwebviewjs::METHOD&JSON. */
    public static void api(WebView screen, String method, String json) throws Exception {
        // The JSON is URL-encoded as UTF-8 after the "&". Idling the main looper lets posted
        // effects run before the caller checks them.
        shadowOf(page(screen)).getWebViewClient().shouldOverrideUrlLoading(page(screen), "imwebviewjs::" + method + "&" + URLEncoder.encode(json, "utf-8"));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void thePagesJsInterfaceAnswersTokenAndUserAndOpensMeetingsAndTheAddressBook() throws Exception {
        server.signIn("zhangsan");
        WebView screen = open("https://server.example/app/meeting.html", "视频会议");
        JsBridge bridge = (JsBridge) shadowOf(page(screen)).getJavascriptInterface("_dsbridge");
        // getToken answers synchronously with text containing the session token.
        assertTrue(bridge.call("getToken", "{}").contains(c_2.y().token));
        // Because _dscbstub names cb1, the reply comes back as a cb1 call evaluated on the page
        // once the looper runs.
        bridge.call("getUserInfo", "{\"_dscbstub\":\"cb1\"}");
        shadowOf(Looper.getMainLooper()).idle();
        String reply = shadowOf(page(screen)).getLastEvaluatedJavascript();
        assertTrue(reply, reply.startsWith("javascript:cb1({") && reply.contains("getUserInfo:ok") && reply.contains(c_2.y().token));

        // The data object's meetingNumber becomes the "mCallNumber" extra, and isHost is passed as
        // an int.
        bridge.call("joinMeeting", "{\"data\":{\"externalUserId\":\"u1\",\"displayName\":\"张三\",\"meetingNumber\":\"9001\",\"isHost\":1}}");
        Intent meeting = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.jalrovik.uisdk.JoinMeetingPrivateActivity", meeting.getComponent().getClassName());
        assertEquals("9001", meeting.getStringExtra("mCallNumber"));
        assertEquals("张三", meeting.getStringExtra("displayName"));
        assertEquals(1, meeting.getIntExtra("isHost", 0));
        bridge.call("openAddressBook", "{}");
        assertEquals("com.android.cloud.addressbook.xfdj.AddressBookXFDJActivity", shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pageCallsSetTheTitleBarAndOpenUrlAsksForALoginFirst() throws Exception {
        // No one is signed in yet: title calls still work, but openUrl with checkLoginStatus "1"
        // starts the login screen with type -1.
        WebView screen = open("https://server.example/app/notice.html", "通知公告");
        api(screen, "setWebViewTitle", "{\"title\":\"公告详情\"}");
        assertEquals("公告详情", ((TextView) screen.findViewById(R.id.txt_title)).getText().toString());
        api(screen, "hideTitle", "{}");
        assertEquals(View.GONE, screen.findViewById(R.id.title_bar).getVisibility());
        // hideTitle hides only the title bar; the status bar stays visible.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.status_bar).getVisibility());

        api(screen, "openUrl", "{\"checkLoginStatus\":\"1\",\"url_open\":\"https://server.example/app/docs.html\"}");
        Intent login = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(-1, login.getIntExtra("type", 0));
        // After signing in, a fresh screen is opened, and the same openUrl call starts a page
        // whose "data" carries the target address.
        server.signIn("zhangsan");
        screen = open("https://server.example/app/notice.html", "通知公告");
        api(screen, "openUrl", "{\"checkLoginStatus\":\"1\",\"url_open\":\"https://server.example/app/docs.html\"}");
        assertTrue(shadowOf(screen).getNextStartedActivity().getStringExtra("data").contains("https://server.example/app/docs.html"));
    }

    @Test
    public void aHintWithNoTextShowsNoToastAndTheOtherFormShowsItsText() throws Exception {
        server.signIn("zhangsan");
        WebView screen = open("https://server.example/app/notice.html", "通知公告");
        JsBridge bridge = (JsBridge) shadowOf(page(screen)).getJavascriptInterface("_dsbridge");
        // With hintMsg nested inside "data", showHint shows no toast; the flat form below shows
        // it. Joining the thread makes the call finish before the looper is idled.
        Thread js = new Thread(() -> { // the page's script calls the bridge on a thread of its own
            try {
                bridge.call("showHint", "{\"data\":{\"hintMsg\":\"保存成功\"}}");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        js.start();
        js.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ShadowToast.shownToastCount());
        api(screen, "showHint", "{\"hintMsg\":\"已保存\"}");
        assertEquals("已保存", ShadowToast.getTextOfLatestToast());
    }

    private static String lastScript(WebView screen) {
        return String.valueOf(shadowOf(page(screen)).getLastEvaluatedJavascript());
    }

    @Test
    public void chosenFilesUploadOneAfterAnotherAndThePageHearsTheirUrlsPastAFailedOne() throws Exception {
        server.signIn("zhangsan");
        WebView screen = open("https://server.example/app/docs.html", "文件");
        File a = new File(app.getCacheDir(), "a.txt");
        File b = new File(app.getCacheDir(), "b.txt");
        Files.write(a.toPath(), "first".getBytes());
        Files.write(b.toPath(), "second".getBytes());
        // The chooser is started for a result; receiveResult hands it back as the picking app
        // would.
        api(screen, "selectMultiResource", "{\"success\":\"chosen\"}");
        Intent chooser = shadowOf(screen).getNextStartedActivityForResult().intent;
        // setData holds only the first file and ClipData holds both, and the "chosen" callback
        // must list both paths.
        Intent picked = new Intent().setData(Uri.fromFile(a));
        picked.setClipData(ClipData.newRawUri("", Uri.fromFile(a)));
        picked.getClipData().addItem(new ClipData.Item(Uri.fromFile(b)));
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, picked);
        ServerRule.await(() -> lastScript(screen).startsWith("javascript:chosen("));
        assertTrue(lastScript(screen), lastScript(screen).contains(a.getPath()) && lastScript(screen).contains(b.getPath()));

        // The middle entry names a file that does not exist. The server gets only two files,
        // numbered 0 and 1, so the missing file took no index and the upload carried on past it.
        api(screen, "uploadMultiResource", "{\"url\":\"" + server.server.url() + "/URL_UPLOAD_FILE\",\"success\":\"done\",\"percent\":\"progress\",\"resArray\":["
                + "{\"filePath\":\"" + a + "\"},{\"filePath\":\"" + app.getCacheDir() + "/missing.txt\"},{\"filePath\":\"" + b + "\"}]}");
        ServerRule.await(() -> lastScript(screen).startsWith("javascript:done("));
        assertEquals(2, server.server.files.size());
        assertEquals("second", new String(server.server.files.get("1-b.txt")));
        assertTrue(lastScript(screen), lastScript(screen).contains("/files/0-a.txt") && lastScript(screen).contains("/files/1-b.txt"));
    }

    @Test
    public void anUploadAnswersThePageThatAskedNotTheOneThatPickedLastAndKeepsTheFilesName() throws Exception {
        server.signIn("zhangsan");
        WebView first = open("https://server.example/app/docs.html", "文件");
        WebView second = open("https://server.example/app/notice.html", "通知公告");
        File file = new File(app.getCacheDir(), "报告.txt");
        Files.write(file.toPath(), "first".getBytes());
        String upload = "{\"url\":\"" + server.server.url() + "/URL_UPLOAD_FILE\",";
        // Two screens are open: first calls selectResource, then second uploads. The reply must
        // reach second, and the file keeps its non-ASCII name.
        api(first, "selectResource", "{}");
        api(second, "uploadResource", upload + "\"success\":\"one\",\"filePath\":\"" + file + "\"}");
        ServerRule.await(() -> lastScript(second).startsWith("javascript:one("));
        assertTrue(lastScript(second), lastScript(second).contains("/files/0-报告.txt"));
        assertEquals("first", new String(server.server.files.get("0-报告.txt")));
        api(first, "selectResource", "{}");
        api(second, "uploadMultiResource", upload + "\"success\":\"many\",\"resArray\":[{\"filePath\":\"" + file + "\"}]}");
        ServerRule.await(() -> lastScript(second).startsWith("javascript:many("));
        // String.valueOf gives "null" because first's web view never evaluated a script, so no
        // reply went there.
        assertEquals("null", lastScript(first));
    }

    @Test
    public void aFileChosenForAnImageUploadGoesToTheServerAndThePageHearsItsUrl() throws Exception {
        server.signIn("zhangsan");
        WebView screen = open("https://server.example/app/docs.html", "文件");
        JsBridge bridge = (JsBridge) shadowOf(page(screen)).getJavascriptInterface("_dsbridge");
        // The call opens an ACTION_GET_CONTENT chooser, and the picked file is uploaded to the url
        // inside data.
        bridge.call("selectImageAndUpload", "{\"_dscbstub\":\"up\",\"data\":{\"url\":\"" + server.server.url() + "/URL_UPLOAD_FILE\"}}");
        Intent chooser = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.getAction());
        File photo = new File(app.getCacheDir(), "photo.png");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        ServerRule.await(() -> lastScript(screen).startsWith("javascript:up("));
        // The up callback is expected to carry code "200" and the stored file's path.
        assertTrue(lastScript(screen), lastScript(screen).contains("\"code\":\"200\"") && lastScript(screen).contains("/files/0-photo.png"));
    }

    @Test
    public void aScanFromTheMoreSheetOpensTheScannedAddressAsAPage() throws Exception {
        server.signIn("zhangsan");
        WebView screen = open("https://server.example/app/notice.html", "通知公告");
        // img_common opens the more sheet, and its scan row starts ScanActivity for a result.
        screen.findViewById(R.id.img_common).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_Scan).performClick();
        Intent scan = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(ScanActivity.class.getName(), scan.getComponent().getClassName());
        shadowOf(screen).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "https://server.example/app/docs.html"));
        // The scanned text is opened as a new WebView screen, built here from the started intent.
        WebView scanned = Robolectric.buildActivity(WebView.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        assertEquals("https://server.example/app/docs.html", shadowOf(page(scanned)).getLastLoadedUrl());
    }

    @Test
    public void openingAnAppAnswersThePageWithItsResultAsAJsonText() throws Exception {
        WebView screen = open("https://server.example/app/notice.html", "通知公告");
        // Both app-opening calls answer with the same fixed text, quoted as a JSON string inside
        // the callback.
        api(screen, "openUrlScheme", "{\"urlScheme\":\"weixin://dl/scan\",\"success\":\"opened\"}");
        assertEquals("weixin://dl/scan", shadowOf(screen).getNextStartedActivity().getDataString());
        assertEquals("javascript:opened(\"打开应用\");", lastScript(screen));
        api(screen, "launchThirdApp", "{\"appPackName\":\"com.tencent.mm\",\"appActityName\":\"com.tencent.mm.ui.LauncherUI\",\"success\":\"launched\"}");
        assertEquals("com.tencent.mm", shadowOf(screen).getNextStartedActivity().getComponent().getPackageName());
        assertEquals("javascript:launched(\"打开应用\");", lastScript(screen));
    }

    @Test
    public void aStoredValueLoadsBackToThePageAndCallsWithoutTheirDataNeitherJoinNorStopTheApp() throws Exception {
        WebView screen = open("https://server.example/app/notice.html", "通知公告");
        // A value stored under a key comes back through loadKeyValue's success callback.
        api(screen, "storeKeyValue", "{\"key\":\"draft\",\"value\":\"第一稿\"}");
        api(screen, "loadKeyValue", "{\"key\":\"draft\",\"success\":\"loaded\"}");
        assertTrue(lastScript(screen), lastScript(screen).startsWith("javascript:loaded(") && lastScript(screen).contains("第一稿"));

        // Here data is a JSON string rather than an object and has no meeting number. The call
        // answers through fail with "joinMeeting:fail" and starts nothing.
        api(screen, "joinMeeting", "{\"data\":\"{\\\"displayName\\\":\\\"张三\\\"}\",\"isRx\":false,\"fail\":\"failed\"}");
        assertTrue(lastScript(screen), lastScript(screen).startsWith("javascript:failed(") && lastScript(screen).contains("joinMeeting:fail"));
        assertNull(shadowOf(screen).getNextStartedActivity());
        // closePage has no "&" part and still finishes the screen.
        shadowOf(page(screen)).getWebViewClient().shouldOverrideUrlLoading(page(screen), "imwebviewjs::closePage");
        assertTrue(screen.isFinishing());
    }

    @Test
    public void filePreviewShowsTheFileUnderItsName() throws Exception {
        server.signIn("zhangsan");
        WebView screen = open("https://server.example/app/docs.html", "文件");
        api(screen, "filePreview", "{\"fileUrl\":\"https://server.example/files/plan.pdf\",\"fileName\":\"plan.pdf\"}");
        Intent intent = shadowOf(screen).getNextStartedActivity();
        // The started intent is built into PreViewActivity to check that it titles the page with
        // fileName and loads fileUrl.
        PreViewActivity preview = Robolectric.buildActivity(PreViewActivity.class, intent).setup().get();
        assertEquals("plan.pdf", ((TextView) preview.findViewById(R.id.txt_title)).getText().toString());
        assertEquals("https://server.example/files/plan.pdf", shadowOf((android.webkit.WebView) preview.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void collectingThePageListsItInTheCollectionsAndTheMoreSheetSharesToWechat() throws Exception {
        server.signIn("zhangsan");
        WebView screen = open("https://server.example/app/notice.html", "通知公告");
        // The star adds the page to the collections, listed by its text. A newly opened screen for
        // the same address marks the star with tag "1".
        screen.findViewById(R.id.img_collection).performClick();
        ListView list = Robolectric.buildActivity(CollectionActivity.class).setup().get().findViewById(R.id.lv_collection);
        assertEquals("通知公告", list.getAdapter().getItem(0));
        screen = open("https://server.example/app/notice.html", "通知公告");
        assertEquals("1", screen.findViewById(R.id.img_collection).getTag());

        // A real PNG from the resources is served so the image download behind sharing gets valid
        // bytes.
        server.server.files.put("logo.png", Files.readAllBytes(new File("src/main/res/mipmap/top_store_yes.png").toPath()));
        api(screen, "addInteractiveMenu", "{\"title\":\"通知\",\"summary\":\"今日通知\",\"url\":\"https://server.example/app/notice.html\",\"imageUrl\":\"" + server.server.url() + "/files/logo.png\"}");
        screen.findViewById(R.id.img_common).performClick();
        // The page moves on after the sheet is open, and copy link must still copy the current
        // address, notice-2.
        shadowOf(page(screen)).getWebViewClient().onPageFinished(page(screen), "https://server.example/app/notice-2.html"); // a link followed
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.ll_copy_link).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://server.example/app/notice-2.html", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        screen.findViewById(R.id.img_common).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_share_wexin).performClick();
        // The failure toast can come after the image download, so it is awaited.
        ServerRule.await(() -> ShadowToast.getTextOfLatestToast().equals("分享失败"));
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast()); // no WeChat app on the device
    }

    @Test
    public void aPagesVideoGoesFullScreenInLandscapeOnceAndComesBack() {
        WebView screen = open("https://server.example/app/meeting.html", "视频会议");
        WebChromeClient chrome = shadowOf(page(screen)).getWebChromeClient();
        FrameLayout decor = (FrameLayout) screen.getWindow().getDecorView();
        int views = decor.getChildCount();
        int[] hidden = new int[1];
        // The first custom view is added to the decor view and requests landscape.
        chrome.onShowCustomView(new View(screen), () -> hidden[0]++);
        assertEquals(views + 1, decor.getChildCount());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, screen.getRequestedOrientation());
        // A second show while one is up is refused at once through its own callback (+10). Hiding
        // then removes the first view and calls its callback (+1), giving 11, and returns to
        // portrait.
        chrome.onShowCustomView(new View(screen), () -> hidden[0] += 10);
        assertEquals(10, hidden[0]);
        chrome.onHideCustomView();
        assertEquals(views, decor.getChildCount());
        assertEquals(11, hidden[0]);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, screen.getRequestedOrientation());
    }

    @Test
    public void thePrivacyLinkOfTheLoginOpensThePageShippedWithTheApp() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The agreement link starts a WebView screen that loads the privacy page bundled in the
        // app's assets.
        login.binding.agreementLayout.performClick();
        Intent intent = shadowOf(login).getNextStartedActivity();
        WebView screen = Robolectric.buildActivity(WebView.class, intent).setup().get();
        assertEquals("file:///android_asset/Privacy_Html.html", shadowOf(page(screen)).getLastLoadedUrl());
        // Also checks that the bundled asset really holds the expected title, read as UTF-8.
        assertTrue(new String(app.getAssets().open("Privacy_Html.html").readAllBytes(), "UTF-8").contains("<title>用户协议和隐私政策</title>"));
    }
}
