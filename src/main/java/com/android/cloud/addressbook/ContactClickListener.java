/*
 * Starts a phone call (kind 0) or an email draft (any other kind) to the contact held in info,
 * from UserInfoPageActivity. It shows a toast instead when the call permission is not granted or
 * no app handles the intent.
 */
package com.android.cloud.addressbook;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import com.android.cloud.basemodel.users.UserInfo;

import app.color.ColorPalette;
import util.ToastUtil;

public final class ContactClickListener implements View.OnClickListener {
    public final int kind;
    public final UserInfoPageActivity activity;
    public final UserInfo info;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                PackageManager packageManager = activity.getPackageManager();
                // ACTION_CALL dials directly, so CALL_PHONE must already be granted; the
                // permission is only checked here and never requested.
                if (ColorPalette.checkSelfPermission(activity, "android.permission.CALL_PHONE")
                        == PackageManager.PERMISSION_GRANTED) {// 权限允许
                    Intent callIntent = new Intent();
                    callIntent.setAction(Intent.ACTION_CALL);
                    callIntent.setData(Uri.parse("tel:" + info.getUserMobile()));
                    try {
                        activity.startActivity(callIntent);
                    } catch (ActivityNotFoundException e) {
                        ToastUtil.show("没有可拨打电话的应用！");
                    }
                } else {// 权限不允许
                    ToastUtil.show("没有设置拨打电话的权限！");
                }
                break;

            default:
                Intent data = new Intent(Intent.ACTION_SENDTO);
                // ACTION_SENDTO with a bare mailto: URI limits handlers to email apps; the address
                // goes into EXTRA_EMAIL as a one-element array, the form that extra takes.
                data.setData(Uri.parse("mailto:"));
                data.putExtra(Intent.EXTRA_EMAIL, new String[]{info.getUserEmail()});
                data.putExtra(Intent.EXTRA_SUBJECT, "");
                try {
                    activity.startActivity(data);
                } catch (ActivityNotFoundException e) {
                    ToastUtil.show("没有可发送邮件的应用！");
                }
                break;
        }
    }

    public ContactClickListener(UserInfoPageActivity activity, UserInfo info, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.info = info;
    }
}
