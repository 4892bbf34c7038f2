/*
 * The panel inflates its layout and fetches the activity-scoped view model, so every page fragment
 * asking the same provider shares this instance. It wires the pager and the tabs both ways: a
 * swipe selects a tab, and a tab click moves the pager. selectTab keeps tab highlighting and the
 * level bar's visibility in step with the page. onViewCreated then binds the level bar's progress,
 * its enabled state and its container's visibility to the view model's LiveData. onCreateView has
 * to run before selectTab can be called, because it is what sets tabs and viewModel.
 */
package popup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import annotation.ToolbarTouchListener;

import app.beauty.BeautyStateStore;
import app.seekbar.SeekBarHost;
import app.beauty.BeautyViewModel;
import app.effect.FilterEffectFragment;
import app.obdefen.ObdeFenEffectFragment;
import app.ui.binding.EffectsBinding;
import app.viewmodel.ViewModelFactory;

import beauty.effect.BeautyEffectFragment;

import com.android.yq.cloudtf.R;
import com.jalrovik.uisdk.view.IndicatorTab;

/**
 * The effects panel over the call: the local preview, the beauty, filter and virtual background
 * pages under their tabs, the level bar of the selected effect and the compare button (held, the
 * video shows without the effect). Its state is the pages' shared BeautyViewModel.
 */
public class PopupPanel extends Fragment {
    public EffectsBinding binding;
    public BeautyViewModel viewModel;
    /**
     * The order here must match tabs and the check against 2 in selectTab, where index 2 is the
     * virtual background page.
     */
    public final Fragment[] pages = {new BeautyEffectFragment(), new FilterEffectFragment(), new ObdeFenEffectFragment()};
    public IndicatorTab[] tabs;

    /** The pages, each told when it becomes the one shown (setUserVisibleHint). */
    public static final class PagesAdapter extends FragmentPagerAdapter {
        public final Fragment[] pages;

        @SuppressWarnings("deprecation")
        public PagesAdapter(FragmentManager manager, Fragment[] pages) {
            super(manager);
            this.pages = pages;
        }

        @Override
        public Fragment getItem(int position) {
            // There is no bounds check; the pager asks only for positions from 0 to getCount() -
            // 1.
            return pages[position];
        }

        @Override
        public int getCount() {
            return pages.length;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(requireActivity(), new ViewModelFactory(16, null)).get(BeautyViewModel.class);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_special_effects, container, false);
        tabs = new IndicatorTab[]{binding.tabBeauty, binding.tabFilter, binding.tabObdeFen};
        // A limit of 2 keeps both other pages alive from any position, so all three fragments stay
        // created while the panel is shown.
        binding.vpEffects.setOffscreenPageLimit(2);
        binding.vpEffects.setAdapter(new PagesAdapter(getChildFragmentManager(), pages));
        binding.vpEffects.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        for (int i = 0; i < tabs.length; i++) {
            final int position = i;
            // Jumps without smooth scrolling. A change of page still reaches onPageSelected and so
            // selectTab, while clicking the current tab changes nothing.
            tabs[i].setOnClickListener(v -> binding.vpEffects.setCurrentItem(position, false));
        }
        // Setting the adapter does not report the first page as selected, so the first tab is
        // highlighted here by hand.
        selectTab(0);
        binding.seekbarView.setCallback(new SeekBarHost(this));
        binding.ivEffectsCompare.setOnTouchListener(new ToolbarTouchListener(1, this));
        binding.ivClose.setOnClickListener(v -> BeautyStateStore.toggleFragment(getParentFragmentManager(), this, false));
        // A scaleX of -1 mirrors the preview horizontally, and 1 restores it.
        binding.swVideoFlipping.setOnCheckedChangeListener((v, checked) -> binding.videoView.setScaleX(checked ? -1f : 1f));
        return binding.w;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel.levelData.observe(getViewLifecycleOwner(), level -> binding.seekbarView.setProgress((Integer) level));
        // Boolean.TRUE.equals treats a null value as disabled.
        viewModel.enabledInput.observe(getViewLifecycleOwner(), enabled -> binding.seekbarView.seekBar.setEnabled(Boolean.TRUE.equals(enabled)));
        // Only an explicit false hides the bar, so a null value leaves it visible.
        viewModel.visibleState.observe(getViewLifecycleOwner(), shown -> binding.llAdjust.setVisibility(Boolean.FALSE.equals(shown) ? View.GONE : View.VISIBLE));
    }

    public void selectTab(int position) {
        for (int i = 0; i < tabs.length; i++) {
            // Exactly one tab is highlighted for positions 0 to 2, and a position outside that
            // range leaves none highlighted.
            tabs[i].setSelected(i == position);
        }
        // The virtual background page has no level.
        viewModel.visibleState.setValue(position != 2);
    }
}
