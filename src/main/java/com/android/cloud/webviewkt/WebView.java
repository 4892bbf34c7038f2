package com.android.cloud.webviewkt;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.webview.WebViewFragment;
import com.android.cloud.basemodel.webview.NinePalaces;
import com.google.gson.Gson;

/**
 * The web page screen: shows the address of the NinePalaces given as JSON under "data".
 */
public class WebView extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NinePalaces palaces = new Gson().fromJson(getIntent().getStringExtra("data"), NinePalaces.class);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new WebViewFragment(palaces, 0, 0, false, false)).commit();
        }
    }
}
