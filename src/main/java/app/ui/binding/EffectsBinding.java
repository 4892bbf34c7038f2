/*
 * Holds typed, final references to the views of the effects screen: the close and compare buttons,
 * the adjust panel and its seek bar, three indicator tabs, the video-flipping row and its switch,
 * a divider, the OpenGL video view and the effects pager. The constructor only stores what it is
 * given. EffectsBindingImpl looks up the views and passes them in, so each field is set once.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.valvirex.sdk.otf.OpenGLTextureView;
import com.jalrovik.uisdk.view.CustomTextSeekBar;
import com.jalrovik.uisdk.view.IndicatorTab;
import com.jalrovik.uisdk.view.ViewPagerNoSlide;

/**
 * 特效美化滤镜
 */
public abstract class EffectsBinding extends ViewDataBinding {
    public final ImageButton ivClose;
    public final ImageButton ivEffectsCompare;
    public final ConstraintLayout llAdjust;
    public final IndicatorTab tabBeauty;
    public final IndicatorTab tabFilter;
    /**
     * Takes the slot that viewIdMap in EffectsBindingImpl gives to ll_tab_virtual_bg, not a view
     * with a matching name.
     */
    public final IndicatorTab tabObdeFen;
    public final LinearLayout llVideoFlipping;
    public final CustomTextSeekBar seekbarView;
    public final Switch swVideoFlipping;
    public final View vDivider;
    public final OpenGLTextureView videoView;
    public final ViewPagerNoSlide vpEffects;


    /**
     * Each argument goes to the field of the same name once the base class has the root view.
     * Nothing is checked, so a null argument stays null in its field.
     */
    public EffectsBinding(View view, ImageButton ivClose, ImageButton ivEffectsCompare, ConstraintLayout llAdjust,
            IndicatorTab tabBeauty, IndicatorTab tabFilter, IndicatorTab tabObdeFen,
            LinearLayout llVideoFlipping, CustomTextSeekBar seekbarView, Switch swVideoFlipping,
            View vDivider, OpenGLTextureView videoView, ViewPagerNoSlide vpEffects) {
        super(view);
        this.ivClose = ivClose;
        this.ivEffectsCompare = ivEffectsCompare;
        this.llAdjust = llAdjust;
        this.tabBeauty = tabBeauty;
        this.tabFilter = tabFilter;
        this.tabObdeFen = tabObdeFen;
        this.llVideoFlipping = llVideoFlipping;
        this.seekbarView = seekbarView;
        this.swVideoFlipping = swVideoFlipping;
        this.vDivider = vDivider;
        this.videoView = videoView;
        this.vpEffects = vpEffects;
    }

}
