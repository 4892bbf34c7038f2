/*
 * Toggles a tapped menu entry into or out of the common-use list while the owning
 * WorkEditRecyclerAdapter is in edit mode. The tapped entry is taken from the MenuInfo group whose
 * grid was clicked, which is the same list that grid's adapter displays. The list is parsed from
 * the string e_2.j returns for MY_COMMON_APP_MENU, updated, and serialized with Gson. The JSON is
 * passed to e_2.P under the same name, and then the activity's refreshCommonMenu is called.
 */
package com.android.cloud.worktop.adapter;

import android.view.View;
import android.widget.AdapterView;

import com.android.cloud.worktop.model.MenuInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class WorkEditItemClickListener implements AdapterView.OnItemClickListener {
    public final MenuInfo menuInfo;
    public final WorkEditRecyclerAdapter owner;
    public final WorkEditGridAdapter gridAdapter;
    public WorkEditItemClickListener(WorkEditRecyclerAdapter owner, MenuInfo menuInfo, WorkEditGridAdapter gridAdapter){
        this.owner = owner;
        this.menuInfo = menuInfo;
        this.gridAdapter = gridAdapter;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // editMode is read from the owner on each tap rather than captured when the listener was
        // made. Taps on null entries are ignored.
        if(owner.editMode && menuInfo.getCbMenuInfoList().get(position) != null){ //编辑模式
            String json = (String) com.bumptech.glide.e_2.j("", "MY_COMMON_APP_MENU");
            List<MenuInfo.CbMenuInfoListBean> commonUseMenu = new Gson().fromJson(json, new TypeToken<List<MenuInfo.CbMenuInfoListBean>>() {}.getType());
            // A null parse result starts an empty list, so the first tap adds the entry.
            if(commonUseMenu == null) commonUseMenu = new ArrayList<>();
            boolean isExist = false;
            Iterator<MenuInfo.CbMenuInfoListBean> iterator = commonUseMenu.iterator();
            // Entries match by menu name, and only the first match is removed before the loop
            // stops. Example: with entries A and B stored, tapping B leaves A; tapping C then
            // gives A and C.
            while(iterator.hasNext()){
                MenuInfo.CbMenuInfoListBean bean = iterator.next();
                if(bean.getMenuName().equals(menuInfo.getCbMenuInfoList().get(position).getMenuName())){
                    isExist = true;
                    iterator.remove();
                    gridAdapter.notifyDataSetChanged();
                    break;
                }
            }
            if(!isExist) {
                commonUseMenu.add(menuInfo.getCbMenuInfoList().get(position));
                gridAdapter.notifyDataSetChanged();
            }
            // The whole updated list is serialized, not just the change, so the saved JSON
            // replaces the previous contents under that name.
            String saveJson = new Gson().toJson(commonUseMenu);
            com.bumptech.glide.e_2.P(saveJson, "MY_COMMON_APP_MENU");
            owner.activity.refreshCommonMenu();
        }
    }
}
