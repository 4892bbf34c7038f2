/*
 * Supplies a GridView with menu entries, each non-null entry drawn as its name and a rounded icon
 * loaded through Glide. getView inflates the cell layout only when no recycled view is passed in.
 * It keeps that cell's name and icon views in a WorkAppViewHolder set as the view's tag, and takes
 * the holder back from the tag when the view is reused. The adapter keeps the caller's list object
 * itself, so later changes to that list appear once notifyDataSetChanged is called.
 */
package com.android.cloud.worktop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.android.cloud.worktop.model.MenuInfo;
import com.android.yq.cloudtf.R;

import java.util.List;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public final class WorkAppGridAdapter extends BaseAdapter {
    public final List<MenuInfo.CbMenuInfoListBean> menuList;
    public final LayoutInflater inflater;

    public WorkAppGridAdapter(Context context, List<MenuInfo.CbMenuInfoListBean> menuList) {
        this.menuList = menuList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return menuList.size();
    }

    @Override
    public Object getItem(int position) {
        return menuList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        com.android.cloud.worktop.adapter.WorkAppViewHolder holder;
        if (convertView == null) {
            // With a null parent, the layout root's own layout attributes are not applied during
            // inflation.
            convertView = inflater.inflate(R.layout.work_trxf_app_item, null);
            holder = new com.android.cloud.worktop.adapter.WorkAppViewHolder();
            holder.nameView = convertView.findViewById(R.id.tv_app_name);
            holder.iconView = convertView.findViewById(R.id.iv_app_icon);
            convertView.setTag(holder);
        } else {
            holder =  (com.android.cloud.worktop.adapter.WorkAppViewHolder) convertView.getTag();
        }
        MenuInfo.CbMenuInfoListBean menuInfo = menuList.get(position);
        // A null entry skips binding, so a recycled cell keeps whatever name and icon it showed
        // last.
        if(menuInfo != null) {
            holder.nameView.setText(menuInfo.getMenuName());
            // Glide caches both the source and the transformed image on disk and shows jgg64 while
            // loading and on failure. It then center-crops the image and rounds its corners with a
            // 20-pixel radius, in that order.
            com.bumptech.glide.Glide.with(convertView)
                    .load(com.bumptech.glide.e_2.G(menuInfo.getMenuIconurl()))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.mipmap.jgg64)
                    .error(R.mipmap.jgg64)
                    .transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(20)))
                    .into(holder.iconView);
        }
        return convertView;
    }

}
