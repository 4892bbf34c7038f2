/*
 * Shows a horizontal list of four beauty effects and keeps the chosen effect and each effect's
 * level in a BeautyEffectSaveModel. onCreate builds the items, restores the selection and levels
 * from BeautyStateStore.saveModel, and falls back to the first item; onDestroy stores the model
 * back. onViewCreated connects the adapter and three BeautyObserver instances, which all read and
 * write this fragment's public fields. setUserVisibleHint pushes the chosen item's level and input
 * state into the activity-scoped BeautyViewModel, and if the hint comes before the view exists it
 * is held and replayed at the end of onViewCreated.
 */
package beauty.effect;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.beauty.BeautyStateStore;
import app.beauty.BeautyViewModel;
import app.viewmodel.ViewModelFactory;

import com.android.yq.cloudtf.R;
import com.jalrovik.uisdk.effect.beauty.BeautyEffectSaveModel;

import java.util.ArrayList;
import java.util.logging.Logger;

public class BeautyEffectFragment extends Fragment {

    /**
     * Index used when the saved model names none of the four types. Position 0 is the "BeautyNone"
     * entry, and choosing it disables level input.
     */
    public static final int DEFAULT_POSITION = 0;

    @NonNull
    public final Logger logger = Logger.getLogger("BeautyEffectFragment");
    public AppCompatActivity activity;
    public RecyclerView recyclerView;
    public BeautyFilterAdapter adapter;
    public BeautyViewModel viewModel;
    @NonNull
    public final ArrayList<EffectItem> effectItems = new ArrayList<>();
    /**
     * Set in onCreate before any view exists and replaced by FilterClickListener on a tap, so
     * every later reader sees a non-null item.
     */
    public EffectItem selectedItem = null;
    public BeautyEffectSaveModel saveModel;
    /**
     * viewCreated and pendingVisibleHint carry a visibility hint that comes while recyclerView and
     * the adapter are still null.
     */
    public boolean viewCreated = false;
    public boolean pendingVisibleHint = false;

    @Override
    public final void onAttach(@NonNull final Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException for a host that is not an AppCompatActivity. onCreate
        // needs activity to scope the ViewModelProvider.
        activity = (AppCompatActivity) context;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Because the provider is scoped to the activity, every caller that asks the same activity
        // for BeautyViewModel gets the same instance.
        final ViewModelProvider b0 = new ViewModelProvider(activity, new ViewModelFactory(16, null));
        viewModel = b0.get(BeautyViewModel.class);

        // Item order matters: index 0 must be the none entry, because setUserVisibleHint and
        // FilterClickListener disable input at index 0.
        effectItems.add(new EffectItem(R.string.str_effect_beauty_none,
                R.drawable.ic_effect_none_un_focus,
                R.drawable.ic_effect_none_focus, "BeautyNone", 0));

        effectItems.add(new EffectItem(R.string.str_effect_beauty_dermabrasion,
                R.drawable.ic_effect_dermabrasion_un_focus,
                R.drawable.ic_effect_dermabrasion_focus, "Smooth", 25));
        effectItems.add(new EffectItem(R.string.str_effect_beauty_whitening,
                R.drawable.ic_effect_whitening_un_focus,
                R.drawable.ic_effect_whitening_focus, "Whiten", 0));
        effectItems.add(new EffectItem(R.string.str_effect_beauty_ruddy,
                R.drawable.ic_effect_ruddy_un_focus,
                R.drawable.ic_effect_ruddy_focus, "Blush", 0));
        // saveModel.name names the selected type and saveModel.params maps type to level. Types absent
        // from params keep their defaults: Smooth 25, the rest 0.
        saveModel = BeautyStateStore.saveModel;
        if (null != saveModel) {
            for (final EffectItem item : effectItems) {
                // There is no break, so if two items had the same type the last would win; with
                // the four distinct types here at most one matches.
                if (item.effectType.equals(saveModel.name)) {
                    selectedItem = item;
                }
                // The cast assumes every value in params is an Integer. A missing key returns
                // null, and the item keeps the default level given above.
                final Integer level = (Integer) saveModel.params.get(item.effectType);
                if (null != level) {
                    item.level = level;
                }
            }
        } else {
            logger.info("getSavedBeautySaveModel == null");
            saveModel = new BeautyEffectSaveModel();
        }

        // This covers a new model and a saved name that matches none of the four types. Both fall
        // back to BeautyNone, and the name is rewritten so the model agrees with the list.
        if (null == selectedItem) {
            selectedItem = effectItems.get(DEFAULT_POSITION);
            saveModel.name = selectedItem.effectType;
        }
        // BeautyFilterAdapter reads the selected flag to show the border and the focus icon.
        selectedItem.selected = true;
        logger.info("init, effectType: " + selectedItem.effectType
                + ", filterLevel: " + selectedItem.level);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        logger.info("onDestroy save beauty model");
        // Stored in the static field so that the next instance's onCreate restores this selection
        // and these levels.
        BeautyStateStore.saveModel = saveModel;
    }

    @Override
    public final View onCreateView(
            @Nullable final LayoutInflater inflater,
            @Nullable final ViewGroup container,
            @Nullable final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_effect, null);
    }

    @Override
    public final void onViewCreated(
            @NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.rv_effect);
        recyclerView.setLayoutManager(new LinearLayoutManager(
                activity, RecyclerView.HORIZONTAL, false));
        // Layout type 0 makes the adapter bind EffectItem rows with BeautyViewHolder and handle
        // taps with FilterClickListener.
        adapter = new BeautyFilterAdapter(activity, effectItems, 0);
        recyclerView.setAdapter(adapter);
        // FilterClickListener only reads this kind-0 observer's owner. Kind 1 handles levelData
        // values and kind 2 handles touching values.
        adapter.filterCallback = new BeautyObserver(this, 0);
        viewModel.levelData.observe(getViewLifecycleOwner(),
                new BeautyObserver(this, 1));
        viewModel.touching.observe(getViewLifecycleOwner(),
                new BeautyObserver(this, 2));
        // The flag is set before the replay so that the nested setUserVisibleHint(true) takes the
        // viewCreated branch.
        viewCreated = true;
        if (pendingVisibleHint) {
            setUserVisibleHint(true);
        }
    }

    @Override
    public final void setUserVisibleHint(final boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (viewCreated) {
                pendingVisibleHint = false;
                // Example: with Whiten selected the index is 2, so the list scrolls to it, input
                // is enabled (2 != 0) and levelData gets Whiten's level for its observers.
                recyclerView.scrollToPosition(effectItems.indexOf(selectedItem));
                viewModel.enabledInput.setValue(!(effectItems.indexOf(selectedItem) == 0));
                viewModel.levelData.setValue(selectedItem.level);
            } else {
                pendingVisibleHint = true;
            }
        }
    }

    /**
     * Both onAttach overloads store the host; it must be an AppCompatActivity or the cast throws.
     */
    @Override
    public final void onAttach(@NonNull final Activity activity) {
        super.onAttach(activity);
        this.activity = (AppCompatActivity) activity;
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
