/*
 * Supplies a GridView of worktop menu entries, optionally capped in size with an extra last cell,
 * and optionally showing per-cell badges. getCount derives the number of cells from mode. getView
 * inflates a cell only when no recycled view is given, checks that every required child lookup is
 * non-null, and wraps the results in a DanmakuCommandHolder kept in the view's tag. It then fills
 * the cell either as the extra entry or as a menu entry, and finally sets badge visibility. Menu
 * data is also written into view tags (menu URL, id, icon URL, menu type), so it can be read back
 * from the cell.
 */
package com.android.cloud.worktop.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.cloud.worktop.model.MenuInfo;
import com.android.yq.cloudtf.R;

import java.util.List;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import app.binding.DanmakuCommandHolder;

import base.AppHolder;

public final class WorktopGridAdapter extends BaseAdapter {
    public final List<MenuInfo.CbMenuInfoListBean> menuList;//数据实体列表
    public final LayoutInflater inflater;
    /**
     * 0 shows every entry; a positive value caps how many entries are shown and adds one extra
     * cell, as computed in getCount.
     */
    public int mode = 0;
    /**
     * getView gives the extra cell an icon, and a badge, only for the values 1 and 2.
     */
    public int type = 0; //1我的应用，2全部应用
    /**
     * 0 allows the extra last cell; 1, together with type, chooses which badge shows when
     * showBadge is set.
     */
    public int selectedState = 0;
    public Boolean showBadge = false;

    /**
     * Uses the application context from AppHolder rather than one from the caller. It leaves
     * selectedState at 0 and showBadge false, so cells built this way show no badge unless those
     * public fields are changed later.
     */
    public WorktopGridAdapter(int mode, int type, List<MenuInfo.CbMenuInfoListBean> menuList) {
        this.menuList = menuList;
        this.mode = mode;
        this.type = type;
        this.inflater = LayoutInflater.from(AppHolder.context);
    }

    /**
     * Sets mode to 0, so unless the field is changed later, this form shows every entry and has no
     * extra cell.
     */
    public WorktopGridAdapter(List<MenuInfo.CbMenuInfoListBean> menuList, int type, int selectedState, Boolean showBadge) {
        this.menuList = menuList;
        this.mode = 0;
        this.type = type;
        this.selectedState = selectedState;
        this.showBadge = showBadge;
        this.inflater = LayoutInflater.from(AppHolder.context);
    }

    @Override
    public int getCount() {
        if (mode == 0) {
            return menuList.size();
        } else {
            // Example with mode 4: three entries give 4 cells (all three plus the extra cell),
            // while ten entries give 5 cells (the first four plus the extra cell).
            return menuList.size() <= mode ? menuList.size()+1 : mode+1;
        }
    }

    @Override
    public MenuInfo.CbMenuInfoListBean getItem(int position) {
        return menuList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Holder of the row being bound. Each row view keeps its own holder in its tag, and a recycled
     * convertView restores it from there.
     */
    public DanmakuCommandHolder holder;
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Every path through this labeled block either leaves holder bound to the current cell's
        // DanmakuCommandHolder or throws.
        bound:
        {
            // Views are looked up only for a newly inflated item. A recycled convertView skips
            // the lookups and takes its holder from the view's tag.
            if (convertView == null) {
                View itemView = inflater.inflate(R.layout.worktop_gridview_item, null, false);
                // 依次查找必需的子视图，缺少时抛出异常
                int missingId = R.id.Img_Worktop_Add;
                ImageView addView = (ImageView) com.bumptech.glide.d_2.M(itemView, R.id.Img_Worktop_Add);
                if (addView != null) {
                    missingId = R.id.Img_Worktop_Del;
                    ImageView delView = (ImageView) com.bumptech.glide.d_2.M(itemView, R.id.Img_Worktop_Del);
                    if (delView != null) {
                        missingId = R.id.Rll_Img;
                        RelativeLayout imageLayout = (RelativeLayout) com.bumptech.glide.d_2.M(itemView, R.id.Rll_Img);
                        if (imageLayout != null) {
                            missingId = R.id.View_Image;
                            View imageBackground = com.bumptech.glide.d_2.M(itemView, R.id.View_Image);
                            if (imageBackground != null) {
                                missingId = R.id.View_Value;
                                View valueBackground = com.bumptech.glide.d_2.M(itemView, R.id.View_Value);
                                if (valueBackground != null) {
                                    missingId = R.id.img;
                                    ImageView iconView = (ImageView) com.bumptech.glide.d_2.M(itemView, R.id.img);
                                    if (iconView != null) {
                                        missingId = R.id.ll_add_common_use;
                                        LinearLayout addCommonUseLayout = (LinearLayout) com.bumptech.glide.d_2.M(itemView,
                                                R.id.ll_add_common_use);
                                        if (addCommonUseLayout != null) {
                                            missingId = R.id.text;
                                            TextView nameView = (TextView) com.bumptech.glide.d_2.M(itemView, R.id.text);
                                            if (nameView != null) {
                                                // The inflated root must be a RelativeLayout, or
                                                // this cast throws ClassCastException.
                                                RelativeLayout rootView = (RelativeLayout) itemView;
                                                convertView = rootView;
                                                holder = new DanmakuCommandHolder(rootView, addView, delView, imageLayout,
                                                        imageBackground, valueBackground, iconView, addCommonUseLayout, nameView);
                                                rootView.setTag(holder);
                                                // Leaving the labeled block here skips the exception
                                                // below, and execution reaches this point only when
                                                // all eight lookups returned non-null.
                                                break bound;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // getResourceName turns the numeric ID into its resource name, so the message
                // identifies the child whose lookup was null.
                throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId)));
            } else {
                // The tag is cast back to DanmakuCommandHolder, so convertView must be a cell this
                // method created.
                holder = (DanmakuCommandHolder) convertView.getTag();
            }
        }

        // The extra cell is the last position only when mode caps the grid and selectedState is 0.
        // With type 1 it gets the add icon and the $$mymenutype tag on the name view. With type 2
        // it gets the more icon, the $$allmenutype tag and its label. Other type values leave the
        // cell as inflated or last bound.
        if (mode != 0 && selectedState == 0 && position == getCount() - 1) {
            //最后一格显示添加或更多入口
            if(type == 1){
                ((ImageView) holder.fontRGB).setImageResource(R.mipmap.worktop_add);
                ((TextView) holder.scrollSpeed).setTag("$$mymenutype");
            }else if(type == 2){
                ((ImageView) holder.fontRGB).setImageResource(R.mipmap.worktop_more);
                ((TextView) holder.scrollSpeed).setTag("$$allmenutype");
                ((TextView) holder.scrollSpeed).setText("更多");
            }
        } else {
            // For a menu cell, the icon goes through the same Glide chain as the other adapters.
            // The name view's tag then holds the menu URL, which the extra cell replaces with a $$
            // marker. The menu id and icon URL go under keyed tags on holder.backgroundRGB.
            com.bumptech.glide.Glide.with(convertView)
                    .load(com.bumptech.glide.e_2.G(getItem(position).getMenuIconurl()))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.mipmap.jgg64)
                    .error(R.mipmap.jgg64)
                    .transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(20)))
                    .into((ImageView) holder.fontRGB);

            ((TextView) holder.scrollSpeed).setTag(getItem(position).getMenuUrl());
            ((TextView) holder.scrollSpeed).setText(getItem(position).getMenuName());
            ((View) holder.backgroundRGB).setTag(R.id.worktop_menuid, getItem(position).getMenuId());
            ((View) holder.backgroundRGB).setTag(R.id.worktop_menuiconurl, getItem(position).getMenuIconurl());
        }

        // Both badges are hidden and the menu-type tag is reset to 0 before either is shown,
        // because a recycled cell may still show a badge from its previous binding. When showBadge
        // is false, this whole step is skipped.
        if (showBadge) {
            ((ImageView) holder.scroll).setVisibility(View.GONE);
            ((ImageView) holder.location).setVisibility(View.GONE);

            ((View) holder.backgroundRGB).setTag(R.id.worktop_menutype, "0");
            // Only selectedState 1 shows a badge: type 1 shows holder.scroll and tags 1, and type
            // 2 shows holder.location and tags 2.
            if (selectedState == 1 && type == 1) {
                ((ImageView) holder.scroll).setVisibility(View.VISIBLE);
                ((View) holder.backgroundRGB).setTag(R.id.worktop_menutype, "1");
            } else if (selectedState == 1 && type == 2) {
                ((ImageView) holder.location).setVisibility(View.VISIBLE);
                ((View) holder.backgroundRGB).setTag(R.id.worktop_menutype, "2");
            }
        }

        return convertView;
    }
}
