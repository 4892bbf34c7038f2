/*
 * Holds image-load settings. Every setter stores a value and sets a bit in fields, so apply can
 * later copy only what another instance set explicitly. Paired options such as a placeholder
 * drawable and its resource id exclude each other: setting one clears the other and its bit. With
 * isAutoCloneEnabled true, each setter first clones and changes the copy, and each setter ends
 * with checkLocked. equals and hashCode cover the stored values but not the bit mask, so instances
 * built by different setter sequences can still be equal.
 */
package app.options;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.collection.SimpleArrayMap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.DrawableTransformation;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.gif.GifDrawableTransformation;
import com.bumptech.glide.signature.EmptySignature;
import com.bumptech.glide.util.CachedHashCodeArrayMap;
import com.bumptech.glide.util.Preconditions;

import util.Util;

/**
 * A mutable class containing commonly used configuration options for loading
 * resources into {@link Bitmap}s or {@link Drawable}s.
 */
@SuppressWarnings("unused")
public abstract class BaseRequestOptions implements Cloneable {

    /**
     * Each constant is one bit of fields and records that its option was set explicitly; for
     * example, PRIORITY is 1 << 3, which is 8.
     */
    private static final int SIZE_MULTIPLIER = 1 << 1;
    private static final int DISK_CACHE_STRATEGY = 1 << 2;
    private static final int PRIORITY = 1 << 3;
    private static final int PLACEHOLDER = 1 << 4;
    private static final int PLACEHOLDER_ID = 1 << 5;
    private static final int FALLBACK = 1 << 6;
    private static final int FALLBACK_ID = 1 << 7;
    private static final int IS_CACHEABLE = 1 << 8;
    private static final int OVERRIDE = 1 << 9;
    private static final int SIGNATURE = 1 << 10;
    private static final int TRANSFORMATION = 1 << 11;
    private static final int RESOURCE_CLASS = 1 << 12;
    private static final int ERROR_PLACEHOLDER = 1 << 13;
    private static final int ERROR_ID = 1 << 14;
    private static final int THEME = 1 << 15;
    private static final int TRANSFORMATION_ALLOWED = 1 << 16;
    private static final int TRANSFORMATION_REQUIRED = 1 << 17;
    private static final int ONLY_RETRIEVE_FROM_CACHE = 1 << 18;
    private static final int USE_UNLIMITED_SOURCE_GENERATORS_POOL = 1 << 19;
    private static final int ANIMATION = 1 << 20;

    /**
     * Copied by apply under the ANIMATION bit but left out of equals and hashCode.
     */
    public boolean dontAnimate;
    /**
     * Bit mask built from the constants above; apply consults the other instance's mask and then
     * ORs it into this one.
     */
    public int fields;
    public Drawable placeholder;
    public int placeholderId;
    public Drawable fallback;
    public int fallbackId;
    public boolean isTransformationRequired;
    public Drawable errorPlaceholder;
    public int errorId;
    /**
     * Once true, checkLocked makes setters and apply throw IllegalStateException, unless
     * auto-clone is on, since clones start unlocked.
     */
    public boolean locked;
    public Resources.Theme theme;
    /**
     * When true, setters and apply return a changed clone and leave this instance as it is.
     */
    public boolean isAutoCloneEnabled;
    public boolean onlyRetrieveFromCache;
    public boolean useUnlimitedPool;
    public float sizeMultiplier = 1f;
    public DiskCacheStrategy diskCacheStrategy = DiskCacheStrategy.AUTOMATIC;
    public Priority priority = Priority.NORMAL;
    public boolean useMemoryCache = true;
    /**
     * Both stay -1 until override stores a width and height.
     */
    public int overrideHeight = -1;
    public int overrideWidth = -1;
    public Key signature = EmptySignature.obtain();
    public boolean isTransformationAllowed = true;
    public Options options = new Options();
    /**
     * Keyed by resource class; one setTransformation call fills four entries.
     */
    public CachedHashCodeArrayMap transformations = new CachedHashCodeArrayMap();
    public Class resourceClass = Object.class;
    /**
     * True until putTransformation runs; scaleOnlyTransform sets it back to true after adding a
     * transformation.
     */
    public boolean isTransformationUnset = true;

    /**
     * Copies every option that is set on {@code other} into this object.
     */
    public BaseRequestOptions apply(BaseRequestOptions other) {
        // With auto-clone on, this instance stays unchanged and the merge lands in a fresh
        // unlocked copy, which is returned instead.
        if (isAutoCloneEnabled) {
            return clone().apply(other);
        }
        if (isSet(other.fields, SIZE_MULTIPLIER)) {
            sizeMultiplier = other.sizeMultiplier;
        }
        if (isSet(other.fields, ONLY_RETRIEVE_FROM_CACHE)) {
            onlyRetrieveFromCache = other.onlyRetrieveFromCache;
        }
        if (isSet(other.fields, ANIMATION)) {
            dontAnimate = other.dontAnimate;
        }
        if (isSet(other.fields, DISK_CACHE_STRATEGY)) {
            diskCacheStrategy = other.diskCacheStrategy;
        }
        if (isSet(other.fields, PRIORITY)) {
            priority = other.priority;
        }
        // Example: this has PLACEHOLDER_ID set with id 5, and other set a drawable. The drawable
        // is copied, the id becomes 0 and its bit is cleared. Because other's own setter cleared
        // its PLACEHOLDER_ID bit, the OR at the end does not bring it back.
        if (isSet(other.fields, PLACEHOLDER)) {
            placeholder = other.placeholder;
            placeholderId = 0;
            fields &= ~PLACEHOLDER_ID;
        }
        // Checked after the drawable branch, so if other carried both bits the id would win.
        if (isSet(other.fields, PLACEHOLDER_ID)) {
            placeholderId = other.placeholderId;
            placeholder = null;
            fields &= ~PLACEHOLDER;
        }
        if (isSet(other.fields, FALLBACK)) {
            fallback = other.fallback;
            fallbackId = 0;
            fields &= ~FALLBACK_ID;
        }
        if (isSet(other.fields, FALLBACK_ID)) {
            fallbackId = other.fallbackId;
            fallback = null;
            fields &= ~FALLBACK;
        }
        if (isSet(other.fields, IS_CACHEABLE)) {
            useMemoryCache = other.useMemoryCache;
        }
        if (isSet(other.fields, OVERRIDE)) {
            overrideWidth = other.overrideWidth;
            overrideHeight = other.overrideHeight;
        }
        if (isSet(other.fields, SIGNATURE)) {
            signature = other.signature;
        }
        if (isSet(other.fields, RESOURCE_CLASS)) {
            resourceClass = other.resourceClass;
        }
        if (isSet(other.fields, ERROR_PLACEHOLDER)) {
            errorPlaceholder = other.errorPlaceholder;
            errorId = 0;
            fields &= ~ERROR_ID;
        }
        if (isSet(other.fields, ERROR_ID)) {
            errorId = other.errorId;
            errorPlaceholder = null;
            fields &= ~ERROR_PLACEHOLDER;
        }
        if (isSet(other.fields, THEME)) {
            theme = other.theme;
        }
        if (isSet(other.fields, TRANSFORMATION_ALLOWED)) {
            isTransformationAllowed = other.isTransformationAllowed;
        }
        if (isSet(other.fields, TRANSFORMATION_REQUIRED)) {
            isTransformationRequired = other.isTransformationRequired;
        }
        if (isSet(other.fields, TRANSFORMATION)) {
            // Merged, not replaced: other's entries overwrite those with the same class key, and
            // the rest of this map is kept.
            transformations.putAll((SimpleArrayMap) other.transformations);
            isTransformationUnset = other.isTransformationUnset;
        }
        if (isSet(other.fields, USE_UNLIMITED_SOURCE_GENERATORS_POOL)) {
            useUnlimitedPool = other.useUnlimitedPool;
        }
        // Tested on the merged flag, which comes from other when its bit is set and from this
        // instance otherwise. False wipes every transformation and the required flag.
        if (!isTransformationAllowed) {
            transformations.clear();
            fields &= ~TRANSFORMATION;
            isTransformationRequired = false;
            fields &= ~TRANSFORMATION_REQUIRED;
            isTransformationUnset = true;
        }
        // Done last, so a flag cleared above for an exclusive pair or for transformations only
        // returns if other itself had that bit set.
        fields |= other.fields;
        // Options are copied whatever the bits say, because setOption records no bit.
        options.putAll(other.options);
        checkLocked();
        return this;
    }

    /**
     * Returns an unlocked copy with its own options and transformations.
     */
    @Override
    public BaseRequestOptions clone() {
        try {
            // super.clone copies every field shallowly. The two containers are then replaced, so
            // edits to the copy's options or transformations leave this instance untouched, while
            // drawables, signature and theme stay shared.
            BaseRequestOptions copy = (BaseRequestOptions) super.clone();
            copy.options = new Options();
            copy.options.putAll(options);
            copy.transformations = new CachedHashCodeArrayMap();
            copy.transformations.putAll((SimpleArrayMap) transformations);
            // The copy starts unlocked with auto-clone off, so setters called on it change it in
            // place.
            copy.locked = false;
            copy.isAutoCloneEnabled = false;
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    public final BaseRequestOptions setResourceClass(Class resourceClass) {
        if (isAutoCloneEnabled) {
            return clone().setResourceClass(resourceClass);
        }
        this.resourceClass = resourceClass;
        fields |= RESOURCE_CLASS;
        checkLocked();
        return this;
    }

    public final BaseRequestOptions setDiskCacheStrategy(DiskCacheStrategy strategy) {
        if (isAutoCloneEnabled) {
            return clone().setDiskCacheStrategy(strategy);
        }
        diskCacheStrategy = strategy;
        fields |= DISK_CACHE_STRATEGY;
        checkLocked();
        return this;
    }

    @Override
    public final boolean equals(Object o) {
        // Compares stored values only: fields, dontAnimate, locked, isAutoCloneEnabled and
        // isTransformationUnset are ignored.
        if (o instanceof BaseRequestOptions) {
            BaseRequestOptions other = (BaseRequestOptions) o;
            // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, unlike
            // ==.
            if (Float.compare(other.sizeMultiplier, sizeMultiplier) == 0 && placeholderId == other.placeholderId
                    && Util.objectsEqual(placeholder, other.placeholder) && fallbackId == other.fallbackId
                    && Util.objectsEqual(fallback, other.fallback) && errorId == other.errorId
                    && Util.objectsEqual(errorPlaceholder, other.errorPlaceholder)
                    && useMemoryCache == other.useMemoryCache && overrideHeight == other.overrideHeight
                    && overrideWidth == other.overrideWidth
                    && isTransformationRequired == other.isTransformationRequired
                    && isTransformationAllowed == other.isTransformationAllowed
                    && onlyRetrieveFromCache == other.onlyRetrieveFromCache
                    && useUnlimitedPool == other.useUnlimitedPool
                    && diskCacheStrategy.equals(other.diskCacheStrategy) && priority == other.priority
                    && options.equals(other.options) && transformations.equals(other.transformations)
                    && resourceClass.equals(other.resourceClass) && Util.objectsEqual(signature, other.signature)
                    && Util.objectsEqual(theme, other.theme)) {
                return true;
            }
        }
        return false;
    }

    public final BaseRequestOptions setPlaceholderId(int placeholderId) {
        if (isAutoCloneEnabled) {
            return clone().setPlaceholderId(placeholderId);
        }

        // Storing an id drops any drawable and its bit, so only one placeholder source is ever
        // recorded.
        this.placeholderId = placeholderId;
        fields |= PLACEHOLDER_ID;

        placeholder = null;
        fields &= ~PLACEHOLDER;
        checkLocked();
        return this;
    }

    public final BaseRequestOptions placeholder(Drawable placeholder) {
        if (isAutoCloneEnabled) {
            return clone().placeholder(placeholder);
        }
        // Mirror of setPlaceholderId: the drawable wins and the id resets to 0.
        this.placeholder = placeholder;
        fields |= PLACEHOLDER;
        placeholderId = 0;
        fields &= ~PLACEHOLDER_ID;
        checkLocked();
        return this;
    }

    public final BaseRequestOptions optionalTransform(
            DownsampleStrategy downsampleStrategy,
            BitmapTransformation transformation) {
        if (isAutoCloneEnabled) {
            return clone().optionalTransform(downsampleStrategy, transformation);
        }
        // Auto-clone was handled above, so both calls change this instance; the downsample
        // strategy goes into options, and the transformation is added as not required.
        setOption(DownsampleStrategy.OPTION, downsampleStrategy);
        return setTransformation(transformation, false);
    }

    @Override
    public final int hashCode() {
        // Hashes exactly the values equals compares, in a fixed order, so equal instances hash
        // alike. With the default sizeMultiplier 1f the seed starts from floatToIntBits 1065353216
        // plus 527, and int overflow in the multiplications simply wraps.
        int hash = (Float.floatToIntBits(sizeMultiplier) + 527) * 31 + placeholderId;
        hash = Util.combineHash(hash, placeholder) * 31 + fallbackId;
        hash = Util.combineHash(hash, fallback) * 31 + errorId;
        hash = Util.combineHash(hash, errorPlaceholder) * 31 + (useMemoryCache ? 1 : 0);
        hash = hash * 31 + overrideHeight;
        hash = hash * 31 + overrideWidth;
        hash = hash * 31 + (isTransformationRequired ? 1 : 0);
        hash = hash * 31 + (isTransformationAllowed ? 1 : 0);
        hash = hash * 31 + (onlyRetrieveFromCache ? 1 : 0);
        hash = hash * 31 + (useUnlimitedPool ? 1 : 0);
        hash = Util.combineHash(hash, diskCacheStrategy);
        hash = Util.combineHash(hash, priority);
        hash = Util.combineHash(hash, options);
        hash = Util.combineHash(hash, transformations);
        hash = Util.combineHash(hash, resourceClass);
        hash = Util.combineHash(hash, signature);
        return Util.combineHash(hash, theme);
    }

    public final BaseRequestOptions override(int width, int height) {
        if (isAutoCloneEnabled) {
            return clone().override(width, height);
        }
        // Stored as given; width and height get no range check.
        overrideWidth = width;
        overrideHeight = height;
        fields |= OVERRIDE;
        checkLocked();
        return this;
    }

    public final BaseRequestOptions setFallbackId(int fallbackId) {
        if (isAutoCloneEnabled) {
            return clone().setFallbackId(fallbackId);
        }
        // Same exclusive pairing as the placeholder setters, applied to the fallback id and
        // drawable.
        this.fallbackId = fallbackId;
        fields |= FALLBACK_ID;
        fallback = null;
        fields &= ~FALLBACK;
        checkLocked();
        return this;
    }

    public final BaseRequestOptions setFallback(Drawable fallback) {
        if (isAutoCloneEnabled) {
            return clone().setFallback(fallback);
        }
        this.fallback = fallback;
        fields |= FALLBACK;
        fallbackId = 0;
        fields &= ~FALLBACK_ID;
        checkLocked();
        return this;
    }

    public final BaseRequestOptions priority(Priority priority) {
        if (isAutoCloneEnabled) {
            return clone().priority(priority);
        }
        this.priority = priority;
        fields |= PRIORITY;
        checkLocked();
        return this;
    }

    /**
     * Applies the transformation as required or optional and leaves the transformation marked as unset.
     */
    public final BaseRequestOptions scaleOnlyTransform(
            DownsampleStrategy downsampleStrategy,
            BitmapTransformation transformation,
            boolean isRequired) {
        BaseRequestOptions result;
        if (isRequired) {
            result = transform(downsampleStrategy, transformation);
        } else {
            result = optionalTransform(downsampleStrategy, transformation);
        }
        // Set on the returned object, which is a clone when auto-clone is on, because
        // putTransformation has just set it to false.
        result.isTransformationUnset = true;
        return result;
    }

    /**
     * Throws if this object has been locked against further changes.
     */
    public final void checkLocked() {
        if (locked) {
            throw new IllegalStateException("You cannot modify locked T, consider clone()");
        }
    }

    public final BaseRequestOptions setOption(Option option, DownsampleStrategy value) {
        if (isAutoCloneEnabled) {
            return clone().setOption(option, value);
        }
        // Only the option is checked for null; the value is stored as given, and the change
        // records no bit in fields.
        Preconditions.checkNotNull(option);
        options.set(option, value);
        checkLocked();
        return this;
    }

    public final BaseRequestOptions setSignature(Key signature) {
        if (isAutoCloneEnabled) {
            return clone().setSignature(signature);
        }
        this.signature = signature;
        fields |= SIGNATURE;
        checkLocked();
        return this;
    }

    public final BaseRequestOptions skipMemoryCache() {
        if (isAutoCloneEnabled) {
            return clone().skipMemoryCache();
        }
        // Recorded under IS_CACHEABLE so apply carries the false value over.
        useMemoryCache = false;
        fields |= IS_CACHEABLE;
        checkLocked();
        return this;
    }

    public final BaseRequestOptions putTransformation(
            Class resourceClass,
            Transformation transformation,
            boolean isRequired) {
        if (isAutoCloneEnabled) {
            return clone().putTransformation(resourceClass, transformation, isRequired);
        }
        Preconditions.checkNotNull(transformation);
        // A second call for the same class replaces the earlier transformation.
        transformations.put(resourceClass, transformation);
        fields |= TRANSFORMATION;
        // Adding any transformation turns transformations back on, even if they were disallowed
        // before.
        isTransformationAllowed = true;
        fields |= TRANSFORMATION_ALLOWED;
        isTransformationUnset = false;
        // Required can only be switched on here, so an optional call after a required one leaves
        // the required flag true.
        if (isRequired) {
            fields |= TRANSFORMATION_REQUIRED;
            isTransformationRequired = true;
        }
        checkLocked();
        return this;
    }

    /**
     * Registers the transformation for bitmaps, drawables and GIFs.
     */
    public final BaseRequestOptions setTransformation(
            Transformation transformation,
            boolean allowRequired) {
        if (isAutoCloneEnabled) {
            return clone().setTransformation(transformation, allowRequired);
        }
        // Bitmaps get the transformation itself, Drawable and BitmapDrawable share one wrapping
        // DrawableTransformation, and GIFs get their own wrapper.
        DrawableTransformation drawableTransformation = new DrawableTransformation(transformation, allowRequired);
        // Auto-clone was ruled out above, so all four calls update this instance rather than
        // copies.
        putTransformation(Bitmap.class, transformation, allowRequired);
        putTransformation(Drawable.class, drawableTransformation, allowRequired);
        putTransformation(BitmapDrawable.class, drawableTransformation, allowRequired);
        putTransformation(
                GifDrawable.class, new GifDrawableTransformation(transformation), allowRequired);
        checkLocked();
        return this;
    }

    public final BaseRequestOptions transform(DownsampleStrategy downsampleStrategy, BitmapTransformation transformation) {
        if (isAutoCloneEnabled) {
            return clone().transform(downsampleStrategy, transformation);
        }
        setOption(DownsampleStrategy.OPTION, downsampleStrategy);
        return setTransformation(transformation, true);
    }

    public final BaseRequestOptions dontAnimateResource() {
        if (isAutoCloneEnabled) {
            return clone().dontAnimateResource();
        }
        dontAnimate = true;
        fields |= ANIMATION;
        checkLocked();
        return this;
    }

    public static boolean isSet(int fields, int flag) {
        // Example: fields 12 has bits 4 and 8 set, so PRIORITY (8) tests true and PLACEHOLDER (16)
        // tests false.
        return (fields & flag) != 0;
    }

    public final BaseRequestOptions centerCrop() {
        // Needs no auto-clone check of its own, since transform makes one.
        return transform(DownsampleStrategy.CENTER_OUTSIDE, new CenterCrop());
    }
}
