package com.android.cloud.addressbook.xfdj;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 联系人搜索页 (opened by the address book's search icon).
 */
public class AddressSearchXFDJActivity extends AppCompatActivity {
}
