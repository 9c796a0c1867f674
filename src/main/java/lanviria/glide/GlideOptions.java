/*
 * Subclass of Glide's RequestOptions whose overrides only narrow the return type, so chained
 * option calls stay typed as GlideOptions. Each method delegates to the base implementation and
 * casts its result. The cast holds as long as the base returns this object or a clone of it, and a
 * clone keeps the runtime class. No state of its own is added, so all option values live in
 * RequestOptions.
 */
package lanviria.glide;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class GlideOptions extends RequestOptions implements Cloneable {
  @Override public GlideOptions sizeMultiplier(float sizeMultiplier) {
    return (GlideOptions) super.sizeMultiplier(sizeMultiplier);
  }

  @Override public GlideOptions useAnimationPool(boolean useAnimationPool) {
    return (GlideOptions) super.useAnimationPool(useAnimationPool);
  }

  @Override public GlideOptions diskCacheStrategy(DiskCacheStrategy strategy) {
    return (GlideOptions) super.diskCacheStrategy(strategy);
  }

  @Override public GlideOptions priority(Priority priority) {
    return (GlideOptions) super.priority(priority);
  }

  @Override public GlideOptions placeholder(Drawable drawable) {
    return (GlideOptions) super.placeholder(drawable);
  }

  @Override public GlideOptions skipMemoryCache(boolean skip) {
    return (GlideOptions) super.skipMemoryCache(skip);
  }

  @Override public GlideOptions override(int width, int height) {
    return (GlideOptions) super.override(width, height);
  }

  @Override public GlideOptions signature(Key key) {
    return (GlideOptions) super.signature(key);
  }

  /**
   * Returns a copy typed as GlideOptions, so one shared set of options can be branched before
   * further changes.
   */
  @Override public GlideOptions clone() {
    return (GlideOptions) super.clone();
  }

  /**
   * The type parameter Y ties the value to the option's declared type, so a mismatched value fails
   * at compile time.
   */
  @Override public <Y> GlideOptions set(Option<Y> option, Y value) {
    return (GlideOptions) super.set(option, value);
  }

  @Override public GlideOptions decode(Class<?> resourceClass) {
    return (GlideOptions) super.decode(resourceClass);
  }

  @Override public GlideOptions downsample(DownsampleStrategy strategy) {
    return (GlideOptions) super.downsample(strategy);
  }

  @Override public GlideOptions optionalCenterCrop() {
    return (GlideOptions) super.optionalCenterCrop();
  }

  @Override public GlideOptions centerCrop() {
    return (GlideOptions) super.centerCrop();
  }

  @Override public GlideOptions optionalFitCenter() {
    return (GlideOptions) super.optionalFitCenter();
  }

  @Override public GlideOptions optionalCenterInside() {
    return (GlideOptions) super.optionalCenterInside();
  }

  @Override public GlideOptions circleCrop() {
    return (GlideOptions) super.circleCrop();
  }

  /**
   * The single and varargs transform overloads both forward unchanged; the varargs form applies
   * all given transformations together rather than letting one replace another.
   */
  @Override public GlideOptions transform(Transformation<Bitmap> transformation) {
    return (GlideOptions) super.transform(transformation);
  }

  @Override @SafeVarargs public final GlideOptions transform(Transformation<Bitmap>... transformations) {
    return (GlideOptions) super.transform(transformations);
  }

  @Override public GlideOptions apply(BaseRequestOptions<?> options) {
    return (GlideOptions) super.apply(options);
  }

  /**
   * lock and autoClone return the receiver typed as GlideOptions, so they can end a chain of typed
   * calls.
   */
  @Override public GlideOptions lock() {
    return (GlideOptions) super.lock();
  }

  @Override public GlideOptions autoClone() {
    return (GlideOptions) super.autoClone();
  }
}
