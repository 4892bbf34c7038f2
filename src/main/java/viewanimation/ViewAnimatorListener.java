package viewanimation;

/**
 * Told once when a ViewAnimatorSet starts and once when all of its animators have ended.
 */
public interface ViewAnimatorListener {
    void onAnimationStart();

    void onAnimationEnd();
}
