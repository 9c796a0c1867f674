/*
 * Adds sizing to Google Static Maps request URLs so the map image is rendered at the target's
 * dimensions. handles accepts URLs that start with the staticmap endpoint over http or https.
 * getUrl appends a size parameter and, when it is missing, a scale parameter.
 */
package lanviria.glide;

import android.net.Uri;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.stream.BaseGlideUrlLoader;

import java.io.InputStream;

class StaticMapUrlFilter extends BaseGlideUrlLoader<GlideUrl> {
  StaticMapUrlFilter(ModelLoader<GlideUrl, InputStream> concreteLoader) {
    super(concreteLoader);
  }

  @Override public boolean handles(GlideUrl model) {
    String url = model.toStringUrl();
    return url.startsWith("http://maps.googleapis.com/maps/api/staticmap")
        || url.startsWith("https://maps.googleapis.com/maps/api/staticmap");
  }

  @Override protected String getUrl(GlideUrl model, int width, int height, Options options) {
    Uri uri = Uri.parse(model.toStringUrl());
    String size = uri.getQueryParameter("size");
    // A URL that already states a size is left exactly as given, scale included.
    if (size != null) {
      return model.toStringUrl();
    }

    Uri.Builder builder = uri.buildUpon();

    String scale = uri.getQueryParameter("scale");
    if (scale == null) {
      // scale=2 is added only when the URL has none, so a caller's own scale is kept.
      builder.appendQueryParameter("scale", "2");
    }
    // Example: a 640x320 target adds size=640x320.
    builder.appendQueryParameter("size", width + "x" + height);

    return builder.build().toString();
  }

  public static class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {
    @Override public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory factory) {
      return new StaticMapUrlFilter(
          factory.build(GlideUrl.class, InputStream.class));
    }

    @Override public void teardown() {
      // Do nothing.
    }
  }
}
