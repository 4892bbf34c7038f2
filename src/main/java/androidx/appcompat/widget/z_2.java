package androidx.appcompat.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import base.AppHolder;
import router.ActivityRouter;

/**
 * Opens a menu or a link in the web page screen under an obfuscated name: a() opens the page
 * named and addressed at construction (with the menu lists as JSON when given; the work page's
 * "$$" cells open its menu screen instead), i opens a given
 * page description. The page goes as JSON under "data", as the other openers pass it.
 */
public final class z_2 {

    public static final String WEB_VIEW = "com.android.cloud.webviewkt.WebView";
    public static final String WORK_TOP_EDIT = "com.android.cloud.worktop.WorkTopEditActivity";

    public final Object host;
    public final String name;
    public final String url;
    public final String menuListJson;
    public final String commonMenusJson;

    public z_2(int kind) {
        this(null, null, null, null, null);
    }

    public z_2(Object host, String name, String url) {
        this(host, name, url, null, null);
    }

    public z_2(Object host, String name, String url, String menuListJson, String commonMenusJson) {
        this.host = host;
        this.name = name;
        this.url = url;
        this.menuListJson = menuListJson;
        this.commonMenusJson = commonMenusJson;
    }

    public void a() {
        // The last cell of the work page's grids ("$$mymenutype" add, "$$allmenutype" more) opens
        // its menu screen with both lists, for the result that reloads the common menus.
        if (url != null && url.startsWith("$$") && host instanceof Fragment) {
            Intent intent = new Intent().setClassName(((Fragment) host).requireContext(), WORK_TOP_EDIT);
            intent.putExtra("menuList", menuListJson);
            intent.putExtra("commonMenus", commonMenusJson);
            ((Fragment) host).startActivityForResult(intent, 100);
            return;
        }
        JsonObject page = new JsonObject();
        page.addProperty("text", name);
        page.addProperty("url", url);
        open(page.toString());
    }

    public void i(Object page) {
        open(new Gson().toJson(page));
    }

    private void open(String pageJson) {
        Bundle bundle = new Bundle();
        bundle.putString("data", pageJson);
        if (menuListJson != null) {
            bundle.putString("menuList", menuListJson);
            bundle.putString("commonMenus", commonMenusJson);
        }
        Context context = host instanceof Context ? (Context) host
                : host instanceof Fragment && ((Fragment) host).getActivity() != null
                ? ((Fragment) host).getActivity() : AppHolder.context;
        ActivityRouter router = ActivityRouter.with(context);
        router.className = WEB_VIEW;
        router.extras = bundle;
        router.navigate();
    }
}
