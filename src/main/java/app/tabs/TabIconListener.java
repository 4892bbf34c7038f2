/*
 * Handles tab events for variants other than 0 by swapping each tab's icon between a normal image
 * and a _yes image and recoloring its text and icon. Selecting tab.d 2, or any tab while a token
 * is present, shows the selected state. Otherwise the login activity opens and the tab is left as
 * it was. Unselecting restores the default color, resets iv_wangxun, and restores the normal icon
 * for tab.d 0, 1, 3 and 4.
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

public final class TabIconListener implements TabSelectionListener {
    public TabIconListener(BottomTabAdapter adapter) {
        this.owner = adapter;

    }

    @Override
    public void onTabUnselected(b tab) {
        View customview = tab.g;
        ImageView ivwangxun = customview.findViewById(R.id.iv_wangxun);
        ImageView imageView = customview.findViewById(R.id.Img_Item);
        TextView textView = customview.findViewById(R.id.Txt_Item);
        textView.setTextColor(owner.defaultColor);
        imageView.setColorFilter(owner.defaultColor);
        // Reset for every tab, not only the one at index 2 where the adapter makes it visible.
        ivwangxun.setImageResource(R.mipmap.wangxun);
        // No branch matches 2, so that tab keeps whatever Img_Item image it already had.
        if (tab.d == 0) {
            imageView.setImageResource(R.mipmap.jiaoliu);
        } else if (tab.d == 1) {
            imageView.setImageResource(R.mipmap.xuexi);
        } else if (tab.d == 3) {
            imageView.setImageResource(R.mipmap.gongzuo);
        } else if (tab.d == 4) {
            imageView.setImageResource(R.mipmap.wode);
        }
    }

    @Override
    public void onTabSelected(b tab) {
        // The middle tab is open to everyone; the others require a logged-in user.
        if (tab.d == 2 || (!TextUtils.isEmpty(com.bumptech.glide.c_2.y().token))) {
            View customview = tab.g;
            ImageView imageView = customview.findViewById(R.id.Img_Item);
            TextView textView = customview.findViewById(R.id.Txt_Item);
            ImageView ivwangxun = customview.findViewById(R.id.iv_wangxun);
            textView.setTextColor(owner.selectedColor);
            imageView.setColorFilter(owner.selectedColor);
            ivwangxun.setImageResource(R.mipmap.wangxun_yes);
            if (tab.d == 0) {
                imageView.setImageResource(R.mipmap.jiaoliu_yes);
            } else if (tab.d == 1) {
                imageView.setImageResource(R.mipmap.xuexi_yes);
            } else if (tab.d == 3) {
                imageView.setImageResource(R.mipmap.gongzuo_yes);
            } else if (tab.d == 4) {
                imageView.setImageResource(R.mipmap.wode_yes);
            }
        } else {
            // The tab is not recolored on this path, so it keeps its unselected look while login
            // opens.
            ActivityRouter router = ActivityRouter.with(owner.activity);
            router.target = "com.android.cloud.login.LoginActivity";
            router.navigate();
        }

    }

    @Override
    public void onTabReselected() {

    }

    /**
     * Declared last but assigned in the constructor; both callbacks read its colors and activity.
     */
    public final BottomTabAdapter owner;
}
