/*
 * Opens the menu entry at the clicked grid position. In mode 0, data is the list of entries the
 * grid shows, which is what WorkTrxfFragment passes for its common menus. In any other mode, data
 * is a MenuInfo and its entry list is indexed instead. Either way the entry's name and URL go to a
 * new z_2 with two empty strings.
 */
package com.android.cloud.worktop;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.z_2;
import androidx.fragment.app.Fragment;

import com.android.cloud.worktop.model.MenuInfo;

import java.util.List;

public final class MenuItemClickListener implements AdapterView.OnItemClickListener {

    public final int mode;
    public final WorkTrxfFragment owner;
    /**
     * Its element type depends on mode; a mismatch fails at the cast when an item is clicked.
     */
    public final Object data;

    public MenuItemClickListener(WorkTrxfFragment fragment, Object data, int mode) {
        this.mode = mode;
        this.owner = fragment;
        this.data = data;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        switch (this.mode) {
            case 0: {
                List list = (List) this.data;
                MenuInfo.CbMenuInfoListBean cbMenuInfoListBean = (MenuInfo.CbMenuInfoListBean) list.get(position);
                new z_2(new Fragment(), cbMenuInfoListBean.getMenuName(), cbMenuInfoListBean.getMenuUrl(), "", "").a();
                break;
            }
            default: {
                Object object = this.data;
                MenuInfo.CbMenuInfoListBean cbMenuInfoListBean = ((MenuInfo) object).getCbMenuInfoList().get(position);
                new z_2(new Fragment(), cbMenuInfoListBean.getMenuName(), cbMenuInfoListBean.getMenuUrl(), "", "").a();
            }
        }
    }
}
