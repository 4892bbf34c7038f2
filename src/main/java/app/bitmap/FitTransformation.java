package app.bitmap;

import com.bumptech.glide.load.resource.bitmap.FitCenter;

/** Scales a bitmap to fit inside the target, keeping its aspect ratio (Glide's fit-center). */
public final class FitTransformation extends FitCenter {
}
