/*
 * Points image requests for URLs under amazonaws.com/lanviria at a pre-resized copy of the file,
 * chosen by the pixel area of the target. getUrl walks the size table from smallest to largest and
 * takes the first variant whose limit is at least width times height. getAlternateUrl then inserts
 * that variant's suffix before the file extension.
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

class RedkingUrlFilter extends BaseGlideUrlLoader<GlideUrl> {
  // Resized variants are stored next to the original, with a suffix before the file extension.

  private enum Size {
    /**
     * pixels is the largest target area, width times height, that this variant serves.
     */
    MICRO("_square", 60_000),
    SMALL("_small", 480_000),
    NORMAL("_normal", 1_170_000),
    HIGH("_high", 1_920_000);

    final String suffix;
    final long pixels;

    Size(String suffix, long pixels) {
      this.suffix = suffix;
      this.pixels = pixels;
    }
  }

  /**
   * The order must stay ascending, since getUrl returns at the first entry that fits.
   */
  private static final Size[] SIZES = new Size[] { Size.MICRO, Size.SMALL, Size.NORMAL, Size.HIGH };

  RedkingUrlFilter(ModelLoader<GlideUrl, InputStream> concreteLoader) {
    super(concreteLoader);
  }

  @Override public boolean handles(GlideUrl model) {
    String url = model.toStringUrl();
    // Only http(s) URLs under amazonaws.com/lanviria are handled.
    return url.startsWith("http") && url.contains("amazonaws.com/lanviria");
  }

  @Override protected String getUrl(GlideUrl model, int width, int height, Options options) {
    if (!isSupported(width, height)) return null;

    // Example: a 600x800 target is 480000 pixels, equal to SMALL's limit, so the _small variant is
    // used; 1000x1200 is 1200000, above NORMAL, so _high is used.
    long pixels = width * height;
    for (Size size: SIZES) {
      if (pixels <= size.pixels) {
        return getAlternateUrl(model, size);
      }
    }

    // Targets larger than HIGH's limit load the original URL.
    return model.toStringUrl();
  }

  private static String getAlternateUrl(GlideUrl model, Size size) {
    String url = model.toStringUrl();
    int idx = url.lastIndexOf(".");
    // The suffix goes before the last dot, so photo.jpg becomes photo_small.jpg; with no dot, or a
    // dot only at index 0, the URL is unchanged.
    if (idx > 0) {
      String filename1 = url.substring(0, idx);
      String filename2 = url.substring(idx);
      return filename1 + size.suffix + filename2;
    }
    return url;
  }

  private boolean isSupported(int width, int height) {
    return Target.SIZE_ORIGINAL != width && Target.SIZE_ORIGINAL != height;
  }

  public static class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {
    @Override public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory factory) {
      return new RedkingUrlFilter(
          factory.build(GlideUrl.class, InputStream.class));
    }

    @Override public void teardown() {
      // Do nothing.
    }
  }
}
