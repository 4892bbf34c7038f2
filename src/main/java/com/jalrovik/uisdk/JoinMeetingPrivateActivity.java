/*
 * Reads meeting and credential extras from the launching intent and fills an SDK Settings object
 * with them. It also sets client credentials, a private cloud address, a maximum send resolution
 * of 1280 by 720, speaker UI, camera id 1 and SOCKS proxy fields, then calls NemoSDK init with the
 * settings. The remaining extras go to the LoginCallback handed to init.
 */
package com.jalrovik.uisdk;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import app.call.ui.LoginCallback;

import com.valvirex.sdk.otf.NemoSDK;
import com.valvirex.sdk.otf.Settings;

public class JoinMeetingPrivateActivity extends AppCompatActivity {

    public Intent intent;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        intent = getIntent();
        // -1 stands for a missing isHost extra and is passed on to LoginCallback as is.
        int isHost = intent.getIntExtra("isHost", -1);
        String hostUrl = intent.getStringExtra("hostUrl");
        String brand = intent.getStringExtra("account");
        String mOpenNumber = intent.getStringExtra("displayName");
        String mCallNumber = intent.getStringExtra("mCallNumber");
        String mLocalKey = intent.getStringExtra("meetingPassword");
        // The EXT_ID extra becomes the token given to the Settings constructor.
        String token = intent.getStringExtra("EXT_ID");
        String clientId = intent.getStringExtra("ClientId");
        String clientSecret = intent.getStringExtra("ClientSecret");
        Log.i("JoinMeetingActivity", "init: " + brand + ";" + mOpenNumber + ";" + mCallNumber + ";");
        Settings sSettings = new Settings(token);
        sSettings.setClientId(clientId);
        sSettings.setClientSecret(clientSecret);
        sSettings.setPrivateCloudAddress("sdkapi.jalrovik.com");
        //分辨率
        sSettings.setVideoMaxResolutionTx("1280_720");
        sSettings.setUiNeedSpeakers(true);
        sSettings.setDefaultCameraId(1);
        //socks参数设置
        sSettings.setSocksProxyIp("");
        sSettings.setSocksProxyPort("");
        sSettings.setSocksProxyUserName("");
        sSettings.setSocksProxyPassword("");
        NemoSDK.getInstance().init(this,sSettings,new LoginCallback(this, mCallNumber, mOpenNumber, brand, mLocalKey, isHost, hostUrl));

    }
}
