/*
 * Builds the view of a public-account screen whose state lives on a shared
 * AddressBookXFDJFragment. It creates that instance lazily, records itself as host, binds the
 * inflated layout into the instance, wires the title bar, tabs and pull-to-refresh to it, and adds
 * a web view fragment for the followed public accounts. Because host and instance are static, they
 * point at whichever PublicAccountFragment built the latest view, and onDestroyView clears the
 * bound views only while this fragment is still host. A required child view missing from the
 * layout throws a NullPointerException that names it.
 */
package com.android.cloud.addressbook;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.e3_2;
import androidx.appcompat.widget.x1_2;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.cloud.baselibrary.base.topview.TopView;
import com.android.cloud.basemodel.webview.NinePalaces;
import com.android.yq.cloudtf.R;

import com.android.cloud.addressbook.xfdj.AddressBookClickListener;
import com.android.cloud.addressbook.xfdj.AddressBookXFDJFragment;
import com.android.cloud.addressbook.xfdj.HomeActionClickListener;
import base.BaseFragment;
import contract.ResultContract;
import dispatch.RefreshListener;
import titlebar.TitleBarBinding;
import app.webview.WebViewFragment;

public class PublicAccountFragment extends BaseFragment {
    /**
     * Shown as the title bar text; the no-argument constructor, which Android uses when it
     * recreates a fragment, leaves it empty.
     */
    public String title="";
    public static final int mode = 0;
    public PublicAccountFragment() {
    }
    public PublicAccountFragment(String str) {
        this.title = str;
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The second check inside the lock stops a thread that waited there from replacing an
        // instance another thread has just created.
        if (AddressBookXFDJFragment.instance == null) {
            synchronized (AddressBookXFDJFragment.class) {
                if (AddressBookXFDJFragment.instance == null) {
                    AddressBookXFDJFragment.instance = new AddressBookXFDJFragment();
                }
            }
        }
        // The base model is set only while it is still null, so later views keep the first one.
        if (AddressBookXFDJFragment.baseModel == null) {
            AddressBookXFDJFragment.baseModel = com.bumptech.glide.c_2.y();
        }
        // host is read below for the title, the result registration and the child fragment
        // manager, so it must be set before them.
        AddressBookXFDJFragment.host = this;
        AddressBookXFDJFragment fragment = AddressBookXFDJFragment.instance;
        View view = layoutInflater.inflate(R.layout.fragment_im_trxf, viewGroup, false);
        // id of the view being looked up, reported if it is missing
        int missingId = R.id.lay_frame;
        // Each lookup runs only if the previous one succeeded, and missingId is updated before it,
        // so the thrown message names the first view not found.
        FrameLayout layFrame = (FrameLayout) com.bumptech.glide.d_2.M(view, R.id.lay_frame);
        if (layFrame != null) {
            missingId = R.id.recyclerview;
            RecyclerView recyclerView = (RecyclerView) com.bumptech.glide.d_2.M(view, R.id.recyclerview);
            if (recyclerView != null) {
                missingId = R.id.swiperefreshlayout;
                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) com.bumptech.glide.d_2.M(view,
                        R.id.swiperefreshlayout);
                if (swipeRefreshLayout != null) {
                    missingId = R.id.titlebar;
                    View titleBarView = com.bumptech.glide.d_2.M(view, R.id.titlebar);
                    if (titleBarView != null) {
                        TitleBarBinding titleBar = TitleBarBinding.bind(titleBarView);
                        missingId = R.id.tv_address_book;
                        TextView tvAddressBook = (TextView) com.bumptech.glide.d_2.M(view, R.id.tv_address_book);
                        if (tvAddressBook != null) {
                            missingId = R.id.tv_address_gzh;
                            TextView tvAddressGzh = (TextView) com.bumptech.glide.d_2.M(view, R.id.tv_address_gzh);
                            if (tvAddressGzh != null) {
                                fragment.binding = new e3_2((LinearLayoutCompat) view, layFrame, recyclerView,
                                        swipeRefreshLayout, titleBar, tvAddressBook, tvAddressGzh);
                                // Registering for a result is allowed only before the fragment
                                // reaches STARTED, so this call has to stay in onCreateView rather
                                // than move to a later callback such as a click.
                                fragment.scanLauncher = AddressBookXFDJFragment.host.registerForActivityResult(
                                        new ResultContract(1), new com.valvirex.sdk.otf.CallbackHandler(3, fragment));
                                fragment.topView = new TopView((LinearLayoutCompat) fragment.binding.b_3);
                                // The back arrow and search box are hidden, so only the title,
                                // taken from host.title, shows.
                                fragment.topView.getIVBack().setVisibility(View.GONE);
                                fragment.topView.getTxtTitle().setVisibility(View.VISIBLE);
                                fragment.topView.getTxtTitle().setText(AddressBookXFDJFragment.host.title);
                                fragment.topView.getLlSearch().setVisibility(View.GONE);
                                fragment.topView.getIvSearch().setOnClickListener(new x1_2(2, fragment));
                                fragment.topView.getImgCommon().setOnClickListener(new AddressBookClickListener(0));
                                ((TextView) fragment.binding.g).setOnClickListener(new AddressBookClickListener(1));
                                ((TextView) fragment.binding.a).setOnClickListener(new HomeActionClickListener(fragment, 0));
                                ((SwipeRefreshLayout) fragment.binding.e).setOnRefreshListener(new RefreshListener(22, fragment));
                                // The page title and address travel in a NinePalaces, the same
                                // form ItemClickDispatcher kind 1 uses for collections.
                                NinePalaces palaces = new NinePalaces();
                                palaces.setText("公众号列表");
                                palaces.setUrl("https://app.portal.example/gzh/#/publicAccountFollowed");
                                FragmentManager childFragmentManager = AddressBookXFDJFragment.host.getChildFragmentManager();
                                // The web view fragment goes into this view's R.id.lay_frame
                                // container, through host's child fragment manager, unless the
                                // page Android brought back is already there.
                                if (childFragmentManager.findFragmentById(R.id.lay_frame) == null) {
                                    androidx.fragment.app.FragmentTransaction transaction = childFragmentManager.beginTransaction();
                                    WebViewFragment webViewFragment = new WebViewFragment(palaces, 0, 2, false, false);
                                    transaction.add(R.id.lay_frame, webViewFragment);
                                    transaction.show(webViewFragment);
                                    // commit is asynchronous, so the web view fragment is attached
                                    // after this method returns.
                                    transaction.commit();
                                }
                                return (LinearLayoutCompat) fragment.binding.b_3;
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the id into its full resource name; for example, a missing title
        // bar gives a message ending in id/titlebar.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drop the shared references to this view only if no newer view has replaced them.
        if (AddressBookXFDJFragment.host == this) {
            AddressBookXFDJFragment fragment = AddressBookXFDJFragment.instance;
            if (fragment != null) {
                // Clearing these lets the old view hierarchy be released while the shared instance
                // lives on.
                fragment.binding = null;
                fragment.topView = null;
                fragment.scanLauncher = null;
            }
            AddressBookXFDJFragment.host = null;
        }
    }

}
