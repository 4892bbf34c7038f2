/*
 * Holds a pending transition request for a MotionLayout: start and end state ids, a progress and a
 * velocity, with NaN and -1 marking unset values. a() pushes the states first, then the progress,
 * and animates toward an end when a velocity is set.
 */
package androidx.constraintlayout.motion.widget;

public final class a_2 {
    public final MotionLayout e;
    /**
     * Progress; b is velocity, c the start state id and d the end state id, as a() uses them.
     */
    public float a;
    public float b;
    public int c;
    public int d;

    public a_2(MotionLayout motionLayout) {
        this.e = motionLayout;
        this.a = Float.NaN;
        this.b = Float.NaN;
        this.c = -1;
        this.d = -1;
    }

    // Applies the stored states and progress, deferring to the layout's own copy while it is detached.
    public final void a() {
        int i = this.c;
        MotionLayout motionLayout = this.e;
        // State ids are applied only if at least one is set; with just an end state the layout
        // transitions to it.
        if (!(i == -1 && this.d == -1)) {
            int endState;
            if (i == -1) {
                endState = this.d;
                // While detached, the layout keeps the end state in its own pending copy.
                motionLayout.transitionToState(endState);
            } else {
                endState = this.d;
                if (endState == -1) {
                    motionLayout.setState(i, -1, -1);
                } else {
                    motionLayout.setTransition(i, endState);
                }
            }
            motionLayout.setState(MotionLayout.TransitionState.SETUP);
        }
        int hasVelocity = Float.isNaN(this.b) ? 0 : 1;
        float progress = this.a;
        if (hasVelocity == 0) {
            if (!Float.isNaN(progress)) {
                motionLayout.setProgress(progress);
            }
            return;
        }
        float velocity = this.b;
        int target = 0;
        if (motionLayout.isAttachedToWindow()) {
            motionLayout.setProgress(progress);
            motionLayout.setState(MotionLayout.TransitionState.MOVING);
            motionLayout.mLastVelocity = velocity;
            // A nonzero velocity picks the end by its sign; a zero velocity with progress strictly
            // between 0 and 1 snaps to the nearer end, e.g. 0.7 animates to 1 and 0.3 to 0.
            if (velocity != 0.0f) {
                if (velocity > 0.0f) {
                    target = 1;
                }
                motionLayout.animateTo(target);
            } else if (progress != 0.0f && progress != 1.0f) {
                if (progress > 0.5f) {
                    target = 1;
                }
                motionLayout.animateTo(target);
            }
        } else {
            // While detached, the layout keeps progress and velocity in its own pending copy.
            motionLayout.setProgress(progress, velocity);
        }
        // Clearing the fields here means a later call does not replay this request.
        this.a = Float.NaN;
        this.b = Float.NaN;
        this.c = -1;
        this.d = -1;
    }
}
