/*
 * Narrows Glide's RequestOptions chain methods so each returns GlideRequestOptions, which is the
 * class that GlideRequestManager.setRequestOptions stores. Each override forwards to the same
 * method on RequestOptions and casts the result. The cast holds because these methods return this
 * object or a copy made through clone(), which keeps the runtime class. applyOptions lets
 * GlideRequestManager copy a plain RequestOptions onto a fresh instance of this class.
 */
package app.glide;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Declared final, so no subclass can change the class these casts expect.
 */
public final class GlideRequestOptions extends RequestOptions {
  @Override
  public GlideRequestOptions transform(Transformation<Bitmap> p0) {
    return (GlideRequestOptions) super.transform(p0);
  }

  @SafeVarargs
  @Override
  @SuppressWarnings({"unchecked", "varargs"})
  public final GlideRequestOptions transform(Transformation<Bitmap>... p0) {
    return (GlideRequestOptions) super.transform(p0);
  }

  @Override
  public GlideRequestOptions useAnimationPool(boolean p0) {
    return (GlideRequestOptions) super.useAnimationPool(p0);
  }

  /**
   * Same call as apply; GlideRequestManager uses it on a new instance so that a plain
   * RequestOptions ends up merged into a GlideRequestOptions.
   */
  public GlideRequestOptions applyOptions(BaseRequestOptions<?> o) {
    return (GlideRequestOptions) super.apply(o);
  }

  @Override
  public GlideRequestOptions apply(BaseRequestOptions<?> o) {
    return (GlideRequestOptions) super.apply(o);
  }

  @Override
  public GlideRequestOptions clone() {
    // The copy made by Object.clone is of this class, so the cast succeeds.
    return (GlideRequestOptions) super.clone();
  }

  @Override
  public GlideRequestOptions centerInside() {
    return (GlideRequestOptions) super.centerInside();
  }

  @Override
  public GlideRequestOptions circleCrop() {
    return (GlideRequestOptions) super.circleCrop();
  }

  @Override
  public GlideRequestOptions decode(java.lang.Class<?> p0) {
    return (GlideRequestOptions) super.decode(p0);
  }

  @Override
  public GlideRequestOptions diskCacheStrategy(DiskCacheStrategy p0) {
    return (GlideRequestOptions) super.diskCacheStrategy(p0);
  }

  @Override
  public GlideRequestOptions downsample(DownsampleStrategy p0) {
    return (GlideRequestOptions) super.downsample(p0);
  }

  @Override
  public GlideRequestOptions error(int p0) {
    return (GlideRequestOptions) super.error(p0);
  }

  @Override
  public GlideRequestOptions lock() {
    // The forwarded lock returns this same object, keeping its narrowed type for any chain that
    // follows.
    return (GlideRequestOptions) super.lock();
  }

  @Override
  public GlideRequestOptions optionalCenterCrop() {
    return (GlideRequestOptions) super.optionalCenterCrop();
  }

  @Override
  public GlideRequestOptions optionalCenterInside() {
    return (GlideRequestOptions) super.optionalCenterInside();
  }

  @Override
  public GlideRequestOptions optionalFitCenter() {
    return (GlideRequestOptions) super.optionalFitCenter();
  }

  @Override
  public GlideRequestOptions override(int p0, int p1) {
    return (GlideRequestOptions) super.override(p0, p1);
  }

  @Override
  public GlideRequestOptions placeholder(int p0) {
    return (GlideRequestOptions) super.placeholder(p0);
  }

  @Override
  public GlideRequestOptions placeholder(android.graphics.drawable.Drawable p0) {
    return (GlideRequestOptions) super.placeholder(p0);
  }

  @Override
  public GlideRequestOptions priority(Priority p0) {
    return (GlideRequestOptions) super.priority(p0);
  }

  @Override
  public <Y> GlideRequestOptions set(Option<Y> p0, Y p1) {
    return (GlideRequestOptions) super.set(p0, p1);
  }

  @Override
  public GlideRequestOptions signature(com.bumptech.glide.load.Key p0) {
    return (GlideRequestOptions) super.signature(p0);
  }

  @Override
  public GlideRequestOptions skipMemoryCache(boolean p0) {
    return (GlideRequestOptions) super.skipMemoryCache(p0);
  }
}
