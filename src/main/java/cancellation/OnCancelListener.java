package cancellation;

/**
 * The platform's CancellationSignal.OnCancelListener under the name the code imports.
 */
public interface OnCancelListener extends android.os.CancellationSignal.OnCancelListener {
}
