/*
 * Builds a user's picture URL by appending api/v1/users/<name>/picture, filled with the key's
 * name(), to an endpoint string.
 */
package lanviria.backend;

import lanviria.models.Key;
import lanviria.models.core.User;

@Deprecated
public class ProfileImageUrlFactory {

  private final String mEndpoint;

  public ProfileImageUrlFactory(String endpoint) {
    mEndpoint = endpoint;
  }

  public String get(Key<User> id) {
    // Plain concatenation, so the endpoint must end with a slash or the path runs into its last
    // segment.
    return mEndpoint.concat(String.format("api/v1/users/%s/picture", id.name()));
  }

  public static String create(Key<User> id) {
    return BaseUrl.of("https://api.marketplace.example/").concat(String.format("api/v1/users/%s/picture", id.name()));
  }
}
