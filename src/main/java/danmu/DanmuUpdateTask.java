/*
 * Runnable posted on a DanmuListAdapter's handler, with two behaviours chosen by mode. In mode 0
 * it moves cached entries into the displayed list, keeps at most three rows, and reposts itself
 * every 1.5 s while rows are shown. It also schedules the other mode 10 s later. Any other mode
 * clears the display if nothing is waiting in the cache. List changes are made under the adapter's
 * lock.
 */
package danmu;

import android.log.L;

public final class DanmuUpdateTask implements Runnable {
    public final int mode;
    public final DanmuListAdapter owner;

    public DanmuUpdateTask(DanmuListAdapter owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (this.mode) {
            case 0:
                // Drops any pending copy of hideTask, so only the repost at the end of this run
                // stays queued.
                owner.handler.removeCallbacks(owner.hideTask);
                synchronized (owner.lock) {
                    if (owner.cacheList.size() > 0) {
                        // On an empty display only the oldest cached entry is moved, and the rest
                        // stay cached for later runs.
                        if (owner.displayList.size() == 0) {
                            DanmuInfo danmuInfo = owner.cacheList.remove(0);
                            owner.displayList.add(danmuInfo);
                            owner.notifyDataSetChanged();
                        } else {
                            // Otherwise the newest cached entry is appended and the others are
                            // thrown away by clear. With 3 rows plus 1 new row the list reaches 4,
                            // and row 0 is removed.
                            DanmuInfo danmuInfo = owner.cacheList.get(owner.cacheList.size() - 1);
                            owner.displayList.add(danmuInfo);
                            if (owner.displayList.size() > 3) {
                                owner.displayList.remove(0);
                            }
                            owner.notifyDataSetChanged();
                            owner.cacheList.clear();
                            // Schedules the clearing mode 10 s later; if nothing new is cached by
                            // then, the display empties.
                            owner.handler.postDelayed(owner.showTask, 10000);
                        }
                    } else {
                        owner.handler.postDelayed(owner.showTask, 10000);
                    }
                }
                // Once the display is empty the 1.5 s loop stops until something posts hideTask
                // again.
                if (owner.displayList.size() > 0) {
                    owner.handler.postDelayed(owner.hideTask, 1500);
                }
                break;
            default:
                // Every mode other than 0 comes here; the pending clear is cancelled before it may
                // be done now.
                owner.handler.removeCallbacks(owner.showTask);
                synchronized (owner.lock) {
                    L.i("DanmuListAdapter", "handleEmpty, cacheList.size : " + owner.cacheList.size());
                    // The display is cleared only when no entries are waiting, so pending items
                    // are not wiped before they are shown.
                    if (owner.cacheList.size() == 0) {
                        owner.displayList.clear();
                        owner.notifyDataSetChanged();
                    }
                }
                break;
        }
    }
}
