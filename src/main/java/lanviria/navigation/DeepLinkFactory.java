/*
 * Builds deep link URIs for an item, a user or a user's reviews. Each factory method fixes a path,
 * and the returned Builder adds the web base or the app base in front of it.
 */
package lanviria.navigation;

import java.net.URI;

import lanviria.models.Key;
import lanviria.models.core.Annonce;
import lanviria.models.core.Review;
import lanviria.models.core.User;

public final class DeepLinkFactory {

  public static Builder item(Key<Annonce> annonce) {
    return new SimpleBuilder("/item/" + annonce.name());
  }

  public static Builder user(Key<User> user) {
    return new SimpleBuilder("/user/" + user.name());
  }

  public static Builder reviews(Key<User> user, Key<Review> review) {
    StringBuilder sb = new StringBuilder("/user/");
    // A null user becomes me, the same default DeepLinkModule.reviews uses; reviews(null, key r1)
    // gives /user/me/reviews#r1.
    sb.append(user == null ? "me" : user.name());
    sb.append("/reviews");
    if (review != null) {
      sb.append("#");
      sb.append(review.name());
    }
    return new SimpleBuilder(sb.toString());
  }

  /**
   * Construct deep link URIs
   */
  public static abstract class Builder {

    public enum Scheme {
      WEB,
      APP
    }

    public abstract URI build(Scheme scheme);
  }

  private static class SimpleBuilder extends Builder {

    private final String path;
    private final String web;
    private final String appBase;

    SimpleBuilder(String path) {
      this("https://www.marketplace.example",
          "app://lanviria",
          path);
    }

    SimpleBuilder(String web, String appBase, String path) {
      this.web = web;
      this.appBase = appBase;
      this.path = path;
    }

    @Override
    public URI build(Scheme scheme) {
      // Key names go in unencoded, so a character URIs forbid makes URI.create throw
      // IllegalArgumentException.
      return URI.create((scheme == Scheme.WEB ? web : appBase) + path);
    }
  }
}
