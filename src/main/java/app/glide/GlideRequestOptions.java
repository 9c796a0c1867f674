package app.glide;

import a4.DownsampleStrategy;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;

import j4.BaseRequestOptions;
import j4.RequestOptions;

import q3.Option;
import q3.Transformation;

import t3.DiskCacheStrategy;

/**
 * Each override only narrows the return type so chained calls stay typed as GlideRequestOptions.
 * Each cast assumes the inherited method returns an instance of this class.
 */
public final class GlideRequestOptions extends RequestOptions {
  @Override
  public GlideRequestOptions B(Transformation<Bitmap> p0) {
    // This goes through transform(p0, true) directly instead of super.B.
    return (GlideRequestOptions) transform(p0, true);
  }

  @SafeVarargs
  @Override
  @SuppressWarnings({"unchecked", "varargs"})
  public final GlideRequestOptions D(Transformation<Bitmap>... p0) {
    return (GlideRequestOptions) super.D(p0);
  }

  @Override
  public GlideRequestOptions E(boolean p0) {
    return (GlideRequestOptions) super.E(p0);
  }

  /**
   * Same effect as apply(o). GlideRequestManager.r uses this name to copy foreign options into a
   * new instance of this class.
   */
  public GlideRequestOptions applyOptions(BaseRequestOptions<?> o) {
    return (GlideRequestOptions) super.apply(o);
  }

  @Override
  public GlideRequestOptions apply(BaseRequestOptions<?> o) {
    return (GlideRequestOptions) super.apply(o);
  }

  @Override
  public Object clone() {
    // clone() and f_5() take the same path, so both return the same kind of copy.
    return (GlideRequestOptions) super.f_5();
  }

  @Override
  public GlideRequestOptions d() {
    return (GlideRequestOptions) super.d();
  }

  @Override
  public GlideRequestOptions e() {
    return (GlideRequestOptions) super.e();
  }

  @Override
  public GlideRequestOptions f_5() {
    return (GlideRequestOptions) super.f_5();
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
  public GlideRequestOptions k(int p0) {
    return (GlideRequestOptions) super.k(p0);
  }

  @Override
  public GlideRequestOptions m() {
    // Sets the inherited flag directly and returns this same instance.
    z = true;
    return this;
  }

  @Override
  public GlideRequestOptions n() {
    return (GlideRequestOptions) super.n();
  }

  @Override
  public GlideRequestOptions o() {
    return (GlideRequestOptions) super.o();
  }

  @Override
  public GlideRequestOptions p() {
    return (GlideRequestOptions) super.p();
  }

  @Override
  public GlideRequestOptions override(int p0, int p1) {
    return (GlideRequestOptions) super.override(p0, p1);
  }

  @Override
  public GlideRequestOptions s(int p0) {
    return (GlideRequestOptions) super.s(p0);
  }

  @Override
  public GlideRequestOptions t(android.graphics.drawable.Drawable p0) {
    return (GlideRequestOptions) super.t(p0);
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
  public GlideRequestOptions x(q3.b_2 p0) {
    return (GlideRequestOptions) super.x(p0);
  }

  @Override
  public GlideRequestOptions y(boolean p0) {
    return (GlideRequestOptions) super.y(p0);
  }
}
