package com.android.cloud.addressbook;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A user's info page (opened with "userId" from the address book, with "user" from the settings).
 */
public class UserInfoPageActivity extends AppCompatActivity {
}
