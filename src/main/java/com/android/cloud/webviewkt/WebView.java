package com.android.cloud.webviewkt;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.webview.WebViewFragment;
import app.webview.WebViewToolbarListener;
import com.android.cloud.basemodel.webview.NinePalaces;
import com.google.gson.Gson;

/**
 * The web page screen: shows the NinePalaces given as JSON under "data", or the page file of the
 * app's assets named under "url" (the privacy and about pages). Back walks the page's history, then
 * closes.
 */
public class WebView extends AppCompatActivity {
    public WebViewFragment page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        page = (WebViewFragment) getSupportFragmentManager().findFragmentById(android.R.id.content);
        if (page != null) {
            return;
        }
        NinePalaces palaces = new Gson().fromJson(getIntent().getStringExtra("data"), NinePalaces.class);
        if (palaces == null) {
            palaces = new NinePalaces();
            palaces.setText("");
            palaces.setUrl("file:///android_asset/" + getIntent().getStringExtra("url"));
        }
        page = new WebViewFragment(palaces, 0, WebViewFragment.DEFAULT_FLAG, false, false);
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, page).commit();
    }

    @Override
    public void onBackPressed() {
        new WebViewToolbarListener(page, 5).onClick(null);
    }
}
