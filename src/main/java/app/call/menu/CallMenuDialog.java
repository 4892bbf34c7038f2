/*
 * Shows a bottom-anchored grid menu for a call screen in one of two modes chosen by the
 * constructor's variant. Variant 0 lists MoreItem entries and any other value lists ShareMenuItem
 * entries, with both modes using the same items list, adapter and activity-scoped view model. The
 * lifecycle calls must run in order: onAttach gets the CallMenuViewModel, onCreate fills and sorts
 * items and builds the grid managers, onCreateView captures portrait and landscape constraint
 * snapshots, and onViewCreated binds the grid through setupRecycler and subscribes observers that
 * call back into the set and toggle methods. An item click dismisses the dialog and forwards a
 * numeric code to the host through E. A click on the root layout, a release on the grid or a
 * cancel forwards code 54.
 */
package app.call.menu;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.log.L;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.MenuActionCallback;
import adapter.MenuAdapter;
import adapter.MenuItemClickListener;

import app.dialog.AlertDialogBuilder;

import com.android.cloud.addressbook.IndexedClickListener;
import com.android.cloud.addressbook.xfdj.AddressBookClickListener;
import com.android.yq.cloudtf.R;
import com.jalrovik.uisdk.XyCallActivity;
import com.jalrovik.uisdk.menu.MoreType;
import com.jalrovik.uisdk.menu.ShareType;

import constraint.ConstraintSnapshot;

import java.util.ArrayList;
import java.util.Collections;

import viewmodel.CallMenuViewModel;

/**
 * Acts as the adapter's item listener (set in setupRecycler), the root layout's click listener and
 * the grid's touch listener, so every way of closing the menu runs through this one instance.
 */
public final class CallMenuDialog extends DialogFragment
        implements MenuActionCallback, MenuItemClickListener, View.OnClickListener, View.OnTouchListener {

    /**
     * Fixed at construction. Most switches send every non-zero value to their default branch, so 0
     * means the more menu and any other value means the share menu.
     */
    public final int variant;
    /**
     * Equals the variant value that selects the MoreItem menu.
     */
    public static final int DEFAULT_VARIANT = 0;

    /**
     * Every call site casts this to XyCallActivity before calling E, so a handler of another type
     * fails with ClassCastException. When it is null, clicks still dismiss the menu but forward
     * nothing.
     */
    public CallActionHandler listener;
    public Context context;
    /**
     * Set only when the host is an XyCallActivity. Otherwise it stays null, and onViewCreated then
     * skips all observer subscriptions.
     */
    public XyCallActivity activity;
    /**
     * Obtained with the activity as owner, so it is the same instance that anything else gets from
     * that activity through ViewModelProvider.
     */
    public CallMenuViewModel viewModel;
    /**
     * Raw list that holds MoreItem objects in variant 0 and ShareMenuItem objects otherwise. The
     * adapter is built from it, and each change here is followed by refresh or a notify call on
     * the adapter.
     */
    public ArrayList items;
    public MenuAdapter adapter;
    /**
     * Taken from the shown layout in onCreateView and reapplied to menuLayout whenever the
     * orientation is portrait.
     */
    public ConstraintSnapshot portraitConstraints;
    /**
     * Taken from the separately inflated landscape layout and applied to menuLayout for any
     * non-portrait orientation.
     */
    public ConstraintSnapshot landscapeConstraints;
    /**
     * Four spans, used when the orientation is portrait.
     */
    public GridLayoutManager portraitLayoutManager;
    /**
     * Six spans, used for any other orientation.
     */
    public GridLayoutManager landscapeLayoutManager;
    public ConstraintLayout menuLayout;
    public RecyclerView recyclerView;
    /**
     * The orientation source for setupRecycler. It is read from resources in onCreate and replaced
     * on each onConfigurationChanged.
     */
    public Configuration configuration;

    /**
     * Linear search that returns the first item with the given type, or null when none matches.
     * The cast to MoreItem holds only in variant 0, where items contains MoreItem objects.
     */
    public final MoreItem findMoreItem(MoreType callMoreDialog$MoreType) {
        for (MoreItem moreItem : (ArrayList<MoreItem>) this.items) {
            if (moreItem.moreType == callMoreDialog$MoreType) {
                return moreItem;
            }
        }
        return null;
    }

    /**
     * Linear search that returns the first share item with the given type, or null. The cast holds
     * only when the list was built by a non-zero variant.
     */
    public final ShareMenuItem findShareItem(ShareType callShareDialog$ShareType) {
        for (ShareMenuItem shareMenuItem : (ArrayList<ShareMenuItem>) this.items) {
            if (shareMenuItem.shareType == callShareDialog$ShareType) {
                return shareMenuItem;
            }
        }
        return null;
    }

    /**
     * True only when the fragment is added, its dialog exists and that dialog is showing. Every
     * variant takes the same branch.
     */
    public final boolean isMenuShowing() {
        switch (this.variant) {
            case 0:
            default:
                return isAdded() && getDialog() != null && getDialog().isShowing();
        }
    }

    /**
     * Binds the grid for the current orientation and builds a fresh MenuAdapter on every call, so
     * after a rotation the adapter field points at the new adapter. It needs configuration,
     * menuLayout, both snapshots and recyclerView already set; onCreate, onCreateView and
     * onViewCreated set them in that order before the first call.
     */
    public final void setupRecycler() {
        switch (this.variant) {
            case 0:
                // Orientation 1 is Configuration.ORIENTATION_PORTRAIT, which gets 4 columns.
                // Landscape or an undefined orientation falls to the 6-column branch.
                if (this.configuration.orientation == 1) {
                    this.recyclerView.setLayoutManager(this.portraitLayoutManager);
                    this.portraitConstraints.applyTo(this.menuLayout);
                } else {
                    this.recyclerView.setLayoutManager(this.landscapeLayoutManager);
                    this.landscapeConstraints.applyTo(this.menuLayout);
                }
                // Mode 0 tells the adapter that it is showing MoreItem entries.
                MenuAdapter menuAdapter = new MenuAdapter(this.context, this.items, 0);
                this.adapter = menuAdapter;
                // Item clicks come back to onItemClick on this dialog.
                menuAdapter.listener = this;
                this.recyclerView.setAdapter(menuAdapter);
                // Runs after setAdapter so the new adapter shows the list as it stands now.
                this.adapter.refresh();
                // Touches on the grid reach onTouch, where a release dismisses the menu.
                this.recyclerView.setOnTouchListener(this);
                return;
            default:
                if (this.configuration.orientation == 1) {
                    this.recyclerView.setLayoutManager(this.portraitLayoutManager);
                    this.portraitConstraints.applyTo(this.menuLayout);
                } else {
                    this.recyclerView.setLayoutManager(this.landscapeLayoutManager);
                    this.landscapeConstraints.applyTo(this.menuLayout);
                }
                // Same steps as the more menu, except that the adapter gets mode 1 for
                // ShareMenuItem entries.
                MenuAdapter shareMenuAdapter = new MenuAdapter(this.context, this.items, 1);
                this.adapter = shareMenuAdapter;
                shareMenuAdapter.listener = this;
                this.recyclerView.setAdapter(shareMenuAdapter);
                this.adapter.refresh();
                this.recyclerView.setOnTouchListener(this);
                return;
        }
    }

    /**
     * Dismisses the menu first, so it closes even when no listener is set, and then maps the
     * clicked item to a host call. The inner switches go by the enum's ordinal, so the mapping
     * follows the declaration order of MoreType and ShareType; reordering those constants changes
     * which action each item starts. A position outside 0 to size-1 sends nothing and instead logs
     * the position, the list size and every item.
     */
    public final void onItemClick(int position) {
        boolean active = false;
        switch (this.variant) {
            case 0:
                dismiss();
                if (this.listener == null) {
                    return;
                }
                if (position >= 0 && position < this.items.size()) {
                    // Ordinals 0 to 9 each lead to a fixed call; any other ordinal returns without
                    // sending anything.
                    switch (((MoreItem) this.items.get(position)).moreType.ordinal()) {
                        case 0:
                            // When o holds TRUE (null counts as false), h(false) runs and code 5
                            // goes out with key_disableRecord set to true. Otherwise h(false) runs
                            // and code 4 goes out with no bundle. Example: o = TRUE sends E(5,
                            // {key_disableRecord: true}).
                            LiveData<Object> recordData = this.viewModel.o;
                            if (recordData.getValue() != null && ((Boolean) recordData.getValue()).booleanValue()) {
                                active = true;
                            }
                            if (active) {
                                this.viewModel.h(false);
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("key_disableRecord", true);
                                ((XyCallActivity) this.listener).E(5, bundle);
                                return;
                            }
                            this.viewModel.h(false);
                            ((XyCallActivity) this.listener).E(4, null);
                            return;
                        case 1:
                            Bundle audioOnlyBundle = new Bundle();
                            // The flag is the inverse of f(): when f() returns false, the bundle
                            // carries true.
                            audioOnlyBundle.putBoolean("key_call_audio_only_flag", !this.viewModel.f());
                            ((XyCallActivity) this.listener).E(25, audioOnlyBundle);
                            return;
                        case 2:
                            ((XyCallActivity) this.listener).E(62, null);
                            return;
                        case 3:
                            ((XyCallActivity) this.listener).E(53, null);
                            return;
                        case 4:
                            ((XyCallActivity) this.listener).E(39, null);
                            return;
                        case 5:
                            ((XyCallActivity) this.listener).E(59, null);
                            return;
                        case 6:
                            CallMenuViewModel callMenuViewModel = this.viewModel;
                            // Writes the inverse of e() into r before code 49 goes out.
                            callMenuViewModel.r.setValue(!callMenuViewModel.e());
                            ((XyCallActivity) this.listener).E(49, null);
                            return;
                        case 7:
                            ((XyCallActivity) this.listener).E(237, null);
                            return;
                        case 8:
                            // Flips v from its current value, with null read as false. Null or
                            // FALSE becomes TRUE and TRUE becomes FALSE; then code 227 goes out.
                            CallMenuViewModel toggledModel = this.viewModel;
                            LiveData<Object> toggleData = toggledModel.v;
                            if (toggleData.getValue() != null && ((Boolean) toggleData.getValue()).booleanValue()) {
                                active = true;
                            }
                            toggledModel.v.setValue(!active);
                            ((XyCallActivity) this.listener).E(227, null);
                            return;
                        case 9:
                            ((XyCallActivity) this.listener).E(222, null);
                            return;
                        default:
                            return;
                    }
                }
                // Reached only for a position outside the list.
                L.i("CallMoreDialog", "onItemClick--" + position + " menu size--" + this.items.size());
                for (MoreItem moreItem : (ArrayList<MoreItem>) this.items) {
                    L.i("CallMoreDialog", "MoreItem:" + moreItem.toString());
                }
                return;
            default:
                dismiss();
                if (this.listener == null) {
                    return;
                }
                if (position >= 0 && position < this.items.size()) {
                    // Ordinal 0 takes the screen-share path, 1 the photo-share path and 2 the
                    // whiteboard path.
                    switch (((ShareMenuItem) this.items.get(position)).shareType.ordinal()) {
                        case 0:
                            handleShare(ShareType.SHARE_SCREEN);
                            return;
                        case 1:
                            handleShare(ShareType.SHARE_PHOTO);
                            return;
                        case 2:
                            // When g() is true, no code goes out here. The outcome depends on
                            // which button of the confirmation dialog is pressed; the positive
                            // button hands this dialog to IndexedClickListener with index 17.
                            if (this.viewModel.g()) {
                                // A running whiteboard has to be stopped after confirmation
                                AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(this.activity);
                                alertDialogBuilder.create();
                                alertDialogBuilder.setTitle(this.activity.getString(R.string.button_text_whiteboard_stop));
                                alertDialogBuilder.setMessage(this.activity.getString(R.string.exit_white_board_content));
                                alertDialogBuilder.setPositiveButton(this.activity.getString(R.string.sure), new IndexedClickListener(17, this));
                                alertDialogBuilder.setNegativeButton(this.activity.getString(R.string.cancel), new AddressBookClickListener(18));
                                // Not cancelable, so only its two buttons can close it.
                                alertDialogBuilder.dialog.setCancelable(false);
                                alertDialogBuilder.show();
                                return;
                            }
                            // Sets u to TRUE before code 31 goes out with the whiteboard flag.
                            // ShareMenuObserver reads u, and a TRUE u keeps the whiteboard item
                            // from showing progress.
                            this.viewModel.u.setValue(Boolean.TRUE);
                            Bundle whiteboardBundle = new Bundle();
                            whiteboardBundle.putBoolean("key_call_whiteboard_flag", true);
                            ((XyCallActivity) this.listener).E(31, whiteboardBundle);
                            return;
                        default:
                            return;
                    }
                } else {
                    L.i("CallShareDialog", "onItemClick--" + position + " menu size--" + this.items.size());
                    for (ShareMenuItem shareMenuItem : (ArrayList<ShareMenuItem>) this.items) {
                        L.i("CallShareDialog", "MoreItem:" + shareMenuItem.toString());
                    }
                    return;
                }
        }
    }

    /**
     * Photo sends code 27 with key_call_share_image_flag set to true, screen sends code 41 with no
     * bundle, and any other type sends nothing. The caller must have checked listener for null, as
     * onItemClick does before calling here.
     */
    public final void handleShare(ShareType callShareDialog$ShareType) {
        if (callShareDialog$ShareType == ShareType.SHARE_PHOTO) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("key_call_share_image_flag", true);
            ((XyCallActivity) this.listener).E(27, bundle);
        } else if (callShareDialog$ShareType == ShareType.SHARE_SCREEN) {
            ((XyCallActivity) this.listener).E(41, null);
        }
    }

    /**
     * Display order comes from `MultiComparator`, not from insertion order. Every add to
     * `items` is followed by this call.
     */
    public final void sortItems() {
        // Comparator mode 0 orders the MoreItem list and mode 1 the ShareMenuItem list, matching
        // what onCreate put into items for each variant.
        switch (this.variant) {
            case 0:
                Collections.sort(this.items, new MultiComparator(0));
                return;
            default:
                Collections.sort(this.items, new MultiComparator(1));
                return;
        }
    }

    /**
     * Every branch stores the handler the same way. Each use reads the field when it fires, so the
     * handler may be set before or after the dialog shows.
     */
    public final void setListener(CallActionHandler callActionHandler) {
        switch (this.variant) {
            case 0:
            default:
                this.listener = callActionHandler;
                return;
            case 1:
                this.listener = callActionHandler;
                return;
        }
    }

    /**
     * Writes the flag and redraws that one row only when the item exists and the value differs, so
     * repeated identical updates do nothing. The adapter must already be assigned by
     * setupRecycler. Example: an item at index 3 going from false to true triggers
     * notifyItemRangeChanged(3, 1).
     */
    public final void setMoreProgressing(MoreType callMoreDialog$MoreType, boolean progressing) {
        MoreItem findMoreItem = findMoreItem(callMoreDialog$MoreType);
        if (findMoreItem != null && progressing != findMoreItem.progressing) {
            findMoreItem.progressing = progressing;
            RecyclerView.Adapter<RecyclerView.ViewHolder> menuAdapter = this.adapter;
            menuAdapter.notifyItemRangeChanged(this.items.indexOf(findMoreItem), 1);
        }
    }

    /**
     * Same change-only rule as setMoreProgressing, applied to a share item's enabled flag. An
     * absent type is ignored.
     */
    public final void setShareEnabled(ShareType callShareDialog$ShareType, boolean enabled) {
        ShareMenuItem findShareItem = findShareItem(callShareDialog$ShareType);
        if (findShareItem != null && enabled != findShareItem.enabled) {
            findShareItem.enabled = enabled;
            RecyclerView.Adapter<RecyclerView.ViewHolder> menuAdapter = this.adapter;
            menuAdapter.notifyItemRangeChanged(this.items.indexOf(findShareItem), 1);
        }
    }

    /**
     * Change-only update of a MoreItem's enabled flag, redrawing just its row at the index found
     * by indexOf.
     */
    public final void setMoreEnabled(MoreType callMoreDialog$MoreType, boolean enabled) {
        MoreItem findMoreItem = findMoreItem(callMoreDialog$MoreType);
        if (findMoreItem != null && enabled != findMoreItem.enabled) {
            findMoreItem.enabled = enabled;
            RecyclerView.Adapter<RecyclerView.ViewHolder> menuAdapter = this.adapter;
            menuAdapter.notifyItemRangeChanged(this.items.indexOf(findMoreItem), 1);
        }
    }

    /**
     * Shows or hides one MoreItem. If it should be visible and is already present, the method
     * returns without a refresh. If it is absent, a new item is added and the list re-sorted so it
     * lands in comparator order. If it should be hidden, the item is removed when present. Every
     * path except the first refreshes the adapter, even hiding an absent item. The method is
     * synchronized on the dialog, the same monitor ShareMenuObserver locks for its share-item
     * toggle, so list edits from both never interleave.
     */
    public final synchronized void toggleMoreItem(MoreType callMoreDialog$MoreType, boolean visible) {
        MoreItem findMoreItem = findMoreItem(callMoreDialog$MoreType);
        if (visible) {
            if (findMoreItem != null) {
                return;
            }
            MoreItem moreItem = new MoreItem(callMoreDialog$MoreType);
            this.items.add(moreItem);
            sortItems();
        } else if (findMoreItem != null) {
            this.items.remove(findMoreItem);
        }
        this.adapter.refresh();
    }

    /**
     * Records the context. When the host is an XyCallActivity, it keeps the host and gets the
     * CallMenuViewModel scoped to it; any other host leaves activity and viewModel null. Both
     * branches do the same work.
     */
    @Override
    public final void onAttach(Context attachedContext) {
        switch (this.variant) {
            case 0:
            default:
                super.onAttach(attachedContext);
                this.context = attachedContext;
                Activity hostActivity = getActivity();
                if (hostActivity instanceof XyCallActivity) {
                    XyCallActivity xyCallActivity = (XyCallActivity) hostActivity;
                    this.activity = xyCallActivity;
                    this.viewModel = new ViewModelProvider(xyCallActivity, new ViewModelProvider.AndroidViewModelFactory(xyCallActivity.getApplication())).get(CallMenuViewModel.class);
                    return;
                }
                return;
            case 1:
                super.onAttach(attachedContext);
                this.context = attachedContext;
                Activity callerActivity = getActivity();
                if (callerActivity instanceof XyCallActivity) {
                    XyCallActivity xyCallActivity = (XyCallActivity) callerActivity;
                    this.activity = xyCallActivity;
                    this.viewModel = new ViewModelProvider(xyCallActivity, new ViewModelProvider.AndroidViewModelFactory(xyCallActivity.getApplication())).get(CallMenuViewModel.class);
                    return;
                }
                return;
        }
    }

    /**
     * After the platform cancel handling, code 54 goes to the listener when one is set. onClick
     * and onTouch send the same code.
     */
    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        switch (this.variant) {
            case 0:
            default:
                super.onCancel(dialogInterface);
                CallActionHandler callActionHandler = this.listener;
                if (callActionHandler != null) {
                    ((XyCallActivity) callActionHandler).E(54, null);
                    return;
                }
                return;
            case 1:
                super.onCancel(dialogInterface);
                CallActionHandler handler = this.listener;
                if (handler != null) {
                    ((XyCallActivity) handler).E(54, null);
                    return;
                }
                return;
        }
    }

    /**
     * Only clicks on the view with id csl_call_menu, the root layout that onViewCreated registers,
     * dismiss the menu and send code 54. Any other id is ignored.
     */
    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
            default:
                if (view.getId() == R.id.csl_call_menu) {
                    dismiss();
                    CallActionHandler callActionHandler = this.listener;
                    if (callActionHandler != null) {
                        ((XyCallActivity) callActionHandler).E(54, null);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                if (view.getId() == R.id.csl_call_menu) {
                    dismiss();
                    CallActionHandler callActionHandler = this.listener;
                    if (callActionHandler != null) {
                        ((XyCallActivity) callActionHandler).E(54, null);
                        return;
                    }
                    return;
                }
                return;
        }
    }

    /**
     * Stores the new configuration before calling setupRecycler so the orientation test reads it.
     * Reversing the two steps would lay the grid out for the old orientation.
     */
    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        switch (this.variant) {
            case 0:
                super.onConfigurationChanged(newConfig);
                StringBuilder sb = new StringBuilder();
                sb.append("newConfig: ");
                sb.append(newConfig.orientation);
                Log.v("CallMoreDialog", sb.toString());
                this.configuration = newConfig;
                setupRecycler();
                return;
            default:
                super.onConfigurationChanged(newConfig);
                StringBuilder logBuilder = new StringBuilder();
                logBuilder.append("newConfig: ");
                logBuilder.append(newConfig.orientation);
                Log.v("CallShareDialog", logBuilder.toString());
                this.configuration = newConfig;
                setupRecycler();
                return;
        }
    }

    /**
     * Variant 0 starts with ten MoreItem entries and any other variant with three ShareMenuItem
     * entries, and each list is sorted before use. The two grid managers and the current
     * configuration are prepared here because setupRecycler reads them once the view exists.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        switch (this.variant) {
            case 0:
                super.onCreate(bundle);
                this.items = new ArrayList();
                this.items.add(new MoreItem(MoreType.MORE_RECORD));
                this.items.add(new MoreItem(MoreType.MORE_AUDIO_ONLY));
                this.items.add(new MoreItem(MoreType.MORE_SPECIAL_EFFECTS));
                this.items.add(new MoreItem(MoreType.MORE_PIP));
                this.items.add(new MoreItem(MoreType.MORE_KEYBOARD));
                this.items.add(new MoreItem(MoreType.MORE_FACE));
                this.items.add(new MoreItem(MoreType.MORE_ANNOTATION));
                this.items.add(new MoreItem(MoreType.MORE_SETTING));
                this.items.add(new MoreItem(MoreType.MORE_FECC));
                this.items.add(new MoreItem(MoreType.MORE_SUBTITLE));
                sortItems();
                this.portraitLayoutManager = new GridLayoutManager(getActivity(), 4);
                this.landscapeLayoutManager = new GridLayoutManager(getActivity(), 6);
                this.configuration = getResources().getConfiguration();
                return;
            default:
                super.onCreate(bundle);
                ArrayList shareItems = new ArrayList(4);
                this.items = shareItems;
                shareItems.add(new ShareMenuItem(ShareType.SHARE_SCREEN));
                this.items.add(new ShareMenuItem(ShareType.SHARE_PHOTO));
                this.items.add(new ShareMenuItem(ShareType.SHARE_WHITE_BOARD));
                sortItems();
                this.portraitLayoutManager = new GridLayoutManager(getActivity(), 4);
                this.landscapeLayoutManager = new GridLayoutManager(getActivity(), 6);
                this.configuration = getResources().getConfiguration();
                return;
        }
    }

    /**
     * Every variant uses the default dialog; its window size and position are set later in
     * onStart.
     */
    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        switch (this.variant) {
            case 0:
            default:
                return super.onCreateDialog(bundle);
            case 1:
                return super.onCreateDialog(bundle);
        }
    }

    /**
     * Inflates the portrait layout as the shown view and the landscape layout only to copy its
     * constraints; the landscape view itself is never returned. Both snapshots come from views
     * with id csl_call_menu, so applying either one to menuLayout repositions the same child ids.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        switch (this.variant) {
            case 0:
            default:
                View inflate = layoutInflater.inflate(R.layout.dialog_call_menu, viewGroup);
                View landInflate = layoutInflater.inflate(R.layout.dialog_call_menu_land, null);
                this.menuLayout = (ConstraintLayout) inflate.findViewById(R.id.csl_call_menu);
                this.portraitConstraints = new ConstraintSnapshot();
                this.portraitConstraints.copyFrom(this.menuLayout);
                this.landscapeConstraints = new ConstraintSnapshot();
                this.landscapeConstraints.copyFrom((ConstraintLayout) landInflate.findViewById(R.id.csl_call_menu));
                return inflate;
            case 1:
                View contentView = layoutInflater.inflate(R.layout.dialog_call_menu, viewGroup);
                View landscapeView = layoutInflater.inflate(R.layout.dialog_call_menu_land, null);
                this.menuLayout = (ConstraintLayout) contentView.findViewById(R.id.csl_call_menu);
                this.portraitConstraints = new ConstraintSnapshot();
                this.portraitConstraints.copyFrom(this.menuLayout);
                this.landscapeConstraints = new ConstraintSnapshot();
                this.landscapeConstraints.copyFrom((ConstraintLayout) landscapeView.findViewById(R.id.csl_call_menu));
                return contentView;
        }
    }

    /**
     * Both branches only run the platform detach.
     */
    @Override
    public final void onDetach() {
        switch (this.variant) {
            case 0:
            default:
                super.onDetach();
                return;
            case 1:
                super.onDetach();
                return;
        }
    }

    /**
     * Every dismissal, including each dismiss() call in this class, writes FALSE to the view
     * model's E in variant 0 or to F otherwise. By this point viewModel has to be non-null, which
     * requires an XyCallActivity host.
     */
    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.variant) {
            case 0:
                super.onDismiss(dialogInterface);
                this.viewModel.E.setValue(Boolean.FALSE);
                return;
            default:
                super.onDismiss(dialogInterface);
                this.viewModel.F.setValue(Boolean.FALSE);
                return;
        }
    }

    /**
     * Stretches the window to full width (-1, MATCH_PARENT), wraps its height (-2, WRAP_CONTENT)
     * and pins it to the bottom (80, Gravity.BOTTOM). getDialog() already returns the dialog when
     * onStart runs, and a null window is skipped.
     */
    @Override
    public final void onStart() {
        switch (this.variant) {
            case 0:
            default:
                super.onStart();
                Window window = getDialog().getWindow();
                if (window != null) {
                    WindowManager.LayoutParams attributes = window.getAttributes();
                    attributes.width = -1;
                    attributes.height = -2;
                    attributes.gravity = 80;
                    window.setAttributes(attributes);
                    return;
                }
                return;
            case 1:
                super.onStart();
                Window dialogWindow = getDialog().getWindow();
                if (dialogWindow != null) {
                    WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
                    attributes.width = -1;
                    attributes.height = -2;
                    attributes.gravity = 80;
                    dialogWindow.setAttributes(attributes);
                    return;
                }
                return;
        }
    }

    /**
     * Only ACTION_UP is consumed: it dismisses the menu, sends code 54 when a listener is set and
     * returns true. Other actions return false, so presses and scrolls still reach the
     * RecyclerView's own handling.
     */
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.variant) {
            case 0:
            default:
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    dismiss();
                    CallActionHandler callActionHandler = this.listener;
                    if (callActionHandler != null) {
                        ((XyCallActivity) callActionHandler).E(54, null);
                    }
                    return true;
                }
                return false;
            case 1:
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    dismiss();
                    CallActionHandler callActionHandler = this.listener;
                    if (callActionHandler != null) {
                        ((XyCallActivity) callActionHandler).E(54, null);
                    }
                    return true;
                }
                return false;
        }
    }

    /**
     * Finds the grid and the title, sets the title text for the variant, registers the root click
     * and binds the grid. The observers use the activity, not the fragment's view, as lifecycle
     * owner, so they stay tied to the activity. LiveData delivers any value already set once the
     * activity is at least started, which gives each item its first state.
     */
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        switch (this.variant) {
            case 0:
                super.onViewCreated(view, bundle);
                this.recyclerView = (RecyclerView) view.findViewById(R.id.rv_call_menu);
                ((TextView) view.findViewById(R.id.tv_menu_title)).setText(R.string.str_call_more_title);
                this.menuLayout.setOnClickListener(this);
                setupRecycler();
                CallMenuViewModel callMenuViewModel = this.viewModel;
                if (callMenuViewModel != null && this.activity != null) {
                    // Each `MenuToggleObserver` index selects the menu state that its LiveData
                    // drives. The mark bar's flag `r` shows as the annotation item's running state
                    // (index 15), so the item stays for a second annotation; the recording flag `o`
                    // shows as the record item's (index 12) and the far-end camera bar's `v` as the
                    // far-end camera item's (index 3), so those items stay too.
                    callMenuViewModel.i.observe(this.activity, new MenuToggleObserver(this, 0));
                    this.viewModel.k.observe(this.activity, new MenuToggleObserver(this, 7));
                    this.viewModel.j.observe(this.activity, new MenuToggleObserver(this, 8));
                    this.viewModel.l.observe(this.activity, new MenuToggleObserver(this, 9));
                    this.viewModel.m.observe(this.activity, new MenuToggleObserver(this, 10));
                    this.viewModel.o.observe(this.activity, new MenuToggleObserver(this, 12));
                    this.viewModel.n.observe(this.activity, new MenuToggleObserver(this, 12));
                    this.viewModel.p.observe(this.activity, new MenuToggleObserver(this, 13));
                    this.viewModel.q.observe(this.activity, new MenuToggleObserver(this, 14));
                    this.viewModel.s.observe(this.activity, new MenuToggleObserver(this, 15));
                    this.viewModel.r.observe(this.activity, new MenuToggleObserver(this, 15));
                    this.viewModel.t.observe(this.activity, new MenuToggleObserver(this, 2));
                    this.viewModel.v.observe(this.activity, new MenuToggleObserver(this, 3));
                    this.viewModel.w.observe(this.activity, new MenuToggleObserver(this, 4));
                    this.viewModel.B.observe(this.activity, new MenuToggleObserver(this, 5));
                    this.viewModel.G.observe(this.activity, new MenuToggleObserver(this, 6));
                    return;
                }
                return;
            default:
                // Same steps as the more menu, with the share title and ShareMenuObserver in place
                // of MenuToggleObserver.
                super.onViewCreated(view, bundle);
                this.recyclerView = (RecyclerView) view.findViewById(R.id.rv_call_menu);
                ((TextView) view.findViewById(R.id.tv_menu_title)).setText(R.string.str_call_share_title);
                this.menuLayout.setOnClickListener(this);
                setupRecycler();
                CallMenuViewModel shareModel = this.viewModel;
                if (shareModel != null && this.activity != null) {
                    // Observer index 0 enables screen sharing, 1 enables photo sharing, 2 adds or
                    // removes the photo item, 3 enables the whiteboard item and 4 drives its
                    // progress flag.
                    shareModel.c.observe(this.activity, new ShareMenuObserver(this, 0));
                    this.viewModel.e.observe(this.activity, new ShareMenuObserver(this, 1));
                    this.viewModel.f.observe(this.activity, new ShareMenuObserver(this, 2));
                    this.viewModel.g.observe(this.activity, new ShareMenuObserver(this, 3));
                    this.viewModel.h.observe(this.activity, new ShareMenuObserver(this, 4));
                    return;
                }
                return;
        }
    }

    /**
     * The platform Fragment's onAttach(Context) calls this overload when a host activity exists,
     * so the same assignments run twice on attach. ViewModelProvider returns one instance per
     * owner and class, so both end with the same viewModel.
     */
    @Override
    public final void onAttach(Activity attachedActivity) {
        switch (this.variant) {
            case 0:
            default:
                super.onAttach(attachedActivity);
                this.context = attachedActivity;
                Activity hostActivity = getActivity();
                if (hostActivity instanceof XyCallActivity) {
                    XyCallActivity xyCallActivity = (XyCallActivity) hostActivity;
                    this.activity = xyCallActivity;
                    this.viewModel = new ViewModelProvider(xyCallActivity, new ViewModelProvider.AndroidViewModelFactory(xyCallActivity.getApplication())).get(CallMenuViewModel.class);
                    return;
                }
                return;
            case 1:
                super.onAttach(attachedActivity);
                this.context = attachedActivity;
                Activity callerActivity = getActivity();
                if (callerActivity instanceof XyCallActivity) {
                    XyCallActivity xyCallActivity = (XyCallActivity) callerActivity;
                    this.activity = xyCallActivity;
                    this.viewModel = new ViewModelProvider(xyCallActivity, new ViewModelProvider.AndroidViewModelFactory(xyCallActivity.getApplication())).get(CallMenuViewModel.class);
                    return;
                }
                return;
        }
    }

    /**
     * The variant is fixed here and never reassigned, so one instance only ever serves one kind of
     * menu.
     */
    public CallMenuDialog(int variant) {
        this.variant = variant;
    }
}
