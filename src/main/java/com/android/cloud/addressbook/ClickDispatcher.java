/*
 * Routes view clicks by kind, casting target and payload to whatever that kind expects. Kind 0
 * opens a department on AddressInfoActivity, and kinds 1 to 3 open AddressUserInfoXfdjActivity
 * with the user serialized to JSON. Kinds 4 and 5 forward to a confirm or cancel listener, and 6
 * or any other value forwards a menu row position to CallMenuDialog. If the constructor's kind
 * does not match the objects passed, the click fails with a ClassCastException, so each caller
 * must pair them as its case expects.
 */
package com.android.cloud.addressbook;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.cloud.addressbook.model.trxf.ContactVo;
import com.android.cloud.addressbook.model.trxf.UserInfo;
import com.android.cloud.addressbook.model.trxf.UsualContact;
import com.android.cloud.addressbook.xfdj.AddressBookXFDJActivity;
import com.android.cloud.addressbook.xfdj.AddressUserInfoXfdjActivity;
import com.google.gson.Gson;

import app.addressbook.AddressBookAdapter;
import app.addressbook.ContactVoAdapter;
import app.addressbook.UsualContactAdapter;
import cancellation.OnCancelListener;
import dialog.OnConfirmListener;
import app.call.menu.CallMenuDialog;
import dialog.LoadingDialog;
import adapter.MenuAdapter;

public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object payload;

    @Override
    public final void onClick(View p1) {
        switch (kind) {
            case 0:
                AddressInfoActivity addressInfoActivity = (AddressInfoActivity) target;
                TextView txtPart = (TextView) payload;
                // -1 is passed as the tab id, where TextViewClickListener passes the tapped view's
                // own id; the tag holds the department id set by AddressInfoCallback.
                addressInfoActivity.addPartTab(-1, txtPart.getTag().toString(), txtPart.getText().toString());
                addressInfoActivity.loadPart(txtPart.getTag().toString());
                break;

            case 1: {
                AddressBookAdapter adapter = (AddressBookAdapter) target;
                UserInfo.ListBean user = (UserInfo.ListBean) payload;

                Intent intent = new Intent();
                Context context = adapter.context;
                intent.setClass(context, AddressUserInfoXfdjActivity.class);
                // userType pairs with the bean type in the user JSON: 0 for UserInfo.ListBean
                // here, 2 for ContactVo.ListBean and 1 for UsualContact.ListBean.
                intent.putExtra("userType", 0);
                intent.putExtra("user", new Gson().toJson(user));
                context.startActivity(intent);
                break;
            }

            case 2: {
                ContactVoAdapter adapter = (ContactVoAdapter) target;
                ContactVo.ListBean user = (ContactVo.ListBean) payload;

                Intent intent = new Intent();
                Context context = adapter.context;
                intent.setClass(context, AddressUserInfoXfdjActivity.class);
                intent.putExtra("userType", 2);
                intent.putExtra("user", new Gson().toJson(user));
                context.startActivity(intent);
                break;
            }

            case 3: {
                UsualContactAdapter adapter = (UsualContactAdapter) target;
                UsualContact.ListBean user = (UsualContact.ListBean) payload;

                Intent intent = new Intent();
                AddressBookXFDJActivity activity = adapter.activity;
                intent.setClass(activity, AddressUserInfoXfdjActivity.class);
                intent.putExtra("userType", 1);
                intent.putExtra("user", new Gson().toJson(user));
                // Unlike kinds 1 and 2, this goes through the activity's userInfoLauncher, so the
                // detail screen's result comes back to AddressBookXFDJActivity's registered
                // callback.
                activity.userInfoLauncher.launch(intent);
                break;
            }

            case 4: {
                LoadingDialog dialog = (LoadingDialog) target;
                OnConfirmListener confirmListener = (OnConfirmListener) payload;
                // A null listener makes the click do nothing.
                if (confirmListener != null) {
                    AlertDialog dialogInstance = dialog.alertDialog;
                    confirmListener.onConfirm();
                }
                break;
            }

            case 5: {
                LoadingDialog dialog = (LoadingDialog) target;
                OnCancelListener cancelListener = (OnCancelListener) payload;
                if (cancelListener != null) {
                    AlertDialog dialogInstance = dialog.alertDialog;
                    cancelListener.onCancel();
                }
                break;
            }

            case 6: {
                MenuAdapter adapter = (MenuAdapter) target;
                RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) payload;

                if (adapter.listener != null) {
                    int position = holder.getAdapterPosition();
                    // -1 is RecyclerView.NO_POSITION, returned while the holder has no adapter
                    // position, for example during a layout change; such clicks are dropped.
                    if (position != -1) {
                        // The adapter's listener is cast to CallMenuDialog, so any other listener
                        // type throws ClassCastException here.
                        CallMenuDialog parent = (CallMenuDialog) adapter.listener;
                        parent.onItemClick(position);
                    }
                }
                break;
            }

            // Handles kind 7 and any other unmatched value, with payload expected to be the menu
            // item's holder.
            default: {
                MenuAdapter adapter = (MenuAdapter) target;
                RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) payload;

                if (adapter.listener != null) {
                    int position = holder.getAdapterPosition();
                    if (position != -1) {
                        CallMenuDialog parent = (CallMenuDialog) adapter.listener;
                        parent.onItemClick(position);
                    }
                }
                break;
            }
        }
    }

    /**
     * Kinds 4 and 5 accept a null payload; kind 0 and the menu kinds call methods on it.
     */
    public ClickDispatcher(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }
}
