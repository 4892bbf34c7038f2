package com.android.cloud.addressbook.xfdj;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 通讯录页 (opened by the address book's title-bar button and by the web bridge by name).
 */
public class AddressBookXFDJActivity extends AppCompatActivity {
}
