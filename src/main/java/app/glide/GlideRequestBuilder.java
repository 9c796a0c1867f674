/*
 * Narrows the return type of Glide's RequestBuilder chain methods so that a chain of calls keeps
 * the GlideRequestBuilder type. Each override calls the same method on RequestBuilder and casts
 * the result, so every effect on the request still comes from RequestBuilder. The casts hold
 * because these superclass methods return either the same builder or a copy made through clone(),
 * and a clone keeps its runtime class. GlideRequestManager.as creates these builders, so its
 * asBitmap, asDrawable and load methods can cast what they get back.
 */
package app.glide;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * TranscodeType is the resource type the finished request delivers, for example Drawable for the
 * builders that the load methods of GlideRequestManager return.
 */
public class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> {
  /**
   * Arguments pass unchanged to RequestBuilder; GlideRequestManager.as supplies its Glide
   * instance, itself, the resource class and its context.
   */
  public GlideRequestBuilder(Glide p0, RequestManager p1, java.lang.Class<TranscodeType> p2, Context p3) {
    super(p0, p1, p2, p3);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> clone() {
    // Object.clone keeps the runtime class, so the copy is a GlideRequestBuilder and the cast
    // succeeds.
    return (GlideRequestBuilder<TranscodeType>) super.clone();
  }

  @Override
  public GlideRequestBuilder<TranscodeType> transform(Transformation<Bitmap> p0) {
    return (GlideRequestBuilder<TranscodeType>) super.transform(p0);
  }

  @Override
  @SuppressWarnings({"unchecked", "varargs"})
  public GlideRequestBuilder<TranscodeType> transform(Transformation<Bitmap>... p0) {
    return (GlideRequestBuilder<TranscodeType>) super.transform(p0);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> useAnimationPool(boolean p0) {
    return (GlideRequestBuilder<TranscodeType>) super.useAnimationPool(p0);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> addListener(RequestListener<TranscodeType> p0) {
    return (GlideRequestBuilder<TranscodeType>) super.addListener(p0);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> transition(TransitionOptions<?, ? super TranscodeType> p0) {
    return (GlideRequestBuilder<TranscodeType>) super.transition(p0);
  }

  /**
   * Each load overload keeps the builder type, so options can still be chained after the model is
   * set.
   */
  @Override
  public GlideRequestBuilder<TranscodeType> load(Object p0) {
    return (GlideRequestBuilder<TranscodeType>) super.load(p0);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> load(String p0) {
    return (GlideRequestBuilder<TranscodeType>) super.load(p0);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> load(Drawable p0) {
    return (GlideRequestBuilder<TranscodeType>) super.load(p0);
  }

  /**
   * Options merge into this builder through RequestBuilder, and the result keeps the narrowed type
   * for further chaining.
   */
  @Override
  public GlideRequestBuilder<TranscodeType> apply(BaseRequestOptions<?> p0) {
    return (GlideRequestBuilder<TranscodeType>) super.apply(p0);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> circleCrop() {
    return (GlideRequestBuilder<TranscodeType>) super.circleCrop();
  }

  @Override
  public GlideRequestBuilder<TranscodeType> decode(java.lang.Class<?> p0) {
    return (GlideRequestBuilder<TranscodeType>) super.decode(p0);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> diskCacheStrategy(DiskCacheStrategy p0) {
    return (GlideRequestBuilder<TranscodeType>) super.diskCacheStrategy(p0);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> downsample(DownsampleStrategy p0) {
    return (GlideRequestBuilder<TranscodeType>) super.downsample(p0);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> error(int p0) {
    return (GlideRequestBuilder<TranscodeType>) super.error(p0);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> lock() {
    return (GlideRequestBuilder<TranscodeType>) super.lock();
  }

  @Override
  public GlideRequestBuilder<TranscodeType> optionalCenterCrop() {
    return (GlideRequestBuilder<TranscodeType>) super.optionalCenterCrop();
  }

  @Override
  public GlideRequestBuilder<TranscodeType> optionalCenterInside() {
    return (GlideRequestBuilder<TranscodeType>) super.optionalCenterInside();
  }

  @Override
  public GlideRequestBuilder<TranscodeType> optionalFitCenter() {
    return (GlideRequestBuilder<TranscodeType>) super.optionalFitCenter();
  }

  @Override
  public GlideRequestBuilder<TranscodeType> override(int p0, int p1) {
    return (GlideRequestBuilder<TranscodeType>) super.override(p0, p1);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> placeholder(int p0) {
    return (GlideRequestBuilder<TranscodeType>) super.placeholder(p0);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> placeholder(android.graphics.drawable.Drawable p0) {
    return (GlideRequestBuilder<TranscodeType>) super.placeholder(p0);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> priority(Priority p0) {
    return (GlideRequestBuilder<TranscodeType>) super.priority(p0);
  }

  @Override
  public <Y> GlideRequestBuilder<TranscodeType> set(Option<Y> p0, Y p1) {
    return (GlideRequestBuilder<TranscodeType>) super.set(p0, p1);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> signature(com.bumptech.glide.load.Key p0) {
    return (GlideRequestBuilder<TranscodeType>) super.signature(p0);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> skipMemoryCache(boolean p0) {
    return (GlideRequestBuilder<TranscodeType>) super.skipMemoryCache(p0);
  }
}
