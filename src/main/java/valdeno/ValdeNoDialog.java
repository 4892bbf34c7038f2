/*
 * Face-detection settings dialog for an XyCallActivity host. onAttach stores the host, and
 * onCreate uses it to fetch a SettingsViewModel shared with that activity, so the state outlives
 * each dialog instance. onCreateView inflates the data binding, and onViewCreated wires the two
 * switches to CheckedChangeHandler modes 0 and 1. onStart and onConfigurationChanged reshape the
 * root layout, bottom spacer and window for the current orientation. Both binding and viewModel
 * must be set before any layout method or switch handler runs.
 */
package valdeno;

import android.app.Activity;
import android.app.Dialog;
import androidx.fragment.app.DialogFragment;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.databinding.DataBindingUtil;

import app.dialog.RadioCheckListener;
import app.ui.binding.FaceTypeSettingsBinding;
import app.ui.util.DisplayUtils;
import app.call.ui.CallEventListener;

import com.android.yq.cloudtf.R;
import com.jalrovik.uisdk.XyCallActivity;

import app.viewmodel.ViewModelFactory;

public final class ValdeNoDialog extends DialogFragment {

    public static final int defaultMode;

    static {
        defaultMode = 0;
    }

    public FaceTypeSettingsBinding binding;

    public XyCallActivity activity;

    public CallEventListener callback;

    public SettingsViewModel viewModel;

    /**
     * Landscape gives a fixed 375dp panel with every corner rounded, while portrait gives a
     * full-width sheet. Any other orientation keeps the current width but still reapplies the
     * params and the bottom bar.
     */
    public final void applyDialogSize() {

        final ViewGroup.LayoutParams layoutParams = binding.rootLayout.getLayoutParams();
        if (layoutParams == null) return;

        // The cast requires the root layout's parent to be a FrameLayout.
        final FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layoutParams;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        if (getResources().getConfiguration().orientation == 2) {

            params.width = DisplayUtils.dpToPx(375.0F);
            binding.rootLayout.setBackgroundResource(R.drawable.dialog_bg_full_corners_style);

        } else if (getResources().getConfiguration().orientation == 1) {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            binding.rootLayout.setBackgroundResource(R.drawable.dialog_bg_style);
        }

        binding.rootLayout.setLayoutParams(params);
        updateBottomBar();
    }

    public final void updateBottomBar() {

        final ViewGroup.LayoutParams layoutParams = binding.viewBottom.getLayoutParams();
        if (layoutParams == null) return;

        // The cast requires viewBottom's parent to be a LinearLayout.
        final LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layoutParams;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;

        // In landscape the 17dp spacer and viewSpace appear only while remote face is on. In
        // portrait both always show at 32dp, whatever the setting.
        if (getResources().getConfiguration().orientation == 2) {

            if (viewModel.isRemoteFaceEnabled()) {
                params.height = DisplayUtils.dpToPx(17.0F);
                binding.viewBottom.setLayoutParams(params);
                binding.viewBottom.setVisibility(View.VISIBLE);
                binding.viewSpace.setVisibility(View.VISIBLE);
            } else {
                // When hidden, the height is left unchanged because the view takes no space.
                binding.viewBottom.setVisibility(View.GONE);
                binding.viewSpace.setVisibility(View.GONE);
            }

        } else if (getResources().getConfiguration().orientation == 1) {

            params.height = DisplayUtils.dpToPx(32.0F);
            binding.viewBottom.setLayoutParams(params);
            binding.viewBottom.setVisibility(View.VISIBLE);
            binding.viewSpace.setVisibility(View.VISIBLE);
        }
    }

    public final void applyWindowAttributes() {

        // getDialog is only non-null once onCreateDialog has run, which is why this is called from
        // onStart and onConfigurationChanged.
        final Window window = getDialog().getWindow();
        if (window != null) {

            final WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;

            final int orientation = getResources().getConfiguration().orientation;
            // Orientation 2 is landscape and 1 is portrait (Configuration constants). Gravity 17
            // is CENTER, so the landscape dialog floats centred. Gravity 80 is BOTTOM, so the
            // portrait dialog docks at the bottom edge at full width.
            if (orientation == 2) {
                attributes.width = WindowManager.LayoutParams.WRAP_CONTENT;
                attributes.gravity = 17;
            } else if (orientation == 1) {
                attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                attributes.gravity = 80;
            }

            window.setAttributes(attributes);
        }

    }

    @Override
    public final void onAttach(final Context context) {

        super.onAttach(context);
        // Both onAttach overloads cast the host, so any host that is not an XyCallActivity fails
        // here.
        activity = (XyCallActivity) context;
    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        this.activity = (XyCallActivity) activity;

    }

    @Override
    public final void onConfigurationChanged(final Configuration newConfig) {

        super.onConfigurationChanged(newConfig);
        applyDialogSize();
        applyWindowAttributes();
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Using the activity as the owner shares one SettingsViewModel with the host and any later
        // instance of this dialog. It depends on activity having been set in onAttach.
        viewModel = new ViewModelProvider(activity, new ViewModelFactory(16, null)).get(SettingsViewModel.class);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {

        final Dialog dialog = new Dialog(getActivity(), R.style.ValdeNoDialogStyle);
        // Feature 1 is Window.FEATURE_NO_TITLE, which must be requested before setContentView.
        // Touching outside the dialog cancels it.
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.dialog_face_setting);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public final View onCreateView(
            final LayoutInflater inflater,
            final ViewGroup container,
            final Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        binding = (FaceTypeSettingsBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_face_setting, container, false);
        return binding.w;
    }

    @Override
    public final void onDestroy() {

        super.onDestroy();
    }

    @Override
    public final void onDetach() {

        super.onDetach();
    }

    @Override
    public final void onStart() {

        super.onStart();
        applyDialogSize();
        applyWindowAttributes();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        // The reset happens before the listener is attached, so it does not call the handler and
        // leaves localNameplate in the view model unchanged.
        binding.switchBroadcastLocal.setChecked(false);
        binding.switchBroadcastLocal.setOnCheckedChangeListener(new CheckedChangeHandler(0, this));
        binding.switchShowRemote.setOnCheckedChangeListener(new CheckedChangeHandler(1, this));
        binding.faceTypeGroup.setOnCheckedChangeListener(new RadioCheckListener(this, 3));
        // Because the observer is bound to the activity's lifecycle, not the fragment's view, it
        // stays registered while the activity lives.
        viewModel.valdeNo.observe(activity, new com.valvirex.sdk.otf.CallbackHandler(10, this));
    }
}
