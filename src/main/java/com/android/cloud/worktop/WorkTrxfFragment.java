/*
 * Builds the work screen. onCreate registers the launcher that opens WorkEditActivity, and
 * onCreateView checks the layout, wires the title bar and the two buttons that launch it, shows
 * the common menus and requests the categorized menu list. loadCommonMenus parses a JSON list of
 * menu entries and shows one of two cards: content, holding a grid whose clicks go to
 * MenuItemClickListener, when the list has entries, and location otherwise. The menu response goes
 * to OverlayPanel together with the loading dialog.
 */
package com.android.cloud.worktop;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;

import app.binding.DanmakuCommandHolder;
import app.network.NetworkClient;

import com.android.cloud.baselibrary.base.topview.TopView;
import com.android.cloud.worktop.adapter.WorkAppGridAdapter;
import com.android.cloud.worktop.model.MenuInfo;
import com.android.cloud.worktop.view.MyGridView;
import com.android.cloud.worktop.view.MyViewPager;
import com.android.yq.cloudtf.R;
import com.bumptech.glide.d_2;
import com.bumptech.glide.e_2;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import base.BaseFragment;
import contract.ResultContract;
import dialog.LoadingDialog;
import net.lucode.hackware.magicindicator.MagicIndicator;
import titlebar.TitleBarBinding;

/**
 * @Description: 工作台
 */
public class WorkTrxfFragment extends BaseFragment {

    /**
     * Class.toString adds a prefix, so TAG reads "class
     * com.android.cloud.worktop.WorkTrxfFragment" rather than the bare class name.
     */
    public static final String TAG = WorkTrxfFragment.class.toString();

    public TopView topView;
    /**
     * Assigned in onCreate; WorkEditClickListener launches WorkEditActivity through it.
     */
    public ActivityResultLauncher launcher;
    /**
     * Assigned in onCreateView; its fields are cast back to their view types where used, for
     * example scroll to MyGridView and backgroundRGB to Button.
     */
    public DanmakuCommandHolder binding;


    public final void loadCommonMenus() {

        // 获取/显示常用菜单列表
        String menuString = (String) e_2.j("", "MY_COMMON_APP_MENU");
        Gson gson = new Gson();
        // Gson returns null for a null or empty string, so such input goes down the same path as
        // an empty list.
        List<MenuInfo.CbMenuInfoListBean> commonMenus = gson.fromJson(menuString, new TypeToken<List<MenuInfo.CbMenuInfoListBean>>() {}.getType());

        // With entries, the content card is shown and its grid gets an adapter and a mode 0
        // listener over the same list, so a click position indexes exactly the entries shown;
        // otherwise only the card visibility flips, and the grid keeps any earlier adapter.
        if (commonMenus != null && commonMenus.size() > 0) {
            ((CardView) binding.location).setVisibility(View.GONE);
            ((CardView) binding.content).setVisibility(View.VISIBLE);
            ((MyGridView) binding.scroll).setAdapter(new WorkAppGridAdapter(getContext(), commonMenus));
            ((MyGridView) binding.scroll).setOnItemClickListener(new MenuItemClickListener(this, commonMenus, 0));

        } else {
            ((CardView) binding.location).setVisibility(View.VISIBLE);
            ((CardView) binding.content).setVisibility(View.GONE);
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate puts the launcher in place before the view and its buttons
        // exist; the launch result is passed to CallbackHandler built with 6 and this fragment.
        launcher = registerForActivityResult(
                new ResultContract(1),
                new com.valvirex.sdk.otf.CallbackHandler(6,
                        this));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_work_trxf, container, false);
        // Look up every required child view; a missing one is reported by its resource name
        int id = R.id.btn_add;
        // As in WorkTopFragment, id is set before each lookup, so a missing view_pager, for
        // example, produces a message naming view_pager.
        Button addButton = (Button) d_2.M(view, R.id.btn_add);
        if (addButton != null) {
            id = R.id.cd_common_menu;
            CardView commonMenuCard = (CardView) d_2.M(view, R.id.cd_common_menu);
            if (commonMenuCard != null) {
                id = R.id.cd_common_menu_add;
                CardView addMenuCard = (CardView) d_2.M(view, R.id.cd_common_menu_add);
                if (addMenuCard != null) {
                    id = R.id.gv_my_app;
                    MyGridView myAppGrid = (MyGridView) d_2.M(view, R.id.gv_my_app);
                    if (myAppGrid != null) {
                        id = R.id.iv_all_app;
                        ImageView allAppImage = (ImageView) d_2.M(view, R.id.iv_all_app);
                        if (allAppImage != null) {
                            id = R.id.magic_indicator;
                            MagicIndicator indicator = (MagicIndicator) d_2.M(view, R.id.magic_indicator);
                            if (indicator != null) {
                                id = R.id.titlebar;
                                View titleBar = d_2.M(view, R.id.titlebar);
                                if (titleBar != null) {
                                    // Here the title bar binding is kept and passed into the
                                    // holder below.
                                    TitleBarBinding titleBarBinding = TitleBarBinding.bind(titleBar);
                                    id = R.id.view_pager;
                                    MyViewPager pager = (MyViewPager) d_2.M(view, R.id.view_pager);
                                    if (pager != null) {
                                        LinearLayoutCompat root = (LinearLayoutCompat) view;
                                        // The holder takes the nine views in this order; later
                                        // code reads them back through its own field names.
                                        binding = new DanmakuCommandHolder(root, addButton, commonMenuCard, addMenuCard,
                                                myAppGrid, allAppImage, indicator, titleBarBinding, pager);
                                        // The speech icon is shown and back hidden; the add button
                                        // and the all-app image then both get
                                        // WorkEditClickListener, whose modes 0 and 1 lead to the
                                        // same launch.
                                        topView = new TopView(root);
                                        topView.getImgSpeech().setVisibility(View.VISIBLE);
                                        topView.getTxtLeftTitle().setText("工作");
                                        topView.getIVBack().setVisibility(View.GONE);

                                        // 添加应用
                                        ((Button) binding.backgroundRGB).setOnClickListener(new WorkEditClickListener(this, 0));

                                        // 更多应用
                                        ((ImageView) binding.fontSize).setOnClickListener(new WorkEditClickListener(this, 1));
                                        // Runs before the request, so the common-menu cards are
                                        // set without waiting for the response.
                                        loadCommonMenus();

                                        /* 加载 工作台-菜单 数据 */
                                        final LoadingDialog loading = new LoadingDialog(getActivity());
                                        loading.show();

                                        baseBO.maps = e_2.q();
                                        // The response and the dialog both go to OverlayPanel
                                        // built with 1; nothing in this method dismisses the
                                        // dialog.
                                        NetworkClient.getInstance().requestAsync("URL_MENUINLIST", baseBO.maps,
                                                e_2.p(), new OverlayPanel(this, loading, 1));

                                        // The returned view is the holder's action field, cast to
                                        // the root's type.
                                        return (LinearLayoutCompat) binding.action;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null; binding setup, loadCommonMenus and the request are
        // then skipped.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }
}
