/*
 * Parses the update extra into UpdateInfo once in onCreate and keeps it in a field, because both
 * the button setup and onBackPressed check isPower. The version text gets a "V" prefix, so version
 * 2.1 shows as V2.1.
 */
package com.android.cloud.update;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.cloud.basemodel.updateapk.UpdateInfo;
import com.android.yq.cloudtf.R;
import com.google.gson.Gson;

import util.ToastUtil;

/**
 * Shows a new version (extra "update": the server's UpdateInfo JSON). "Later" closes it, except
 * for a forced update (isPower 1), which has no "later" and cannot be left with Back.
 */
public class UpdateApkActivity extends AppCompatActivity {
    public UpdateInfo updateInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_apk);
        updateInfo = new Gson().fromJson(getIntent().getStringExtra("update"), UpdateInfo.class);
        ((TextView) findViewById(R.id.tv_update_version)).setText("V" + updateInfo.getVersion());
        ((TextView) findViewById(R.id.tv_update_msg)).setText(updateInfo.getMsg());
        // With isPower 1 the later button is removed; any other value, 0 for instance, keeps it.
        findViewById(R.id.btn_update_later).setVisibility(updateInfo.getIsPower() == 1 ? View.GONE : View.VISIBLE);
        findViewById(R.id.btn_update_later).setOnClickListener(v -> finish());
        // Update now hands the url to the system as an ACTION_VIEW intent.
        findViewById(R.id.btn_update_now).setOnClickListener(v ->
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(updateInfo.getUrl()))));
    }

    @Override
    public void onBackPressed() {
        // On a forced update Back is swallowed and a toast is shown; otherwise the screen closes
        // as usual.
        if (updateInfo.getIsPower() == 1) {
            ToastUtil.show("必须进行更新，才能正常使用！");
            return;
        }
        super.onBackPressed();
    }
}
