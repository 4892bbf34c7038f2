package app.config;

/**
 * The media picker's settings: whether picked items show their order number, and the share of a
 * grid cell's width its thumbnail is loaded at.
 */
public final class AppConfig {
    public boolean countable;
    public float thumbnailScale = 0.5f;
}
