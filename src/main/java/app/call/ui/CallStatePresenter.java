package app.call.ui;

import androidx.appcompat.widget.e3_2;

import com.android.yq.cloudtf.R;
import com.valvirex.sdk.otf.NemoSDKListener;

/**
 * Creates the consumers of the call state banner and the danmaku for the call screen, which both
 * the presenter (its b_3) and the holder name.
 */
public class CallStatePresenter {
    public final e3_2 presenter;
    public final MeetingController holder;

    public CallStatePresenter(e3_2 presenter, MeetingController holder) {
        this.presenter = presenter;
        this.holder = holder;
    }

    /** The banner: the reason where there is one, else the default text of the state. */
    public void onCallStateChange(NemoSDKListener.CallState state, String reason) {
        CallPresenter.post(new CallStateConsumer2(this, state, state.ordinal(),
                holder.activity.getString(R.string.str_call_connecting), reason));
    }

    /** A danmaku command: "push" shows its content over the video, another action clears it. */
    public void onDanmaku(String action, String content, String location, String scroll, String fontSize,
            String backgroundAlpha, String backgroundRGB, String fontRGB, String scrollSpeed) {
        CallPresenter.post(new DanmakuConsumer(this, content, location, action, scroll, fontSize, fontRGB,
                scrollSpeed, backgroundAlpha, backgroundRGB));
    }
}
