package binding;

/**
 * The binding of a layout included in a screen's layout.
 */
public final class IncludedLayoutBinding {
}
