/*
 * Subclass of Glide's RequestBuilder whose overrides narrow each return type to GlideRequest, so
 * option, listener and load calls can be chained without losing the subclass. Every method passes
 * its arguments to the base builder and casts the result to the raw GlideRequest type. The
 * compiler accepts this as an unchecked conversion back to GlideRequest<TranscodeType>. The cast
 * depends on the base returning this builder or a copy with the same runtime class.
 */
package lanviria.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
  /**
   * Package-private, so instances are created only from within lanviria.glide.
   */
  GlideRequest(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
    // TranscodeType is fixed here by transcodeClass and stays the same through every chained call,
    // since each override returns GlideRequest<TranscodeType>.
    super(glide, requestManager, transcodeClass, context);
  }

  @Override public GlideRequest<TranscodeType> sizeMultiplier(float sizeMultiplier) {
    // The raw cast drops the type argument; the declared return type restores it, and nothing
    // checks it at runtime.
    return (GlideRequest) super.sizeMultiplier(sizeMultiplier);
  }

  @Override public GlideRequest<TranscodeType> useAnimationPool(boolean useAnimationPool) {
    return (GlideRequest) super.useAnimationPool(useAnimationPool);
  }

  @Override public GlideRequest<TranscodeType> diskCacheStrategy(DiskCacheStrategy strategy) {
    return (GlideRequest) super.diskCacheStrategy(strategy);
  }

  @Override public GlideRequest<TranscodeType> priority(Priority priority) {
    return (GlideRequest) super.priority(priority);
  }

  @Override public GlideRequest<TranscodeType> placeholder(Drawable drawable) {
    return (GlideRequest) super.placeholder(drawable);
  }

  @Override public GlideRequest<TranscodeType> skipMemoryCache(boolean skip) {
    return (GlideRequest) super.skipMemoryCache(skip);
  }

  @Override public GlideRequest<TranscodeType> override(int width, int height) {
    return (GlideRequest) super.override(width, height);
  }

  @Override public GlideRequest<TranscodeType> signature(Key key) {
    return (GlideRequest) super.signature(key);
  }

  /**
   * Y ties the value to the option's declared type, so a mismatched value fails at compile time.
   */
  @Override public <Y> GlideRequest<TranscodeType> set(Option<Y> option, Y value) {
    return (GlideRequest) super.set(option, value);
  }

  @Override public GlideRequest<TranscodeType> decode(Class<?> resourceClass) {
    return (GlideRequest) super.decode(resourceClass);
  }

  @Override public GlideRequest<TranscodeType> downsample(DownsampleStrategy strategy) {
    return (GlideRequest) super.downsample(strategy);
  }

  @Override public GlideRequest<TranscodeType> optionalCenterCrop() {
    return (GlideRequest) super.optionalCenterCrop();
  }

  @Override public GlideRequest<TranscodeType> centerCrop() {
    return (GlideRequest) super.centerCrop();
  }

  @Override public GlideRequest<TranscodeType> optionalFitCenter() {
    return (GlideRequest) super.optionalFitCenter();
  }

  @Override public GlideRequest<TranscodeType> optionalCenterInside() {
    return (GlideRequest) super.optionalCenterInside();
  }

  @Override public GlideRequest<TranscodeType> circleCrop() {
    return (GlideRequest) super.circleCrop();
  }

  @Override public GlideRequest<TranscodeType> transform(Transformation<Bitmap> transformation) {
    return (GlideRequest) super.transform(transformation);
  }

  @Override public GlideRequest<TranscodeType> transform(Transformation<Bitmap>... transformations) {
    return (GlideRequest) super.transform(transformations);
  }

  @Override public GlideRequest<TranscodeType> apply(BaseRequestOptions<?> options) {
    return (GlideRequest) super.apply(options);
  }

  /**
   * The wildcard lets transition options written for TranscodeType or any supertype of it be
   * applied.
   */
  @Override public GlideRequest<TranscodeType> transition(TransitionOptions<?, ? super TranscodeType> options) {
    return (GlideRequest) super.transition(options);
  }

  /**
   * listener replaces any listener set before, while addListener adds one more to those already
   * registered.
   */
  @Override public GlideRequest<TranscodeType> listener(RequestListener<TranscodeType> listener) {
    return (GlideRequest) super.listener(listener);
  }

  @Override public GlideRequest<TranscodeType> addListener(RequestListener<TranscodeType> listener) {
    return (GlideRequest) super.addListener(listener);
  }

  /**
   * Each load overload sets the model this request will fetch; calling load again replaces the
   * earlier model.
   */
  @Override public GlideRequest<TranscodeType> load(Object model) {
    return (GlideRequest) super.load(model);
  }

  @Override public GlideRequest<TranscodeType> load(String string) {
    return (GlideRequest) super.load(string);
  }

  @Override public GlideRequest<TranscodeType> load(Uri uri) {
    return (GlideRequest) super.load(uri);
  }

  /**
   * The copy keeps the options, listeners and model set so far, so one configured request can be
   * branched into several.
   */
  @Override public GlideRequest<TranscodeType> clone() {
    return (GlideRequest) super.clone();
  }
}
