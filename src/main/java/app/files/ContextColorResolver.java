package app.files;

import androidx.core.content.ContextCompat;

/**
 * androidx's ContextCompat under the name the tab bar and the fab use (getColor through the
 * context's theme).
 */
public final class ContextColorResolver extends ContextCompat {
}
