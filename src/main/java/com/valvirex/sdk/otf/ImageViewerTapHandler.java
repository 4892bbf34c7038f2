package com.valvirex.sdk.otf;

import com.github.chrisbanes.photoview.OnViewTapListener;

/**
 * A tap on a photo of the image viewer.
 */
public interface ImageViewerTapHandler extends OnViewTapListener {
}
