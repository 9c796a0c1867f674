/*
 * Rewrites googleusercontent image URLs so their size segment asks for an image close to the size
 * of the target view. handles selects URLs containing the segment. getUrl derives a size from the
 * target's width and height, and getAlternateUrl swaps that size into the URL. Factory builds the
 * filter on top of the GlideUrl-to-InputStream loader that does the fetching.
 */
package lanviria.glide;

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

class GoogleUserContentUrlFilter extends BaseGlideUrlLoader<GlideUrl> {
  // Size segment of googleusercontent image URLs, e.g. "=s749-e365-nu"
  private static final Pattern PATTERN = Pattern.compile("=s[0-9]+-e365-nu");

  GoogleUserContentUrlFilter(ModelLoader<GlideUrl, InputStream> concreteLoader) {
    super(concreteLoader);
  }

  @Override public boolean handles(GlideUrl model) {
    String url = model.toStringUrl();
    Matcher matcher = PATTERN.matcher(url);
    // find matches the segment anywhere in the URL, not just at its end.
    return matcher.find();
  }

  @Override protected String getUrl(GlideUrl model, int width, int height, Options options) {
    // No size can be derived when either dimension is Target.SIZE_ORIGINAL, so null is returned
    // then.
    if (!isSupported(width, height)) return null;

    // Worked example for a 1080x1920 target: the larger side 1920 times 0.75 is 1440, which rounds
    // to 1450, giving =s1450-e365-nu.
    int size = width < height ? height : width;
    int roundedSize = (int) (0.75f * size);
    size = round(roundedSize, 50);

    return getAlternateUrl(model, size);
  }

  private int round(int size, int factor) {
    if (size < factor) return size;

    // Rounds to the nearest multiple of factor, with exact halves going down: 1440 + 24 = 1464,
    // and 1464 / 50 = 29, so the result is 1450, while 1425 gives 1400. Values below factor come
    // back unchanged.
    return factor * ((size + (factor / 2 - 1)) / factor);
  }

  private String getAlternateUrl(GlideUrl model, int size) {
    String url = model.toStringUrl();
    Matcher matcher = PATTERN.matcher(url);
    // Without a match the URL is kept as is; with a match, only the first segment is replaced.
    if (!matcher.find()) {
      return url;
    }
    return matcher.replaceFirst("=s" + size + "-e365-nu");
  }

  private boolean isSupported(int width, int height) {
    return Target.SIZE_ORIGINAL != width && Target.SIZE_ORIGINAL != height;
  }

  public static class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {
    @Override public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory factory) {
      return new GoogleUserContentUrlFilter(
          factory.build(GlideUrl.class, InputStream.class));
    }

    @Override public void teardown() {
      // Do nothing.
    }
  }
}
