/*
 * Supplies one page per entry of list and builds the custom view shown on each bottom tab. Each
 * page is the fragment class named in Main.PAGES at the index given by the entry's numeric type.
 * variant chooses between two tab layouts and icon sources, and between TabColorListener and
 * TabIconListener, which read the colors resolved here through their owner field.
 */
package app.tabs;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.adapter.e_2;

import app.files.ContextColorResolver;

import com.android.cloud.main.Main;
import com.android.cloud.main.model.MobileSet;
import com.android.yq.cloudtf.R;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.RequestManager;
import com.google.android.material.tabs.TabLayout;

import java.util.HashMap;
import java.util.List;

/**
 * Bottom tab adapter; variant 0 loads tab icons with Glide, any other variant uses local resources.
 */
public final class BottomTabAdapter extends e_2 {

    public final int variant;
    public final List list;
    public final AppCompatActivity activity;
    public final HashMap itemCache;
    public final int selectedColor;
    public final int defaultColor;

    public BottomTabAdapter(Main activity, List list, int variant) {
        super(activity);
        this.variant = variant;
        this.activity = activity;
        this.list = list;
        itemCache = new HashMap(list.size());
        // Both colors are final, resolved once here, and read by the listeners through owner.
        selectedColor = ContextColorResolver.getColor(activity, R.color.baselib_bottom_tab_color);
        defaultColor = ContextColorResolver.getColor(activity, R.color.baselib_bottom_tab_color_defalt);
    }

    @Override
    public int a() {
        // Both variants report the list length as the item count.
        final int i = this.variant;
        switch (i) {
            case 0:
                return list.size();
            default:
                return list.size();
        }
    }

    /**
     * The page of a tab: the fragment named for its type in Main.PAGES, made by class name.
     */
    @Override
    public Fragment createFragment(int position) {
        // Example: type "2" picks Main.PAGES[2]. A non-numeric type throws NumberFormatException,
        // and one outside the array throws ArrayIndexOutOfBoundsException.
        String name = Main.PAGES[Integer.parseInt(((MobileSet) list.get(position)).getType())];
        // Created by class name through the activity's fragment factory and class loader, so the
        // named class must be a Fragment that loader can find.
        return activity.getSupportFragmentManager().getFragmentFactory().instantiate(activity.getClassLoader(), name);
    }

    public void setupTabListener(TabLayout tabLayout) {
        final int i = this.variant;
        switch (i) {
            case 0:
                // Variant 0 only recolors on selection; every other variant also swaps icons and
                // checks login differently.
                tabLayout.addOnTabSelectedListener(new TabColorListener(this));
                break;
            default:
                tabLayout.addOnTabSelectedListener(new TabIconListener(this));
                break;
        }
    }

    /**
     * current is the position to draw as selected; only that tab gets the selected color, and the
     * rest keep the layout's colors.
     */
    public View createTabView(int position, int current) {
        View view;
        RelativeLayout relativeLayout;
        ImageView imageView;
        TextView textView;
        // Default so the variable is set on every path; variant 0 overwrites it below.
        int bottomitemImg = R.mipmap.home;
        final int i = this.variant;
        switch (i) {
            case 0:
                view = LayoutInflater.from(activity).inflate(R.layout.main_layout_bottom_item, null);
                imageView = view.findViewById(R.id.Img_Item);
                textView = view.findViewById(R.id.Txt_Item);
                textView.setText(((MobileSet) list.get(position)).getMobileTitle());
                if (position == current) {
                    textView.setTextColor(selectedColor);
                    imageView.setColorFilter(selectedColor);
                }

                // Type "1" gives txl. An empty type or a number outside 0 to 3 gives tab_default,
                // while a non-numeric type throws NumberFormatException.
                if (!((MobileSet) list.get(position)).getType().isEmpty()) {
                    if (Integer.parseInt(((MobileSet) list.get(position)).getType()) == 0) {
                        bottomitemImg = R.mipmap.home;
                    } else if (Integer.parseInt(((MobileSet) list.get(position)).getType()) == 1) {
                        bottomitemImg = R.mipmap.txl;
                    } else if (Integer.parseInt(((MobileSet) list.get(position)).getType()) == 2) {
                        bottomitemImg = R.mipmap.work;
                    } else if (Integer.parseInt(((MobileSet) list.get(position)).getType()) == 3) {
                        bottomitemImg = R.mipmap.my;
                    } else {
                        bottomitemImg = R.mipmap.tab_default;
                    }
                } else {
                    bottomitemImg = R.mipmap.tab_default;
                }

                // Must not be null, since startsWith is called on it below.
                String mobileIcon = ((MobileSet) list.get(position)).getMobileIconurl();
                RequestManager requestManager = com.bumptech.glide.Glide.with(activity);
                // Icons named "layui-..." have no image URL, so the local resource is shown instead.
                Object model = mobileIcon.startsWith("layui-") ? Integer.valueOf(bottomitemImg) : mobileIcon;
                // model is either an Integer resource id or the URL string, loaded as a Drawable.
                RequestBuilder<Drawable> request = requestManager.as(Drawable.class).load(model);
                DiskCacheStrategy strategy = DiskCacheStrategy.ALL;
                // The local icon is the placeholder while the remote icon loads, and ALL keeps
                // both the fetched data and the decoded result on disk.
                request.diskCacheStrategy(strategy).fallback(R.mipmap.tab_default).placeholder(bottomitemImg).diskCacheStrategy(strategy).into(imageView);
                break;
            default:
                // Other variants inflate a layout with an extra iv_wangxun image and read the icon
                // from the list entry instead of loading it.
                view = LayoutInflater.from(activity).inflate(R.layout.main_layout_bottom_item_trxf, null);
                relativeLayout = view.findViewById(R.id.rl);
                imageView = view.findViewById(R.id.Img_Item);
                textView = view.findViewById(R.id.Txt_Item);
                ImageView ivWangxun = view.findViewById(R.id.iv_wangxun);
                textView.setText(((MobileSet) list.get(position)).getMobileTitle());
                if (position == current) {
                    textView.setTextColor(selectedColor);
                    imageView.setColorFilter(selectedColor);
                }
                // In this variant the icon "url" holds a drawable resource id.
                if (Integer.parseInt(((MobileSet) list.get(position)).getMobileIconurl()) != 0) {
                    // A value of 0 leaves the icon defined in the layout; a non-numeric value
                    // throws NumberFormatException.
                    imageView.setImageResource(Integer.parseInt(((MobileSet) list.get(position)).getMobileIconurl()));
                }

                // The third tab shows only the iv_wangxun image. TabIconListener also has no icon
                // branch for index 2 and only swaps this image.
                if (position == 2) {
                    relativeLayout.setVisibility(View.GONE);
                    textView.setVisibility(View.GONE);
                    ivWangxun.setVisibility(View.VISIBLE);
                    ivWangxun.setImageResource(R.mipmap.wangxun);
                }

                break;
        }
        return view;
    }
}
