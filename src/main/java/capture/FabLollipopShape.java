package capture;

/**
 * Where a captured photo goes: the shared Pictures folder or the app's own, and an optional
 * subfolder name.
 */
public final class FabLollipopShape {
    public boolean usePublicDirectory;
    public String directoryName;
}
