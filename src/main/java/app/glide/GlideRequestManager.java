package app.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

import g4.Lifecycle;
import g4.RequestManagerTreeNode;

import j4.RequestOptions;

import n3.Glide;
import n3.RequestManager;

/**
 * Ensures that builders and stored options use the app subclasses, so their narrowed return types
 * hold.
 */
public class GlideRequestManager extends RequestManager {
  public GlideRequestManager(Glide p0, Lifecycle p1, RequestManagerTreeNode p2, Context p3) {
    super(p0, p1, p2, p3);
  }

  @Override
  public GlideRequestBuilder g() {
    return (GlideRequestBuilder) super.g();
  }

  @Override
  public GlideRequestBuilder m() {
    return (GlideRequestBuilder) super.m();
  }

  @Override
  public GlideRequestBuilder<android.graphics.drawable.Drawable> load(android.graphics.drawable.Drawable p0) {
    // Both load overloads start from the builder that m() returns.
    return (GlideRequestBuilder<android.graphics.drawable.Drawable>) m().O(p0);
  }

  @Override
  public GlideRequestBuilder<android.graphics.drawable.Drawable> load(String p0) {
    return (GlideRequestBuilder<android.graphics.drawable.Drawable>) m().load(p0);
  }

  @Override
  public <ResourceType> GlideRequestBuilder<ResourceType> as(java.lang.Class<ResourceType> p0) {
    // Every typed builder made here is a GlideRequestBuilder, which is what the casts in g() and
    // m() rely on.
    return new GlideRequestBuilder<ResourceType>(a, this, p0, b);
  }

  @Override
  public void r(RequestOptions p0) {
    // Options of another type are copied into a new GlideRequestOptions, so the stored options are
    // always this subclass.
    if (p0 instanceof GlideRequestOptions) {
      super.r(p0);
    } else {
      super.r(new GlideRequestOptions().applyOptions(p0));
    }
  }
}
