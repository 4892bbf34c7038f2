/*
 * Fills ObdeFenEffectFragment's effect list and restores its selection, or, for any other task
 * type, only scrolls the list to its last row. onViewCreated runs type 0 on the I/O executor after
 * it has set ObdeFenUtils.localFolder, items, adapter and viewModel, all of which this code reads.
 * Type 0 appends the type 0 and type 1 entries, the bundled backgrounds copied from assets into
 * localFolder, the user images found there, and the add entry. It then picks the selected entry
 * from BeautyStateStore.savedItem or the view model's stored index. Finally it passes that index
 * to EffectUpdateTask on the main-thread executor, which refreshes the adapter and scrolls to the
 * entry.
 */
package app.obdefen;

import android.content.res.AssetManager;

import androidx.lifecycle.LiveData;

import com.valvirex.sdk.otf.NemoSDK;
import com.jalrovik.uisdk.effect.obdefen.ObdeFenEffectItem;

import app.beauty.BeautyStateStore;
import app.ui.util.AppExecutors;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;

public final class EffectInitTask implements Runnable {
    /**
     * 0 builds the list; any other value only scrolls to the last row.
     */
    public final int taskType;
    public final ObdeFenEffectFragment fragment;

    public EffectInitTask(ObdeFenEffectFragment fragment, int taskType) {
        this.taskType = taskType;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        String msg;
        switch (taskType) {
            case 0:
                // List order is item.type 0, then 1, bundled 2, user 3, and the add item 4 last;
                // updateAddButtonState reads the last entry.
                fragment.items.add(new ObdeFenEffectItem(0, null, true));
                // Without support the list holds only the type 0 entry, so updateAddButtonState
                // later sets the enabled flag on that entry instead of on an add item.
                if (NemoSDK.getInstance().isSupportObdeFen()) {
                    fragment.items.add(new ObdeFenEffectItem(1, null, true));

                    // Bundled backgrounds, copied from the assets into the local folder when missing
                    ArrayList<ObdeFenEffectItem> defineItems = new ArrayList<>();
                    File defineFolder = ObdeFenUtils.localFolder;
                    // A missing folder yields no bundled entries, but the user scan and the add
                    // entry still follow.
                    if (defineFolder != null && defineFolder.exists()) {
                        AssetManager assets = fragment.activity.getAssets();
                        for (String name : ObdeFenUtils.resourceNames) {
                            File file = new File(ObdeFenUtils.localFolder, name);
                            // Only missing files are copied; a file that already has the name is
                            // reused as it is.
                            boolean exists = file.exists();
                            if (!exists) {
                                InputStream input = null;
                                FileOutputStream output = null;
                                try {
                                    input = assets.open(name);
                                    output = new FileOutputStream(file);
                                    // Copies in 1024-byte chunks; read returns -1 at end of
                                    // stream, which ends the loop.
                                    byte[] buffer = new byte[1024];
                                    while (true) {
                                        int read = input.read(buffer);
                                        if (read <= 0) {
                                            break;
                                        }
                                        output.write(buffer, 0, read);
                                    }
                                    // Set only after the whole asset is written, so a failed copy
                                    // never gets an entry.
                                    exists = true;
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    ObdeFenUtils.logger.info("something error in copy file, " + e.getMessage());
                                    // Removing the partial file makes the next run try the copy
                                    // again instead of listing a broken image.
                                    file.delete();
                                    exists = false;
                                } finally {
                                    // Each close tolerates null, which covers an open that threw
                                    // before its stream existed.
                                    ObdeFenUtils.closeQuietly(output);
                                    ObdeFenUtils.closeQuietly(input);
                                }
                            }
                            if (exists) {
                                defineItems.add(new ObdeFenEffectItem(2, file.getAbsolutePath(), true));
                            }
                        }
                    } else {
                        ObdeFenUtils.logger.info("localBgFolder don't exist loadDefineResource fail");
                    }
                    fragment.items.addAll(defineItems);

                    // Images the user added earlier
                    ArrayList<ObdeFenEffectItem> userItems = new ArrayList<>();
                    File userFolder = ObdeFenUtils.localFolder;
                    if (userFolder != null && userFolder.exists()) {
                        // list() can return null, which is handled together with an empty folder.
                        String[] names = ObdeFenUtils.localFolder.list();
                        if (names != null && names.length != 0) {
                            for (String name : names) {
                                // Bundled files are named VirtualBgImage..., so this prefix picks
                                // up only user images; File.list gives no fixed order.
                                if (name.startsWith("VirtualUserBgImage")) {
                                    File file = new File(ObdeFenUtils.localFolder, name);
                                    userItems.add(new ObdeFenEffectItem(3, file.getAbsolutePath(), true));
                                }
                            }
                        } else {
                            ObdeFenUtils.logger.info("not find any user local resource");
                        }
                    } else {
                        ObdeFenUtils.logger.info("localBgFolder don't exist loadUserResource fail");
                    }
                    fragment.items.addAll(userItems);

                    // Created disabled; updateAddButtonState decides its real state once the user
                    // count is known.
                    fragment.items.add(new ObdeFenEffectItem(4, null, false));
                }
                // Matched by key, not by identity, because every run creates new entry objects.
                ObdeFenEffectItem savedItem = BeautyStateStore.savedItem;
                if (savedItem != null) {
                    Iterator<ObdeFenEffectItem> it = fragment.items.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        ObdeFenEffectItem item = it.next();
                        // item.key is called on each list entry, so each must have a non-null key.
                        if (item.key.equals(savedItem.key)) {
                            fragment.selectedItem = item;
                            break;
                        }
                    }
                }
                // Falls back to index 0, the type 0 entry.
                if (fragment.selectedItem == null) {
                    fragment.selectedItem = (ObdeFenEffectItem) fragment.items.get(0);
                }
                fragment.selectedItem.selected = true;
                LiveData<Object> liveData = fragment.viewModel.positionData;
                // The index kept in the view model decides the final selection; with no value (a
                // new call) it is the restored entry's.
                int idx = liveData.getValue() == null ? fragment.items.indexOf(fragment.selectedItem) : (Integer)liveData.getValue();
                // Clears the restored flag before setting the one at idx, so exactly one entry
                // ends selected. For example, a key match at 3 with a stored value of 1 leaves
                // only entry 1 selected; when both are equal the flag ends true.
                fragment.selectedItem.selected = false;
                fragment.selectedItem = (ObdeFenEffectItem) fragment.items.get(idx);
                fragment.selectedItem.selected = true;
                fragment.updateAddButtonState();
                msg = "init, bgType: " + fragment.selectedItem.type;
                fragment.logger.info(msg);
                // The main-thread task first refreshes the adapter for the new list, then scrolls
                // to idx.
                AppExecutors.INSTANCE.mainThreadExecutor.execute(new EffectUpdateTask(fragment, idx, 0));
                break;
            default:
                int lastIndex = fragment.items.size() - 1;
                fragment.recyclerView.scrollToPosition(lastIndex);
                break;
        }
    }
}
