package com.android.cloud.preview;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.cloud.baselibrary.base.topview.TopView;
import com.android.yq.cloudtf.R;

/** A file of a web page (extras fileUrl, fileName) shown in a web view under its name. */
public class PreViewActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);
        TopView topView = new TopView(findViewById(R.id.title_bar));
        topView.getTxtTitle().setText(getIntent().getStringExtra("fileName"));
        topView.getIVBack().setOnClickListener(v -> finish());
        ((WebView) findViewById(R.id.web_view)).loadUrl(getIntent().getStringExtra("fileUrl"));
    }
}
