/*
 * Builds an EffectsBinding from an inflated root view. bindViews passes a 15-slot array and
 * viewIdMap to the base class helper, and the private constructor casts chosen slots into the
 * abstract class's fields. The constructor then tags the root with this binding, marks a binding
 * as pending and requests a rebind. executeBindings and hasPendingBindings share dirtyFlags under
 * the instance lock. No variables are bound, so executing only clears the flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.valvirex.sdk.otf.OpenGLTextureView;
import com.android.yq.cloudtf.R;
import com.jalrovik.uisdk.view.CustomTextSeekBar;
import com.jalrovik.uisdk.view.IndicatorTab;
import com.jalrovik.uisdk.view.ViewPagerNoSlide;

/**
 * 特效美化滤镜
 */
public final class EffectsBindingImpl extends EffectsBinding {
    /**
     * Slot 0 is not mapped, and the constructor treats it as the root ConstraintLayout. Slots 2
     * (csl_effects_area) and 4 (tl_effects) are mapped, but no field takes them.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * A nonzero value means a binding is pending. The initial -1 lasts only until the constructor
     * sets 2.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.video_view, 1);
        viewIdMap.put(R.id.csl_effects_area, 2);
        viewIdMap.put(R.id.v_divider, 3);
        viewIdMap.put(R.id.tl_effects, 4);
        viewIdMap.put(R.id.ll_tab_virtual_bg, 5);
        viewIdMap.put(R.id.ll_tab_beauty, 6);
        viewIdMap.put(R.id.ll_tab_filter, 7);
        viewIdMap.put(R.id.vp_effects, 8);
        viewIdMap.put(R.id.ll_adjust, 9);
        viewIdMap.put(R.id.seekbar_view, 10);
        viewIdMap.put(R.id.iv_effects_compare, 11);
        viewIdMap.put(R.id.iv_close, 12);
        viewIdMap.put(R.id.ll_video_flipping, 13);
        viewIdMap.put(R.id.sw_video_flipping, 14);
    }

    public EffectsBindingImpl(View view) {
        this(view, bindViews(view));
    }

    private EffectsBindingImpl(View view, Object[] objects) {
        // tabBeauty comes from slot 6, tabFilter from 7 and tabObdeFen from 5. This order
        // differs from viewIdMap, so check every index against the map when editing.
        super(view, (ImageButton) objects[12], (ImageButton) objects[11], (ConstraintLayout) objects[9], (IndicatorTab) objects[6],
                (IndicatorTab) objects[7], (IndicatorTab) objects[5], (LinearLayout) objects[13], (CustomTextSeekBar) objects[10],
                (Switch) objects[14], (View) objects[3], (OpenGLTextureView) objects[1], (ViewPagerNoSlide) objects[8]
        );
        ((ConstraintLayout) objects[0]).setTag(null);

        // Stores this binding on the root under R.id.dataBinding, so code that holds only the view
        // can find it.
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Set to 2 here, while the other bindings use 1. hasPendingBindings only checks for
            // zero versus nonzero.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    private static Object[] bindViews(View view) {
        // 15 slots cover indices 0 to 14, the highest slot in viewIdMap. Mapping a new id above 14
        // means enlarging this array to match.
        Object[] views = new Object[15];
        ViewDataBinding.G0(view, views, viewIdMap, true);
        return views;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }
}
