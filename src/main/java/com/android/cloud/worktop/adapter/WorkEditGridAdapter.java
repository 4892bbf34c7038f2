/*
 * Supplies one group's GridView on the edit screen and marks which entries are in the common-use
 * list. In selectMode, each getView call parses the string returned by e_2.j for the name
 * MY_COMMON_APP_MENU as a Gson list of entries. It draws the selected background when any parsed
 * entry has the same menu name as the cell. WorkEditItemClickListener builds a new list, passes
 * its JSON to e_2.P under the same name, and calls notifyDataSetChanged on this adapter. Cells are
 * recycled through a MenuItemViewHolder kept in each view's tag.
 */
package com.android.cloud.worktop.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.android.cloud.worktop.WorkEditActivity;
import com.android.cloud.worktop.model.MenuInfo;
import com.android.yq.cloudtf.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public final class WorkEditGridAdapter extends BaseAdapter {
    public final List<MenuInfo.CbMenuInfoListBean> menuList;
    public final LayoutInflater inflater;
    public boolean selectMode = false;//点击模式

    public WorkEditGridAdapter(WorkEditActivity activity, List<MenuInfo.CbMenuInfoListBean> menuList, boolean selectMode) {
        this.menuList = menuList;
        inflater = LayoutInflater.from(activity);
        this.selectMode = selectMode;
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
        MenuItemViewHolder holder;
        MenuInfo.CbMenuInfoListBean menuInfo = menuList.get(position);
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.work_edit_trxf_app_item, null);
            holder = new MenuItemViewHolder();
            holder.nameView = convertView.findViewById(R.id.tv_app_name);
            holder.iconView = convertView.findViewById(R.id.iv_app_icon);
            convertView.setTag(holder);
        } else {
            holder =  (MenuItemViewHolder) convertView.getTag();
        }
        // Every cell in this mode starts with the normal background, and only a name match below
        // replaces it with the selected one.
        if(selectMode){ //选择模式
            convertView.setBackgroundResource(R.mipmap.subapp_grid_item_normal);
            // The string is fetched and parsed anew on every getView call, so no parsed copy is
            // kept between cells or redraws.
            String json = (String) com.bumptech.glide.e_2.j("", "MY_COMMON_APP_MENU");
            List<MenuInfo.CbMenuInfoListBean> commonUseMenu = new Gson().fromJson(json, new TypeToken<List<MenuInfo.CbMenuInfoListBean>>() {
            }.getType());
            // A null or empty parse result leaves the normal background. Matching is by menu name
            // only: with parsed entries named Mail and Notes, a cell named Notes gets the selected
            // background, and the loop stops at the first match.
            if(commonUseMenu != null && commonUseMenu.size() > 0){
                for(MenuInfo.CbMenuInfoListBean bean: commonUseMenu){
                    if(menuInfo != null && bean.getMenuName().equals(menuInfo.getMenuName())){
                        convertView.setBackgroundResource(R.mipmap.subapp_grid_item_selected);
                        break;
                    }
                }
            }
        }else{
            // Outside selectMode the background is reset to white, so a recycled cell drops any
            // selection marker it carried.
            convertView.setBackgroundColor(Color.WHITE);
        }
        // A null entry gets no name or icon binding, though in selectMode it still gets the normal
        // background set above.
        if(menuInfo != null) {
            holder.nameView.setText(menuInfo.getMenuName());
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
