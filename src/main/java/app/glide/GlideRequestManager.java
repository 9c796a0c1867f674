/*
 * Gives Glide a RequestManager whose typed builders are GlideRequestBuilder instances and whose
 * stored default options are GlideRequestOptions. as() is where each builder is created, while
 * asBitmap, asDrawable and both load overloads only cast what they get through it.
 * setRequestOptions converts any plain RequestOptions so the stored options keep the narrowed
 * type.
 */
package app.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public class GlideRequestManager extends RequestManager {
  public GlideRequestManager(Glide p0, Lifecycle p1, RequestManagerTreeNode p2, Context p3) {
    super(p0, p1, p2, p3);
  }

  @Override
  public GlideRequestBuilder asBitmap() {
    // The raw cast holds because as() creates every builder this manager hands out.
    return (GlideRequestBuilder) super.asBitmap();
  }

  @Override
  public GlideRequestBuilder asDrawable() {
    return (GlideRequestBuilder) super.asDrawable();
  }

  @Override
  public GlideRequestBuilder<android.graphics.drawable.Drawable> load(android.graphics.drawable.Drawable p0) {
    // Both load overloads start from the builder that asDrawable() returns.
    return (GlideRequestBuilder<android.graphics.drawable.Drawable>) asDrawable().load(p0);
  }

  @Override
  public GlideRequestBuilder<android.graphics.drawable.Drawable> load(String p0) {
    return (GlideRequestBuilder<android.graphics.drawable.Drawable>) asDrawable().load(p0);
  }

  @Override
  public <ResourceType> GlideRequestBuilder<ResourceType> as(java.lang.Class<ResourceType> p0) {
    // Every typed builder made here is a GlideRequestBuilder, which is what the casts in asBitmap()
    // and asDrawable() rely on.
    return new GlideRequestBuilder<ResourceType>(glide, this, p0, context);
  }

  @Override
  public void setRequestOptions(RequestOptions p0) {
    // Options that are already GlideRequestOptions are stored as given; any others are applied
    // onto a new GlideRequestOptions, so what is stored is always of that class.
    if (p0 instanceof GlideRequestOptions) {
      super.setRequestOptions(p0);
    } else {
      super.setRequestOptions(new GlideRequestOptions().applyOptions(p0));
    }
  }
}
