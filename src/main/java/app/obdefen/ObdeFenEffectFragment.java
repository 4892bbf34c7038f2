/*
 * Shows the virtual background effects in a horizontal RecyclerView and keeps track of the
 * selected entry. onAttach stores the host activity, and onCreate takes the activity-scoped
 * BeautyViewModel. onViewCreated sets ObdeFenUtils.localFolder, creates items and the mode 0
 * adapter, then starts EffectInitTask on the I/O executor to fill the list. Images picked in the
 * gallery return through onActivityResult and go to a UiTaskRunnable, and onDestroy hands the
 * selection to BeautyStateStore for the next instance.
 */
package app.obdefen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.async.UiTaskRunnable;
import app.beauty.BeautyStateStore;
import app.beauty.BeautyViewModel;
import app.ui.util.AppExecutors;

import com.android.yq.cloudtf.R;
import com.jalrovik.uisdk.effect.obdefen.ObdeFenEffectItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.logging.Logger;

public class ObdeFenEffectFragment extends Fragment {
    public ObdeFenAdapter adapter;
    public AppCompatActivity activity;
    public ArrayList items;
    public final Logger logger;
    /**
     * The entry whose selected flag is set; EffectInitTask and ObdeFenClickListener both assign
     * it.
     */
    public ObdeFenEffectItem selectedItem;
    /**
     * Together with pendingVisible, holds back a visibility hint that arrives before the view
     * exists.
     */
    public boolean viewCreated;
    public RecyclerView recyclerView;
    public boolean pendingVisible;
    public BeautyViewModel viewModel;

    public ObdeFenEffectFragment() {
        this.logger = Logger.getLogger("ObdeFenEffectFragment");
        this.viewCreated = false;
        this.pendingVisible = false;
    }

    /** Enables the trailing add item only while fewer than 9 user images exist. */
    public final void updateAddButtonState() {
        int count = 0;
        Iterator<ObdeFenEffectItem> it = this.items.iterator();
        while (it.hasNext()) {
            if (it.next().type == 3) {
                count += 1;
            }
        }
        ((ObdeFenEffectItem) this.items.get(this.items.size() - 1)).enabled = count < 9;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 275 is the request code of the image picker
        if (requestCode == 275 && resultCode == Activity.RESULT_OK && data != null) {
            // The picked image's Uri is processed on the I/O executor, off the main thread.
            AppExecutors.INSTANCE.ioExecutor.execute(new UiTaskRunnable(6, this, data.getData()));
        }

    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // With the view ready the state is set now; otherwise it is remembered and replayed at
            // the end of onViewCreated.
            if (viewCreated) {
                pendingVisible = false;
                viewModel.visibleState.setValue(false);
            } else {
                pendingVisible = true;
            }
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The host must be an AppCompatActivity, or this cast throws.
        this.activity = (AppCompatActivity) context;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Older attach callback; stores the activity the same way.
        this.activity = (AppCompatActivity) activity;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null root the container's layout params are not applied to the inflated view.
        return inflater.inflate(R.layout.fragment_effect, null);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keyed on the activity, so the view model is shared with the activity's other fragments
        // and outlives this fragment; onAttach has already set activity.
        viewModel = new ViewModelProvider(activity, new ViewModelProvider.AndroidViewModelFactory(activity.getApplication())).get(BeautyViewModel.class);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.rv_effect);
        // Must be set before EffectInitTask runs, since that task reads it for both the bundled
        // and the user images.
        ObdeFenUtils.localFolder = activity.getExternalFilesDir(ObdeFenUtils.folderName + ".1123");
        if (!ObdeFenUtils.localFolder.exists() && !ObdeFenUtils.localFolder.mkdir()) {
            ObdeFenUtils.logger.info("create local file folder fail");
        }
        // Orientation 0 is horizontal, not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, 0, false));
        items = new ArrayList();
        adapter = new ObdeFenAdapter(activity, items, new FragmentHolder(this));
        recyclerView.setAdapter(adapter);
        // No item animator, so notifyDataSetChanged redraws rows without change animations.
        recyclerView.setItemAnimator(null);
        AppExecutors.INSTANCE.ioExecutor.execute(new EffectInitTask(this, 0));
        // Set only after setup, so an early visibility hint is deferred until now.
        viewCreated = true;
        if (pendingVisible) {
            setUserVisibleHint(true);
        }
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        // EffectInitTask reads this back to restore the selection on the next creation.
        BeautyStateStore.savedItem = selectedItem;
    }


    @Override
    public final void onResume() {
        super.onResume();
    }


}
