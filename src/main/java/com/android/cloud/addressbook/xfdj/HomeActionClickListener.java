/*
 * Handles the home-screen buttons. Action 0 starts ScanActivity through the fragment's result
 * launcher, so the scan result comes back to whatever callback that launcher was registered with.
 * Any other action opens the public-account web page through the router, using the same "data"
 * JSON bundle as the other web links.
 */
package com.android.cloud.addressbook.xfdj;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.android.cloud.baselibrary.utils.scan.ScanActivity;
import com.android.cloud.basemodel.webview.NinePalaces;

import router.ActivityRouter;

/**
 * 首页扫一扫、公众号点击事件
 */
public final class HomeActionClickListener implements View.OnClickListener {
    public final int action;
    public final AddressBookXFDJFragment fragment;

    public HomeActionClickListener(AddressBookXFDJFragment fragment, int action) {
        super();
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                Intent intent = new Intent();
                // The context comes from the static host, not from this listener's fragment, so
                // host must be set. scanLauncher must also be non-null when this runs.
                intent.setClass(AddressBookXFDJFragment.host.getContext(), ScanActivity.class);
                fragment.scanLauncher.launch(intent);
                break;
            default:
                NinePalaces palaces = new NinePalaces();
                palaces.setText("公众号");
                palaces.setUrl("https://app.service-portal.example/gzh");
                Bundle bundle = new Bundle();
                // The JSON is built with the fragment's gson field rather than a new Gson.
                bundle.putString("data", fragment.gson.toJson(palaces));
                // Unlike AddressBookClickListener, the router here is built on the host activity,
                // not on the application context.
                ActivityRouter webRouter = ActivityRouter.with(AddressBookXFDJFragment.host.getActivity());
                webRouter.className = "com.android.cloud.webviewkt.WebView";
                webRouter.extras = bundle;
                webRouter.navigate();
                break;
        }
    }
}
