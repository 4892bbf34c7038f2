package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.databinding.ViewDataBinding;

/**
 * 界面设置
 */
public abstract class FaceTypeSettingsBinding extends ViewDataBinding {
    /**
     * Unlike the other bindings in this package, the root layout is a field here; the impl passes
     * slot 0 for it.
     */
    public final LinearLayout rootLayout;
    public final RadioGroup faceTypeGroup;
    public final ImageView imageFaceType;
    public final RelativeLayout layoutRemoteFace;
    public final RadioButton rbNameplate;
    public final RadioButton rbScan;
    public final Switch switchBroadcastLocal;
    public final Switch switchShowRemote;
    public final View viewBottom;
    public final View viewSpace;

    /**
     * Arguments are stored exactly as given, without null checks, after the base class receives
     * the root view.
     */
    public FaceTypeSettingsBinding(View view, LinearLayout rootLayout, RadioGroup faceTypeGroup, ImageView imageFaceType,
            RelativeLayout layoutRemoteFace, RadioButton rbNameplate, RadioButton rbScan, Switch switchBroadcastLocal,
            Switch switchShowRemote, View viewBottom, View viewSpace) {
        super(view);
        this.rootLayout = rootLayout;
        this.faceTypeGroup = faceTypeGroup;
        this.imageFaceType = imageFaceType;
        this.layoutRemoteFace = layoutRemoteFace;
        this.rbNameplate = rbNameplate;
        this.rbScan = rbScan;
        this.switchBroadcastLocal = switchBroadcastLocal;
        this.switchShowRemote = switchShowRemote;
        this.viewBottom = viewBottom;
        this.viewSpace = viewSpace;
    }
}
