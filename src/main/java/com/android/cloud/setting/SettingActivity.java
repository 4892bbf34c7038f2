package com.android.cloud.setting;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.android.yq.cloudtf.R;

/**
 * The settings screen on its own (opened by name from a web page); extra TYPE goes to the
 * fragment, where any value but 0 shows the back arrow.
 */
public class SettingActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        if (savedInstanceState == null) {
            SettingFragment fragment = new SettingFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(R.id.setting_container, fragment).commit();
        }
    }
}
