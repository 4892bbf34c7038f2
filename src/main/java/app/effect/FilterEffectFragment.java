/*
 * Shows a fixed list of filters in a horizontal RecyclerView and keeps the selection and per-type
 * strengths in a FilterEffectSaveModel. The save model is cached in BeautyStateStore in onDestroy
 * and restored in onCreate. Strength and touching changes arrive through BeautyViewModel LiveData
 * handled by EffectLevelObserver. Taps go through the adapter's filterCallback and are handled by
 * FilterItemClickListener, which rewrites selectedItem and saveModel directly. setUserVisibleHint
 * pushes the current state back into the view model, and it is deferred until the view exists.
 */
package app.effect;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valvirex.sdk.otf.f_2;
import com.android.yq.cloudtf.R;
import com.jalrovik.uisdk.effect.filter.FilterEffectSaveModel;

import app.viewmodel.ViewModelFactory;
import beauty.effect.BeautyFilterAdapter;
import app.beauty.BeautyStateStore;
import app.beauty.BeautyViewModel;

import java.util.ArrayList;
import java.util.logging.Logger;

public class FilterEffectFragment extends Fragment {

    public BeautyViewModel viewModel;
    public final Logger logger = Logger.getLogger("FilterEffectFragment");

    /**
     * Index 0 is the "FilterNone" entry; being at this index is what turns enabledInput off.
     */
    private final static int DEFAULT_INDEX = 0;

    public FilterEffectSaveModel saveModel;

    public FilterItem selectedItem;

    public RecyclerView mRvEffect;

    public final ArrayList<FilterItem> mItems = new ArrayList<>();

    public AppCompatActivity activity;

    public boolean viewCreated = false;
    // 视图创建前收到的可见请求，待视图创建后再处理
    public boolean pendingVisible = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The context must be an AppCompatActivity, otherwise this cast throws.
        this.activity = (AppCompatActivity) context;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Scoped to the activity, so sibling fragments sharing the activity get the same
        // BeautyViewModel and its LiveData.
        viewModel = new ViewModelProvider(activity, new ViewModelFactory(16, null)).get(BeautyViewModel.class);

        // The list order defines adapter positions. The first and last entries set their levels
        // explicitly, to 0 and 100, and every other entry starts at 60.
        mItems.add(new FilterItem(R.string.str_effect_beauty_none, "FilterNone", R.drawable.ic_effect_none_un_focus, 0));
        mItems.add(new FilterItem("Concise", R.string.str_effect_filter_laconic, R.drawable.ic_effect_laconic));
        mItems.add(new FilterItem("Natural", R.string.str_effect_filter_natural, R.drawable.ic_effect_natural));
        mItems.add(new FilterItem("Exquisite", R.string.str_effect_filter_exquisite, R.drawable.ic_effect_exquisite));
        mItems.add(new FilterItem("Peaceful", R.string.str_effect_filter_peaceful, R.drawable.ic_effect_peaceful));
        mItems.add(new FilterItem("Soft", R.string.str_effect_filter_soft, R.drawable.ic_effect_soft));
        mItems.add(new FilterItem("LightLuxury", R.string.str_effect_filter_light_luxury, R.drawable.ic_effect_light_luxury));
        mItems.add(new FilterItem("Youth", R.string.str_effect_filter_youth, R.drawable.ic_effect_youth));
        mItems.add(new FilterItem("Rain", R.string.str_effect_filter_after_rain, R.drawable.ic_effect_after_rain));
        mItems.add(new FilterItem("Campus", R.string.str_effect_filter_campus, R.drawable.ic_effect_campus));
        mItems.add(new FilterItem("Warmth", R.string.str_effect_filter_enthusiasm, R.drawable.ic_effect_enthusiasm));
        mItems.add(new FilterItem("Refreshing", R.string.str_effect_filter_fresh, R.drawable.ic_effect_fresh));
        mItems.add(new FilterItem("Galaxy", R.string.str_effect_filter_galaxy, R.drawable.ic_effect_galaxy));
        mItems.add(new FilterItem("Pure", R.string.str_effect_filter_clear, R.drawable.ic_effect_clear));
        mItems.add(new FilterItem("Dawn", R.string.str_effect_filter_morning, R.drawable.ic_effect_morning));
        mItems.add(new FilterItem("Dream", R.string.str_effect_filter_dream, R.drawable.ic_effect_dream));
        mItems.add(new FilterItem("Highlight", R.string.str_effect_filter_highlight, R.drawable.ic_effect_highlight));
        mItems.add(new FilterItem("Elegant", R.string.str_effect_filter_elegant, R.drawable.ic_effect_elegant));
        mItems.add(new FilterItem("Nostalgia", R.string.str_effect_filter_replacement, R.drawable.ic_effect_replacement));
        mItems.add(new FilterItem("Dark", R.string.str_effect_filter_dark_tone, R.drawable.ic_effect_dark_tone));
        mItems.add(new FilterItem(R.string.str_effect_filter_old_film, "Retro", R.drawable.ic_effect_old_film, 100));

        // 读取内存中缓存的
        saveModel = BeautyStateStore.filterEffectSaveModel;
        // Each item is checked against the saved name, which picks the selection, and gets its
        // level back from params keyed by type.
        if (saveModel != null) {
            for (FilterItem item : mItems) {
                if (item.type.equals(saveModel.name)) {
                    selectedItem = item;
                }

                // Values in params must be Integer or this cast throws; types with no saved value
                // keep their constructor level.
                Integer lastVal = (Integer) saveModel.params.get(item.type);
                if (lastVal != null) {
                    item.level = lastVal;
                }
            }
        } else {
            logger.info("getSavedFilterSaveModel == null");
            saveModel = new FilterEffectSaveModel();
        }

        // This is reached when nothing was cached or the cached name matches no type, and it falls
        // back to "FilterNone" at level 0. It also writes name and level into the save model so a
        // later save holds a valid selection.
        if (selectedItem == null) {
            selectedItem = mItems.get(DEFAULT_INDEX);
            saveModel.name = selectedItem.type;
            saveModel.level = selectedItem.level;
        }

        selectedItem.selected = true;
        logger.info("init, effectType: " + selectedItem.type + ", filterLevel: " + selectedItem.level);
    }

    @Override
    public final void onAttach(Activity context) {
        super.onAttach(context);
        activity = (AppCompatActivity) context;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A null parent means the root view's layout params from the XML are not applied against
        // the container.
        return inflater.inflate(R.layout.fragment_effect, null);
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        logger.info("onDestroy save filter model");
        // The next instance's onCreate reads this, so selection and per-type levels outlive this
        // fragment but not the process.
        BeautyStateStore.filterEffectSaveModel = saveModel;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRvEffect = view.findViewById(R.id.rv_effect);
        mRvEffect.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        // The adapter gets mItems. The click handler compares the tapped item with selectedItem by
        // reference, so the two must hold the same FilterItem objects.
        BeautyFilterAdapter adapter = new BeautyFilterAdapter(activity, mItems, 1);
        mRvEffect.setAdapter(adapter);

        // 点击选中特效
        adapter.filterCallback = new f_2(14, this, adapter);

        // 监听滤镜强度
        viewModel.levelData.observe(getViewLifecycleOwner(), new EffectLevelObserver(this, 0));
        //滤镜切换
        viewModel.touching.observe(getViewLifecycleOwner(), new EffectLevelObserver(this, 1));

        // Set only after mRvEffect and the observers exist, so a replayed visibility request below
        // can use them.
        viewCreated = true;

        if (pendingVisible) {
            setUserVisibleHint(true);
        }
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        // Calling super first matters because the levelData update below reaches
        // EffectLevelObserver, which only acts once getUserVisibleHint is already true.
        super.setUserVisibleHint(isVisibleToUser);
        // Only becoming visible triggers a refresh; hiding only drops a deferred request. Before the view exists
        // the request is deferred, because mRvEffect is still null.
        if (isVisibleToUser) {
            if (viewCreated) {
                pendingVisible = false;

                // 刷新滤镜状态与强度
                viewModel.enabledInput.setValue(mItems.indexOf(selectedItem) != DEFAULT_INDEX);
                viewModel.levelData.setValue(selectedItem.level);

                // 定位到当前
                mRvEffect.scrollToPosition(mItems.indexOf(selectedItem));
            } else {
                pendingVisible = true;
            }
        } else {
            pendingVisible = false;
        }
    }
}
