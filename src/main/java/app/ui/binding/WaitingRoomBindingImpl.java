/*
 * Builds a WaitingRoomBinding from an inflated root. bindViews passes a 9-slot array and viewIdMap
 * to the base helper, and the constructor casts six slots into fields. It then clears the tag on
 * the slot-0 ConstraintLayout, tags the root with this binding, sets dirtyFlags to 1 and requests
 * a rebind. The two synchronized overrides clear and read that flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.valvirex.sdk.otf.OpenGLTextureView;
import com.android.yq.cloudtf.R;

/**
 * 等候会场
 */
public final class WaitingRoomBindingImpl extends WaitingRoomBinding {
    /**
     * fl_top_bar (slot 1) and tv_call_number (slot 2) are mapped but have no field.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.fl_top_bar, 1);
        viewIdMap.put(R.id.tv_call_number, 2);
        viewIdMap.put(R.id.drop_call, 3);
        viewIdMap.put(R.id.gl_video, 4);
        viewIdMap.put(R.id.v_video_layer, 5);
        viewIdMap.put(R.id.tv_waiting_reason, 6);
        viewIdMap.put(R.id.ib_waiting_room_mic, 7);
        viewIdMap.put(R.id.ib_waiting_room_video, 8);
    }

    public WaitingRoomBindingImpl(View view) {
        this(view, bindViews(view));
    }

    private WaitingRoomBindingImpl(View view, Object[] objects) {
        // Field order differs from slot order: the mic and video buttons are slots 7 and 8,
        // tvWaitingReason is 6 and vVideoLayer is 5.
        super(view, (TextView) objects[3], (OpenGLTextureView) objects[4], (ImageButton) objects[7], (ImageButton) objects[8],
                (TextView) objects[6], (View) objects[5]);
        ((ConstraintLayout) objects[0]).setTag(null);

        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Any nonzero value would do; hasPendingBindings only tests it against zero.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    private static Object[] bindViews(View view) {
        // 9 slots cover indices 0 to 8, the highest value in viewIdMap.
        Object[] views = new Object[9];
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
