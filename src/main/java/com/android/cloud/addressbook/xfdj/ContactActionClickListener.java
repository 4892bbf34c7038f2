/*
 * Opens an outside app for a contact detail value. Action 0 composes an email with ACTION_SENDTO
 * and a mailto: URI, and any other action opens the dialer with a tel: URI. If no app can handle
 * the intent, ActivityNotFoundException is caught and a toast is shown instead of crashing.
 */
package com.android.cloud.addressbook.xfdj;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

/**
 * 联系人详情页邮箱、电话点击事件
 */
public final class ContactActionClickListener implements View.OnClickListener {
    public final int action;
    public final AddressUserInfoXfdjActivity activity;
    public final String value;

    public ContactActionClickListener(AddressUserInfoXfdjActivity activity, String value, int action) {
        super();
        this.action = action;
        this.activity = activity;
        this.value = value;
    }

    @Override
    public void onClick(View v) {
        // The activity acts as the Context, so startActivity runs from an activity and needs no
        // NEW_TASK flag.
        Context context = activity;
        switch (action) {
            case 0: {
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                // Only the email value is trimmed; the phone value is passed as given.
                intent.setData(Uri.parse("mailto:" + value.trim()));
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(context, "There is no email client installed.", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 1: {
                // ACTION_DIAL only fills in the dialer and does not place the call, so no call
                // permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + value));
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(context, "There is no phone app installed.", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            // This branch matches case 1, so every action other than 0 dials the number.
            default: {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + value));
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(context, "There is no phone app installed.", Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }
}
