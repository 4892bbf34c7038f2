package app.color;

import androidx.core.content.ContextCompat;

/** androidx's ContextCompat under the name the in-call files use (checkSelfPermission). */
public class ColorPalette extends ContextCompat {
}
