/*
 * Builds a SubtitleLanguageBinding from an inflated root. bindViews passes a 21-slot array and
 * viewIdMap to the base helper. The constructor casts eight slots into fields and clears the tag
 * on the slot-0 ConstraintLayout. It then tags the root with this binding, sets dirtyFlags to 1
 * and requests a rebind. executeBindings clears the flag and hasPendingBindings reports it, both
 * synchronized on the instance.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.android.yq.cloudtf.R;
import com.jalrovik.uisdk.view.MultiLineRadioGroup;

/**
 * 字幕语言
 */
public final class SubtitleLanguageBindingImpl extends SubtitleLanguageBinding {
    /**
     * Maps 20 ids to slots 1 to 20. Twelve of them, such as tv_my_language and the rb_subtitle_
     * and subtitle_*_land buttons, have no field.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.txtCancel, 1);
        viewIdMap.put(R.id.txtSure, 2);
        viewIdMap.put(R.id.bg_first, 3);
        viewIdMap.put(R.id.tv_my_language, 4);
        viewIdMap.put(R.id.rg_my_language, 5);
        viewIdMap.put(R.id.my_language_no, 6);
        viewIdMap.put(R.id.my_language_chinese, 7);
        viewIdMap.put(R.id.my_language_english, 8);
        viewIdMap.put(R.id.bg_second, 9);
        viewIdMap.put(R.id.tv_subtitle_language, 10);
        viewIdMap.put(R.id.rg_subtitle_language, 11);
        viewIdMap.put(R.id.rb_subtitle_no, 12);
        viewIdMap.put(R.id.rb_subtitle_chinese, 13);
        viewIdMap.put(R.id.rb_subtitle_en, 14);
        viewIdMap.put(R.id.rb_subtitle_double, 15);
        viewIdMap.put(R.id.rg_subtitle_language_land, 16);
        viewIdMap.put(R.id.subtitle_no_land, 17);
        viewIdMap.put(R.id.subtitle_chinese_land, 18);
        viewIdMap.put(R.id.subtitle_english_land, 19);
        viewIdMap.put(R.id.subtitle_double_land, 20);
    }

    public SubtitleLanguageBindingImpl(View view) {
        this(view, bindViews(view));
    }

    private SubtitleLanguageBindingImpl(View view, Object[] objects) {
        // bgFirst comes from slot 3 and bgSecond from slot 9, not from adjacent slots. txtCancel
        // and txtSure are slots 1 and 2.
        super(view, (View) objects[3], (View) objects[9], (RadioButton) objects[8], (RadioGroup) objects[5],
                (RadioGroup) objects[11], (MultiLineRadioGroup) objects[16], (TextView) objects[1], (TextView) objects[2]);

        ((ConstraintLayout) objects[0]).setTag(null);

        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    private static Object[] bindViews(View view) {
        // 21 slots span indices 0 to 20. Slot 0 must hold a ConstraintLayout for the cast in the
        // constructor.
        Object[] views = new Object[21];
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
