/*
 * Response callback that ends the held fragment's pull-to-refresh spinner on both success and
 * failure, leaving the reply's body unused.
 */
package androidx.recyclerview.widget;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.yq.cloudtf.R;

import app.network.ResponseCallback;

/**
 * Reply of a page's pull-to-refresh request (URL_getUser): ends the page's refresh indicator.
 */
public final class r0_2 implements ResponseCallback {
    public final int kind;
    public final Fragment fragment;

    public r0_2(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String data) {
        stopRefreshing();
    }

    @Override
    public void onFailure(String errorMsg) {
        stopRefreshing();
    }

    private void stopRefreshing() {
        View view = fragment.getView();
        // getView is null before the fragment's view exists or after it is destroyed, so a late
        // reply does nothing instead of throwing.
        if (view == null) return;
        ((SwipeRefreshLayout) view.findViewById(R.id.swiperefreshlayout)).setRefreshing(false);
    }
}
