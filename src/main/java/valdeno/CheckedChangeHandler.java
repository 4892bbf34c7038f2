/*
 * Reacts to a checkbox or switch change by the integer mode. Modes 0 and 1 store the new state in
 * the dialog's shared view model and report it by key to its callback, if one is set. Any other
 * mode restyles the login button on the activity.
 */
package valdeno;

import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.android.cloud.login.LoginActivity;
import com.android.yq.cloudtf.R;

import app.call.ui.CallEventListener;

/**
 * Modes 0 and 1 need a ValdeNoDialog target; any other mode needs a LoginActivity, or
 * the cast fails.
 */
public final class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {

    public final int mode;
    public final Object target;

    public CheckedChangeHandler(final int mode, final Object target) {

        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {

        switch (mode) {
            case 0:
                final ValdeNoDialog dialog = (ValdeNoDialog) target;
                // The same key strings passed to updateFaceDetect distinguish the two switches, so
                // they must stay in step with whatever the callback expects.
                dialog.viewModel.localNameplate.setValue(isChecked);
                final CallEventListener callback = dialog.callback;
                if (callback != null) callback.updateFaceDetect("localNameplate", isChecked);

                break;

            case 1:
                final ValdeNoDialog dialog1 = (ValdeNoDialog) target;
                dialog1.viewModel.remoteFace.setValue(isChecked);
                dialog1.binding.layoutRemoteFace.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                // Runs after remoteFace.setValue so that isRemoteFaceEnabled, read inside
                // updateBottomBar, already sees the new state.
                dialog1.updateBottomBar();
                final CallEventListener callback2 = dialog1.callback;
                if (callback2 != null) callback2.updateFaceDetect("remoteFace", isChecked);

                break;

            default:
                final LoginActivity activity = (LoginActivity) target;
                // Unchecking only swaps the button background; the checkbox text colour keeps
                // whatever value it last had.
                if (isChecked) {
                    activity.binding.loginButton.setBackgroundResource(R.drawable.select_btn_normal);
                    ((CheckBox) activity.binding.agreementCheck).setTextColor(Color.parseColor("#333333"));
                } else {
                    activity.binding.loginButton.setBackgroundResource(R.drawable.shape_btn_down);
                }
        }
    }
}
