/*
 * Recolors a tab's text and icon between the owner's selected and default colors, using the custom
 * view held in tab.g. When tab.d is not 0 and the token is null or empty, it also opens the login
 * activity by class name.
 */
package app.tabs;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.yq.cloudtf.R;
import com.google.android.material.tabs.b;

import router.ActivityRouter;

import tabevents.TabSelectionListener;

public final class TabColorListener implements TabSelectionListener {
    public final BottomTabAdapter owner;

    public TabColorListener(BottomTabAdapter adapter) {
        this.owner = adapter;

    }

    @Override
    public void onTabUnselected(b tab) {
        View customView = tab.g;
        ImageView imageView = customView.findViewById(R.id.Img_Item);
        TextView textView = customView.findViewById(R.id.Txt_Item);
        textView.setTextColor(owner.defaultColor);
        imageView.setColorFilter(owner.defaultColor);
    }

    @Override
    public void onTabReselected() {

    }

    @Override
    public void onTabSelected(b tab) {
        // Recoloring runs before the login check, so the tab looks selected even when the login
        // screen opens.
        View customView = tab.g;
        ImageView imageView = customView.findViewById(R.id.Img_Item);
        TextView textView = customView.findViewById(R.id.Txt_Item);
        textView.setTextColor(owner.selectedColor);
        imageView.setColorFilter(owner.selectedColor);
        // Every tab except the first one requires a logged-in user.
        if (tab.d != 0 && TextUtils.isEmpty(com.bumptech.glide.c_2.y().token)) {
            ActivityRouter router = ActivityRouter.with(owner.activity);
            router.target = "com.android.cloud.login.LoginActivity";
            router.navigate();
        }
    }

}
