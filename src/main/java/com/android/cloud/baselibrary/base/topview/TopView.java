/*
 * Wraps a page's title-bar root and hands out its parts; every getter looks its view up under root
 * on each call, caching nothing.
 */
package com.android.cloud.baselibrary.base.topview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.yq.cloudtf.R;

/**
 * The title bar (layout title_bar) of a page: the views a page shows, hides, titles or listens to,
 * looked up under the page's root view.
 */
public class TopView {
    /**
     * The view the lookups start from; the pages pass the titlebar view they found.
     */
    public final View root;

    public TopView(View root) {
        this.root = root;
    }

    public ImageView getIVBack() {
        // findViewById returns null when the layout under root has no such id, so a page with
        // another title bar must check before use.
        return root.findViewById(R.id.iv_back);
    }

    public TextView getTxtTitle() {
        return root.findViewById(R.id.txt_title);
    }

    public TextView getTxtLeftTitle() {
        return root.findViewById(R.id.txt_left_title);
    }

    public LinearLayout getLlSearch() {
        return root.findViewById(R.id.ll_search);
    }

    public ImageView getIvSearch() {
        return root.findViewById(R.id.iv_search);
    }

    public ImageView getImgCommon() {
        return root.findViewById(R.id.img_common);
    }

    public ImageView getIvScan() {
        return root.findViewById(R.id.iv_scan);
    }

    public ImageView getImgSpeech() {
        return root.findViewById(R.id.img_speech);
    }

    public ImageView getImgCollection() {
        return root.findViewById(R.id.img_collection);
    }

    public ImageView getIvClose() {
        return root.findViewById(R.id.iv_close);
    }
}
