/*
 * Holds the address-book screen's state: static instance, host and baseModel fields that the click
 * listeners read, plus per-instance binding, top bar and the launcher used for scan results.
 */
package com.android.cloud.addressbook.xfdj;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.e3_2;

import com.android.cloud.addressbook.PublicAccountFragment;
import com.android.cloud.baselibrary.base.topview.TopView;
import com.android.cloud.basemodel.base.BaseBO;

import base.BaseFragment;

/**
 * 首页
 */
public class AddressBookXFDJFragment extends BaseFragment {

    public static volatile AddressBookXFDJFragment instance;
    public static PublicAccountFragment host;
    public static BaseBO baseModel;
    public e3_2 binding;
    public TopView topView;
    public ActivityResultLauncher<Intent> scanLauncher;
}
