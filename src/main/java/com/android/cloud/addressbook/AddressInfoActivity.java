package com.android.cloud.addressbook;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

/**
 * 通讯录 (org parts and their users): a tap on a user row opens UserInfoPageActivity through
 * userInfoLauncher (ItemClickDispatcher kind 0).
 */
public class AddressInfoActivity extends AppCompatActivity {
    public final ActivityResultLauncher<Intent> userInfoLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> { });
}
