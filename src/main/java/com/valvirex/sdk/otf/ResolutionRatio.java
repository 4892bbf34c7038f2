/*
 * Two fixed video profiles. Each bundles a pixel size with CustomLayout's priority and quality
 * strings, and callers read them from the public final fields.
 */
package com.valvirex.sdk.otf;

/** A video's requested size, priority and quality in a custom layout. */
public enum ResolutionRatio {
    /**
     * MAIN is 1280x720 (16:9). THUMBNAIL at 320x180 keeps that ratio at a quarter of each side.
     */
    MAIN(1280, 720, CustomLayout.PRIORITY_HIGH, CustomLayout.QUALITY_HIGH),
    THUMBNAIL(320, 180, CustomLayout.PRIORITY_NORMAL, CustomLayout.QUALITY_BASE);

    public final int width;
    public final int height;
    public final String layoutPriority;
    public final String videoQuality;

    ResolutionRatio(int width, int height, String layoutPriority, String videoQuality) {
        this.width = width;
        this.height = height;
        this.layoutPriority = layoutPriority;
        this.videoQuality = videoQuality;
    }
}
