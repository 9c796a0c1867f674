package app.glide;

import a4.DownsampleStrategy;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;

import j4.BaseRequestOptions;
import j4.RequestListener;
import j4.RequestOptions;

import n3.Glide;
import n3.RequestBuilder;
import n3.RequestManager;
import n3.TransitionOptions;

import q3.Option;
import q3.Transformation;

import t3.DiskCacheStrategy;

/**
 * Each override narrows the return type so chained calls keep GlideRequestBuilder. The casts
 * assume the inherited call returns this class, which holds when it comes from
 * GlideRequestManager.as.
 */
public class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> {
  public GlideRequestBuilder(Glide p0, RequestManager p1, java.lang.Class<TranscodeType> p2, Context p3) {
    super(p0, p1, p2, p3);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> clone() {
    return (GlideRequestBuilder<TranscodeType>) super.clone();
  }

  @Override
  public GlideRequestBuilder<TranscodeType> G_2(BaseRequestOptions<?> p0) {
    return (GlideRequestBuilder<TranscodeType>) super.G_2(p0);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> B(Transformation<Bitmap> p0) {
    // This goes through transform(p0, true) instead of super.B, as in GlideRequestOptions.
    return (GlideRequestBuilder<TranscodeType>) transform(p0, true);
  }

  @Override
  @SuppressWarnings({"unchecked", "varargs"})
  public GlideRequestBuilder<TranscodeType> D(Transformation<Bitmap>... p0) {
    return (GlideRequestBuilder<TranscodeType>) super.D(p0);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> E(boolean p0) {
    return (GlideRequestBuilder<TranscodeType>) super.E(p0);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> F(RequestListener<TranscodeType> p0) {
    return (GlideRequestBuilder<TranscodeType>) super.F(p0);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> transition(TransitionOptions<?, ? super TranscodeType> p0) {
    return (GlideRequestBuilder<TranscodeType>) super.transition(p0);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> P(Object p0) {
    // P and load(String) both route through R, so any model object and a string are handled the
    // same way.
    return (GlideRequestBuilder<TranscodeType>) R(p0);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> load(String p0) {
    return (GlideRequestBuilder<TranscodeType>) R(p0);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> O(Drawable p0) {
    // Loading a Drawable also applies a fixed disk cache strategy on top of the current options.
    return (GlideRequestBuilder<TranscodeType>) R(p0).G_2(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.b));
  }

  @Override
  public GlideRequestBuilder<TranscodeType> apply(BaseRequestOptions<?> p0) {
    // apply is kept as an alias of G_2, so both names behave the same.
    return (GlideRequestBuilder<TranscodeType>) super.G_2(p0);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> e() {
    return (GlideRequestBuilder<TranscodeType>) super.e();
  }

  @Override
  public GlideRequestBuilder<TranscodeType> f_5() {
    // f_5 and clone() return the same copy.
    return clone();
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
  public GlideRequestBuilder<TranscodeType> k(int p0) {
    return (GlideRequestBuilder<TranscodeType>) super.k(p0);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> m() {
    // Sets the inherited flag directly and returns this same instance.
    z = true;
    return this;
  }

  @Override
  public GlideRequestBuilder<TranscodeType> n() {
    return (GlideRequestBuilder<TranscodeType>) super.n();
  }

  @Override
  public GlideRequestBuilder<TranscodeType> o() {
    return (GlideRequestBuilder<TranscodeType>) super.o();
  }

  @Override
  public GlideRequestBuilder<TranscodeType> p() {
    return (GlideRequestBuilder<TranscodeType>) super.p();
  }

  @Override
  public GlideRequestBuilder<TranscodeType> override(int p0, int p1) {
    return (GlideRequestBuilder<TranscodeType>) super.override(p0, p1);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> s(int p0) {
    return (GlideRequestBuilder<TranscodeType>) super.s(p0);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> t(android.graphics.drawable.Drawable p0) {
    return (GlideRequestBuilder<TranscodeType>) super.t(p0);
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
  public GlideRequestBuilder<TranscodeType> x(q3.b_2 p0) {
    return (GlideRequestBuilder<TranscodeType>) super.x(p0);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> y(boolean p0) {
    return (GlideRequestBuilder<TranscodeType>) super.y(p0);
  }
}
