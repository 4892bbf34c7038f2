/*
 * Builds a FaceTypeSettingsBinding from an inflated root. bindViews passes a 12-slot array and
 * viewIdMap to the base helper, and the constructor casts slots into fields, with slot 0 becoming
 * rootLayout. It then tags the root, sets dirtyFlags to 1 and requests a rebind. executeBindings
 * clears the flag and hasPendingBindings reports whether it is nonzero, both under the instance
 * lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.databinding.ViewDataBinding;

import com.android.yq.cloudtf.R;

/**
 * 界面设置
 */
public final class FaceTypeSettingsBindingImpl extends FaceTypeSettingsBinding {
    /**
     * Gives each layout view id a slot in the bindViews array, with slot 0 kept for the root.
     * tv_cacel and tv_sure get slots but no field.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Starts at -1 and becomes 1 in the constructor; zero means nothing is pending.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.tv_cacel, 1);
        viewIdMap.put(R.id.tv_sure, 2);
        viewIdMap.put(R.id.switch_broadcast_local, 3);
        viewIdMap.put(R.id.switch_show_remote, 4);
        viewIdMap.put(R.id.view_space, 5);
        viewIdMap.put(R.id.layout_remote_face, 6);
        viewIdMap.put(R.id.face_type_group, 7);
        viewIdMap.put(R.id.rb_nameplate, 8);
        viewIdMap.put(R.id.rb_scan, 9);
        viewIdMap.put(R.id.image_face_type, 10);
        viewIdMap.put(R.id.view_bottom, 11);
    }

    public FaceTypeSettingsBindingImpl(View view) {
        this(view, bindViews(view));
    }

    private FaceTypeSettingsBindingImpl(View view, Object[] objects) {
        // Slot 0 is cast to LinearLayout, so this layout's root must be a LinearLayout or
        // construction throws ClassCastException.
        super(view, (LinearLayout) objects[0], (RadioGroup) objects[7], (ImageView) objects[10], (RelativeLayout) objects[6],
                (RadioButton) objects[8], (RadioButton) objects[9], (Switch) objects[3], (Switch) objects[4], (View) objects[11], (View) objects[5]

        );
        // Uses the field just set by super, which is the same object as objects[0].
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    private static Object[] bindViews(View view) {
        // 12 slots span indices 0 to 11, matching the highest value in viewIdMap.
        Object[] views = new Object[12];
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
