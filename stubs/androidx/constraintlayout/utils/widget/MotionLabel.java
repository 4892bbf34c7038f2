package androidx.constraintlayout.utils.widget;

import android.content.Context;
import android.view.View;

/**
 * Stands in for constraintlayout's MotionLabel (2.1 and later; the 2.0.4 the build uses has none):
 * only its corner rounding, as a fraction of the shorter side or as a radius.
 */
public class MotionLabel extends View {
    private float roundPercent;
    private float round;

    public MotionLabel(Context context) {
        super(context);
    }

    public float getRoundPercent() {
        return roundPercent;
    }

    public float getRound() {
        return round;
    }
}
