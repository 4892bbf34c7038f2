package app.imagechooser;

/**
 * A local image the viewer pages through, by its file path.
 */
public final class ImageItem {
    public final String path;

    public ImageItem(String path) {
        this.path = path;
    }
}
