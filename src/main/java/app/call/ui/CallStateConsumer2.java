/*
 * Applies a captured call state to the call activity when accepted, and ignores the argument given
 * to accept. Ordinal 0 records mode and defaultText in the activity, makes M visible and sets N's
 * text. Ordinal 3 hides M, and every other ordinal does nothing.
 */
package app.call.ui;

import android.view.View;

import app.ui.util.StringUtils;
import com.valvirex.sdk.otf.NemoSDKListener;
import com.jalrovik.uisdk.XyCallActivity;
import util.function.ObjectConsumer;

/**
 * 入会中状态处理回调
 */

public final class CallStateConsumer2 implements ObjectConsumer {

    public final CallStatePresenter presenter;

    public final NemoSDKListener.CallState state;

    public final int mode;

    public final String defaultText;

    public final String text;

    public CallStateConsumer2(CallStatePresenter presenter, NemoSDKListener.CallState state, int mode, String defaultText, String text) {
        this.presenter = presenter;
        this.state = state;
        this.mode = mode;
        this.defaultText = defaultText;
        this.text = text;
    }

    @Override
    public void accept(Object v) {
        // 按枚举序号区分状态
        switch (state.ordinal()) {
            // The branches follow the declaration order of NemoSDKListener.CallState, so
            // reordering its constants changes which state runs which branch.
            case 0:
                XyCallActivity activity = presenter.holder.activity;
                activity.e0 = mode;
                activity.M.setVisibility(View.VISIBLE);
                String connectionText = activity.f0 = defaultText;
                // Example: with defaultText "Joining" and an empty text, N shows "Joining". A
                // non-empty text replaces it on screen, but f0 still stores defaultText.
                activity.N.setText(!StringUtils.isEmpty(text) ? text : connectionText);
                return;
            case 3:
                presenter.holder.activity.M.setVisibility(View.GONE);
                return;
            default:
                return;
        }
    }
}
