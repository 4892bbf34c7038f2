/*
 * When Enter is released in the search box, searches users at the current department level, or
 * reloads that level if the text is blank, then hides the soft keyboard. Returning false leaves
 * the key event unconsumed, so other handlers still receive it.
 */
package com.android.cloud.addressbook;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.widget.b0_2;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * keyCode事件监听
 */
public final class SearchKeyListener implements View.OnKeyListener {
    public final AddressInfoActivity activity;

    public SearchKeyListener(AddressInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        // Checking ACTION_UP runs the search once per key press instead of on both the down and up
        // events.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            // 当用户在输入键盘上按下'Enter’键时执行
            if (((EditText) ((b0_2) activity.binding.h).b_3).getText().toString().trim().length() > 0) {
                // 查询
                activity.pageNum = 1;// 页数置1
                // A new list together with pageNum 1 makes AddressInfoCallback attach a fresh
                // adapter instead of appending to the old results.
                activity.userList = new ArrayList<>();// 初始化userlist值为空。
                HashMap<Integer, String> map = activity.levelIds;
                // The current level is the entry keyed size() - 1; for example, three entries give
                // key 2, while an empty map gives key -1, a null value and the string "null".
                activity.searchUsers(String.valueOf(map.get(map.size() - 1)), ((EditText) ((b0_2) activity.binding.h).b_3).getText().toString().trim());
            } else {
                // 空白的刷新的当前级别
                HashMap<Integer, String> map = activity.levelIds;
                activity.loadPart(String.valueOf(map.get(map.size() - 1)));
            }
            // 隐藏输入键盘
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        return false;
    }
}
