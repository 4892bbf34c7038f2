/*
 * RecyclerView adapter that shows the entries of displayList, each as a title and description row.
 * cacheList holds entries waiting to be shown. Two DanmuUpdateTask instances, in modes 0 and 1,
 * move entries between the lists on this adapter's handler under the shared lock. Binding
 * truncates long titles.
 */
package danmu;

import android.content.Context;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.yq.cloudtf.R;

import java.util.ArrayList;

public final class DanmuListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList<DanmuInfo> cacheList;
    public final ArrayList<DanmuInfo> displayList;
    public final Context context;
    public final Handler handler;
    public final Object lock;
    public final DanmuUpdateTask hideTask;
    public final DanmuUpdateTask showTask;

    public DanmuListAdapter(Context context) {
        // The lock must exist before the tasks, which reach it through this adapter.
        this.lock = new Object();
        this.hideTask = new DanmuUpdateTask(this, 0);
        this.showTask = new DanmuUpdateTask(this, 1);
        this.context = context;
        // The no-argument Handler binds to the calling thread's Looper, so the adapter must be
        // built on a thread that has one, and the tasks run on that thread.
        this.handler = new Handler();
        displayList = new ArrayList<>();
        cacheList = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.layout_danmu_list_item, parent, false);
        return new DanmuViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DanmuViewHolder danmuHolder = (DanmuViewHolder) holder;
        // position indexes displayList directly; cacheList is never shown.
        DanmuInfo danmuInfo = displayList.get(position);

        SpannableString ss = new SpannableString(danmuInfo.title + danmuInfo.desc);
        ss.setSpan(new ForegroundColorSpan(context.getResources()
                        .getColor(R.color.danmu_tip_color)),
                0,
                danmuInfo.title.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Titles over 20 characters are cut to their first 20 plus "...", so a 25-character title
        // shows as 23 characters.
        if (danmuInfo.title != null && danmuInfo.title.length() > 20) {
            danmuHolder.titleView.setText(danmuInfo.title.substring(0, 20) + "...");
        } else {
            danmuHolder.titleView.setText(danmuInfo.title);
        }
        danmuHolder.descView.setText(danmuInfo.desc);
    }

    @Override
    public int getItemCount() {
        if (displayList == null) {
            return 0;
        }
        return displayList.size();
    }

    /** The rows shown now. */
    public int getDanmuCount() {
        // Same count as getItemCount, the size of displayList.
        return getItemCount();
    }

}
