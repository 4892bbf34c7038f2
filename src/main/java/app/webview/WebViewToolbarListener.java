/*
 * Handles toolbar and menu taps for a WebViewFragment, with one instance per action index chosen
 * at construction and the fragment supplying all state. Depending on the index it opens a settings
 * activity with the fragment's page type, opens a fixed page in the WebView activity, toggles the
 * current page in the user's stored collection list, reloads, delegates to the fragment, goes back
 * or closes the activity, or builds the bottom share dialog. The collection toggle keeps
 * BaseBO.collects, a JSON list of CollectionBean, in step with the collection icon, whose tag "1"
 * or "0" marks the page as collected or not.
 */
package app.webview;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.appcompat.widget.e3_2;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.cloud.baselibrary.base.topview.TopView;
import com.android.cloud.basemodel.base.BaseBO;
import com.android.cloud.basemodel.collection.CollectionBean;
import com.android.cloud.basemodel.webview.NinePalaces;
import com.android.cloud.webviewkt.WebView;
import com.android.cloud.webviewkt.expand.WebViewFragmentVM$webviewPageCollection$collects$1;
import com.android.cloud.webviewkt.model.WxShare;
import com.android.yq.cloudtf.R;
import com.bumptech.glide.e_2;
import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

import router.ActivityRouter;
import util.ToastUtil;
import app.webbridge.ShareClickListener;
import app.webbridge.WebMenuClickListener;
import app.webbridge.WxShareHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class WebViewToolbarListener implements View.OnClickListener {
    public final int action;
    public final WebViewFragment fragment;

    @Override
    public final void onClick(View view) {
        int action = this.action;
        WebViewFragment fragment = this.fragment;
        switch (action) {
            case 0:
                int i = WebViewFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Bundle bundle = new Bundle();
                bundle.putInt("TYPE", fragment.pageType);
                // The target activity is given as a class-name string and receives pageType under
                // the TYPE extra.
                ActivityRouter router = ActivityRouter.of(fragment.fragment.getActivity());
                router.className = "com.android.cloud.setting.SettingActivity";
                router.extras = bundle;
                router.navigate();
                return;
            case 1:
                int i2 = WebViewFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intent intent = new Intent();
                NinePalaces ninePalaces = new NinePalaces();
                ninePalaces.setUrl("https://app.example/mobile/webcontent/template/mine/integral/sign.html");
                if (TextUtils.isEmpty(ninePalaces.getUrl())) {
                    ToastUtil.show("跳转URL地址为空！");
                    return;
                }
                // The NinePalaces is sent as JSON text under the "data" extra, with an empty
                // title.
                ninePalaces.setText("");
                Bundle bundle2 = new Bundle();
                bundle2.putString("data", fragment.jsonUtils.toJson(ninePalaces));
                intent.putExtras(bundle2);
                // requireActivity throws if the fragment is detached when the tap arrives.
                intent.setClass(fragment.requireActivity(), WebView.class);
                fragment.requireActivity().startActivity(intent);
                return;
            case 2:
                int i3 = WebViewFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                WxShareHelper helper = fragment.viewModel;
                if (helper == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("webViewFragmentVM");
                    throw null;
                }
                NinePalaces ninePalaces2 = fragment.ninePalaces;
                if (ninePalaces2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ninePalaces");
                    throw null;
                }
                BaseBO baseBO = helper.model;
                String str = baseBO.collects;
                Gson gson = helper.gson;
                TopView topView = helper.topView;
                // A null, empty or "{}" collects string starts a new one-element list, whatever
                // the icon tag says; "[]" instead goes down the parsing path below.
                if (str == null || Intrinsics.areEqual("", str) || Intrinsics.areEqual("{}", baseBO.collects)) {
                    ArrayList arrayList = new ArrayList();
                    CollectionBean collectionBean = new CollectionBean();
                    collectionBean.setUrl(ninePalaces2.getUrl());
                    collectionBean.setTitle(ninePalaces2.getText());
                    collectionBean.setDate(e_2.o("yyyy-MM-dd"));
                    arrayList.add(collectionBean);
                    baseBO.collects = gson.toJson(arrayList);
                    com.bumptech.glide.c_2.e0(baseBO);
                    topView.getImgCollection().setImageResource(R.mipmap.top_store_yes);
                    topView.getImgCollection().setTag("1");
                    return;
                }
                // The list elements are cast to CollectionBean below, so the Type passed here must
                // describe a list of CollectionBean.
                List list = (List) gson.fromJson(baseBO.collects, new WebViewFragmentVM$webviewPageCollection$collects$1().getType());
                // Tag "1" means the page is collected now, so the tap removes it; any other tag
                // adds it. For collects "[]" and tag "0", the result is a one-item list and tag
                // "1".
                if (Intrinsics.areEqual("1", topView.getImgCollection().getTag().toString())) {
                    Iterator it = list.iterator();
                    while (true) {
                        if (it.hasNext()) {
                            CollectionBean collectionBean2 = (CollectionBean) it.next();
                            if (Intrinsics.areEqual(collectionBean2.getUrl(), ninePalaces2.getUrl())) {
                                // Only the first entry with a matching URL is removed, and the
                                // immediate break keeps the iterator from advancing after the list
                                // changed, which an ArrayList iterator rejects with
                                // ConcurrentModificationException.
                                list.remove(collectionBean2);
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                    // The list is written back as JSON, and the icon image and tag are flipped
                    // together, so the next tap reads the new state from the tag.
                    baseBO.collects = gson.toJson(list);
                    com.bumptech.glide.c_2.e0(baseBO);
                    topView.getImgCollection().setImageResource(R.mipmap.top_store_no);
                    topView.getImgCollection().setTag("0");
                    return;
                }
                CollectionBean collectionBean3 = new CollectionBean();
                collectionBean3.setUrl(ninePalaces2.getUrl());
                collectionBean3.setTitle(ninePalaces2.getText());
                collectionBean3.setDate(e_2.o("yyyy-MM-dd"));
                list.add(collectionBean3);
                baseBO.collects = gson.toJson(list);
                com.bumptech.glide.c_2.e0(baseBO);
                topView.getImgCollection().setImageResource(R.mipmap.top_store_yes);
                topView.getImgCollection().setTag("1");
                return;
            case 3:
                int i4 = WebViewFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                e3_2 binding = fragment.binding;
                if (binding != null) {
                    ((android.webkit.WebView) binding.a).loadUrl("javascript:window.location.reload(true)");
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 4:
                int i5 = WebViewFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.handleToolbarAction();
                return;
            case 5:
                int i6 = WebViewFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Back goes through the fragment's history first; only when no history is left is
                // the hosting activity finished.
                if (fragment.canGoBack()) {
                    fragment.goBack();
                    return;
                } else {
                    fragment.requireActivity().finish();
                    return;
                }
            default:
                int i7 = WebViewFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                WxShareHelper helper2 = fragment.viewModel;
                if (helper2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("webViewFragmentVM");
                    throw null;
                }
                ArrayList wxShares = fragment.pendingItems;
                Intrinsics.checkNotNullParameter(wxShares, "wxShares");
                // A new Dialog is built and stored on every tap, so the whole menu is rebuilt each
                // time.
                helper2.shareDialog = new Dialog(helper2.fragmentHost.requireActivity(), R.style.webview_dialog_bottom_full);
                helper2.getShareDialog().setCanceledOnTouchOutside(true);
                helper2.getShareDialog().setCancelable(true);
                Window window = helper2.getShareDialog().getWindow();
                Intrinsics.checkNotNull(window);
                // 80 is Gravity.BOTTOM, and setLayout(-1, -2) below is MATCH_PARENT width with
                // WRAP_CONTENT height, giving a full-width sheet at the bottom.
                window.setGravity(80);
                window.setWindowAnimations(R.style.more_animation);
                View inflate = View.inflate(helper2.fragmentHost.requireActivity(), R.layout.webview_dialog_more, null);
                inflate.findViewById(R.id.tv_cancel).setOnClickListener(new WebMenuClickListener(helper2, 0));
                LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.ll_share_wexin);
                LinearLayout linearLayout2 = (LinearLayout) inflate.findViewById(R.id.ll_friend_circular);
                LinearLayout linearLayout3 = (LinearLayout) inflate.findViewById(R.id.ll_copy_link);
                LinearLayout linearLayout4 = (LinearLayout) inflate.findViewById(R.id.ll_flush_pager);
                ConstraintLayout constraintLayout = (ConstraintLayout) inflate.findViewById(R.id.cl_share);
                View findViewById = inflate.findViewById(R.id.splid_line);
                LinearLayout linearLayout5 = (LinearLayout) inflate.findViewById(R.id.ll_Scan);
                // With no share entries, the share block and the splid_line view are hidden.
                if (wxShares.size() == 0) {
                    constraintLayout.setVisibility(View.GONE);
                    findViewById.setVisibility(View.GONE);
                } else {
                    constraintLayout.setVisibility(View.VISIBLE);
                    findViewById.setVisibility(View.VISIBLE);
                }
                // Both share rows start hidden and are shown only by an entry whose scene is 0 or
                // 1; other scenes are ignored, and if two entries share a scene, the later one's
                // WxShare ends up in the row tag.
                linearLayout.setVisibility(View.GONE);
                linearLayout2.setVisibility(View.GONE);
                int size = wxShares.size();
                for (int i8 = 0; i8 < size; i8++) {
                    int scene = ((WxShare) wxShares.get(i8)).getScene();
                    if (scene == 0) {
                        linearLayout.setVisibility(View.VISIBLE);
                        linearLayout.setTag(wxShares.get(i8));
                    } else if (scene == 1) {
                        linearLayout2.setVisibility(View.VISIBLE);
                        linearLayout2.setTag(wxShares.get(i8));
                    }
                }
                // Each row passed to ShareClickListener carries its WxShare in its tag; a hidden
                // row still gets a listener but cannot be tapped.
                linearLayout.setOnClickListener(new ShareClickListener(helper2, linearLayout, 0));
                linearLayout2.setOnClickListener(new ShareClickListener(helper2, linearLayout2, 1));
                // Each WebMenuClickListener index is paired with one row: 0 with tv_cancel, 1 with
                // ll_flush_pager, 2 with ll_copy_link and 3 with ll_Scan.
                linearLayout4.setOnClickListener(new WebMenuClickListener(helper2, 1));
                linearLayout3.setOnClickListener(new WebMenuClickListener(helper2, 2));
                linearLayout5.setOnClickListener(new WebMenuClickListener(helper2, 3));
                // The content view is set before show, so the dialog opens with the filled-in
                // layout.
                window.setContentView(inflate);
                window.setLayout(-1, -2);
                helper2.getShareDialog().show();
                return;
        }
    }

    /**
     * action selects the branch in onClick; any value outside 0 to 5 opens the share dialog.
     */
    public WebViewToolbarListener(WebViewFragment webViewFragment, int i) {
        this.action = i;
        this.fragment = webViewFragment;
    }
}
