package app.call.ui;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.jalrovik.uisdk.XyCallActivity;
import com.jalrovik.uisdk.view.floatmic.FloatMicView;

/**
 * Applies a mic level from onMicDataReady on the main thread. The level lies in 3000..8000.
 */
public final class MicLevelTask implements Runnable {
    public final XyCallActivity activity;
    public final int level;
    public final boolean speaking;

    @Override
    public final void run() {
        XyCallActivity activity = this.activity;
        FloatMicView micView = activity.a1;
        micView.s = speaking;
        int level = this.level;
        if (micView.s) {
            // 6500 is (6500-3000)/50 = 70 dB, roughly a peak of 3162. Below that, or while w is
            // false, the speaking views are left as they are.
            if (level > 6500 && micView.w) {
                if (micView.h()) {
                    if (micView.t || micView.u || micView.v) {
                        if (micView.t) {
                            micView.f(
                                    micView.h,
                                    micView.k);
                        } else {
                            micView.k.setVisibility(View.GONE);
                        }
                    } else {
                        micView.j(
                                micView.h,
                                micView.k);
                    }
                    micView.g.setVisibility(View.GONE);
                } else {
                    if (micView.t || micView.u || micView.v) {
                        if (micView.t) {
                            micView.f(
                                    micView.d, micView.g);
                        } else {
                            micView.g.setVisibility(View.GONE);
                        }
                    } else {
                        micView.j(
                                micView.d, micView.g);
                    }
                    micView.k.setVisibility(View.GONE);
                }
                micView.e(micView.B, 3000);
            }
        } else if (!micView.t && !micView.u) {
            if (micView.h()) {
                micView.i.getDrawable().setLevel(level);
            } else {
                micView.e.getDrawable().setLevel(level);
            }
        }
        Drawable drawable = activity.z.getDrawable();
        // The activity's indicator always follows the level, but only when it has a drawable.
        if (drawable != null) {
            drawable.setLevel(level);
        }
    }

    public MicLevelTask(XyCallActivity activity, int level, boolean speaking) {
        this.activity = activity;
        this.level = level;
        this.speaking = speaking;
    }
}
