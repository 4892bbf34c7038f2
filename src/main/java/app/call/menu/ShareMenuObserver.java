/*
 * Turns view-model LiveData updates into changes to one CallMenuDialog's share items, with the
 * constructor's variant choosing what each update controls. Values arrive as Boolean, and null
 * counts as false. Indexes 0, 1 and 3 set an item's enabled flag through setShareEnabled, index 2
 * adds or removes the photo item, and any other index sets the whiteboard item's progress flag.
 */
package app.call.menu;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrovik.uisdk.menu.ShareType;

/**
 * One instance is registered per LiveData, so each instance handles only the single branch its
 * variant selects.
 */
public final class ShareMenuObserver implements Observer<Object> {

    public final int variant;
    public final CallMenuDialog owner;

    @Override
    public final void onChanged(Object obj) {
        switch (this.variant) {
            case 0: {
                Boolean value = (Boolean) obj;
                CallMenuDialog callMenuDialog = this.owner;
                boolean enabled = false;
                if (value != null && value) {
                    enabled = true;
                }
                // setShareEnabled ignores unchanged values and absent items.
                callMenuDialog.setShareEnabled(ShareType.SHARE_SCREEN, enabled);
                return;
            }
            case 1: {
                Boolean value = (Boolean) obj;
                CallMenuDialog callMenuDialog = this.owner;
                boolean enabled = false;
                if (value != null && value) {
                    enabled = true;
                }
                callMenuDialog.setShareEnabled(ShareType.SHARE_PHOTO, enabled);
                return;
            }
            // Repeats CallMenuDialog.toggleMoreItem for the photo item. It locks on the dialog
            // itself, which is the monitor of that synchronized method, so edits to items from
            // either place never overlap.
            case 2: {
                CallMenuDialog callMenuDialog = this.owner;
                Boolean value = (Boolean) obj;
                boolean visible = false;
                if (value != null && value) {
                    visible = true;
                }
                ShareType callShareDialog$ShareType = ShareType.SHARE_PHOTO;
                synchronized (callMenuDialog) {
                    ShareMenuItem findShareItem = callMenuDialog.findShareItem(callShareDialog$ShareType);
                    // A visible item that is already present returns without a refresh. An absent
                    // one is added and re-sorted into comparator order.
                    if (visible) {
                        if (findShareItem != null) {
                            return;
                        }
                        ShareMenuItem shareMenuItem = new ShareMenuItem(callShareDialog$ShareType);
                        callMenuDialog.items.add(shareMenuItem);
                        callMenuDialog.sortItems();
                    } else if (findShareItem != null) {
                        callMenuDialog.items.remove(findShareItem);
                    }
                    // Runs after an add, after a remove, and also when hiding an item that was not
                    // present.
                    callMenuDialog.adapter.refresh();
                }
                return;
            }
            case 3: {
                CallMenuDialog callMenuDialog = this.owner;
                Boolean value = (Boolean) obj;
                boolean enabled = false;
                if (value != null && value) {
                    enabled = true;
                }
                callMenuDialog.setShareEnabled(ShareType.SHARE_WHITE_BOARD, enabled);
                return;
            }
            // Progress shows only when the value is TRUE and u is not TRUE. For example, value
            // TRUE with u null gives true, while value TRUE with u TRUE gives false. Unlike
            // setShareEnabled, this writes the flag and redraws the row on every update, even an
            // unchanged one. Nothing happens when the whiteboard item is absent.
            default: {
                Boolean value = (Boolean) obj;
                ShareType callShareDialog$ShareType = ShareType.SHARE_WHITE_BOARD;
                CallMenuDialog callMenuDialog = this.owner;
                ShareMenuItem findShareItem = callMenuDialog.findShareItem(callShareDialog$ShareType);
                if (findShareItem != null) {
                    boolean progressing = false;
                    if (value != null && value.booleanValue()) {
                        LiveData<Object> whiteboardData = callMenuDialog.viewModel.u;
                        if (!(whiteboardData.getValue() != null && ((Boolean) whiteboardData.getValue()).booleanValue())) {
                            progressing = true;
                        }
                    }
                    findShareItem.progressing = progressing;
                    RecyclerView.Adapter<RecyclerView.ViewHolder> menuAdapter = callMenuDialog.adapter;
                    menuAdapter.notifyItemRangeChanged(callMenuDialog.items.indexOf(findShareItem), 1);
                }
                return;
            }
        }
    }

    /**
     * The owner receives every update, and variant selects the branch taken in onChanged.
     */
    public ShareMenuObserver(CallMenuDialog callMenuDialog, int variant) {
        this.variant = variant;
        this.owner = callMenuDialog;
    }
}
