/*
 * Runs one settings action per row, chosen by the index fixed when the listener is made; each
 * action reaches the screen through the stored SettingFragment. Navigation goes through
 * ActivityRouter with a target class name and optional extras. Cache clearing walks the cache
 * directory, and log-out runs only from the dialog's confirm button.
 */
package com.android.cloud.setting;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.c_2;
import com.valvirex.sdk.otf.CallbackHandler;

import java.io.File;

import router.ActivityRouter;
import update.UpdateChecker;
import util.ToastUtil;

/**
 * Clicks on the settings rows; index: 1 the collections, 2 about, 3 check for an update, 4 clear
 * the cache, 5 log out (after a confirmation), 6 and 7 the user's own page, 8 and 9 back. 0 (switch
 * tenant) and 1 belong to rows the screen hides.
 */
public final class MenuEntry implements View.OnClickListener {
    public final SettingFragment fragment;
    public final int index;

    public MenuEntry(SettingFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        switch (index) {
            case 1: {
                ActivityRouter router = ActivityRouter.from(fragment.getActivity());
                router.target = "com.android.cloud.setting.CollectionActivity";
                router.navigate();
                break;
            }
            case 2: {
                Bundle bundle = new Bundle();
                bundle.putString("url", "About_Html.html");
                ActivityRouter router = ActivityRouter.from(fragment.getActivity());
                router.target = "com.android.cloud.webviewkt.WebView";
                router.extras = bundle;
                router.navigate();
                break;
            }
            case 3:
                UpdateChecker.getInstance(fragment.getActivity()).checkUpdate(1);
                break;
            case 4:
                // Only the directory's contents are removed; the cache directory itself stays, and
                // the size label is then set from c_2.M.
                delete(fragment.getContext().getCacheDir());
                fragment.binding.tvDataCacheSize.setText(c_2.M(fragment.getContext()));
                ToastUtil.show("清除缓存成功");
                break;
            case 5:
                // The cancel button has no listener and only closes the dialog; only confirm runs
                // CallbackHandler index 5.
                new AlertDialog.Builder(fragment.getContext()).setMessage("确定要退出登录吗？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", (dialog, which) -> new CallbackHandler(5, fragment).onConfirm())
                        .show();
                break;
            case 6:
            case 7:
                fragment.openUserInfo();
                break;
            case 8:
            case 9:
                fragment.getActivity().finish();
                break;
            // Index 0 and any unknown index do nothing.
            default:
                break;
        }
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            // Children are emptied first because File.delete does not remove a directory that
            // still has entries; failed deletes are ignored.
            for (File child : children) {
                delete(child);
                child.delete();
            }
        }
    }
}
