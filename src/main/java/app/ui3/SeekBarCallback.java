package app.ui3;

/**
 * Told of a CustomTextSeekBar's progress.
 */
public interface SeekBarCallback {
}
