/*
 * Adds a size query parameter to user picture API URLs, for the current user or a hex id, so the
 * server can return a picture close to the target's size. getUrl takes the larger side, scales it
 * by 0.75, rounds it to a multiple of 50 and appends it. Factory wraps the GlideUrl-to-InputStream
 * loader that does the fetching.
 */
package lanviria.glide;

import android.net.Uri;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.stream.BaseGlideUrlLoader;
import com.bumptech.glide.request.target.Target;

import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class UserPictureUrlFilter extends BaseGlideUrlLoader<GlideUrl> {
  // User picture endpoint; the requested size is passed as the "size" query parameter.
  private static final Pattern PATTERN = Pattern.compile("/api/v1/users/(?:me|[a-fA-F0-9]+)/picture");

  UserPictureUrlFilter(ModelLoader<GlideUrl, InputStream> concreteLoader) {
    super(concreteLoader);
  }

  @Override public boolean handles(GlideUrl model) {
    String url = model.toStringUrl();
    Matcher matcher = PATTERN.matcher(url);
    // find accepts the path anywhere in the URL, so neither the host nor the query is checked.
    return matcher.find();
  }

  @Override protected String getUrl(GlideUrl model, int width, int height, Options options) {
    // No size is derived when either side is Target.SIZE_ORIGINAL, so null is returned instead.
    if (!isSupported(width, height)) return null;

    // Example for a 200x300 target: 300 times 0.75 is 225, and round gives 50 * ((225 + 24) / 50)
    // = 200.
    int size = width < height ? height : width;
    int roundedSize = (int) (0.75f * size);
    size = round(roundedSize, 50);

    return getAlternateUrl(model, size);
  }

  private int round(int size, int factor) {
    // Sizes below factor, such as 30, are returned unrounded.
    if (size < factor) return size;

    return factor * ((size + (factor / 2 - 1)) / factor);
  }

  private String getAlternateUrl(GlideUrl model, int size) {
    String url = model.toStringUrl();
    Uri uri = Uri.parse(url);
    Uri.Builder builder = uri.buildUpon();
    // appendQueryParameter adds to the existing query rather than replacing it, so a size already
    // in the URL stays alongside the new one.
    builder.appendQueryParameter("size", String.valueOf(size));
    uri = builder.build();
    return uri.toString();
  }

  private boolean isSupported(int width, int height) {
    return Target.SIZE_ORIGINAL != width && Target.SIZE_ORIGINAL != height;
  }

  public static class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {
    @Override public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory factory) {
      return new UserPictureUrlFilter(
          factory.build(GlideUrl.class, InputStream.class));
    }

    @Override public void teardown() {
      // Do nothing.
    }
  }
}
