package lanviria.navigation;

import lanviria.models.Key;
import lanviria.models.core.User;

/**
 * The navigator which navigates to the profile of an {@link User}
 */
public interface UserProfileNavigator {

  /**
   * Show profile information about an {@link User}
   *
   * @param user The {@link User} id
   */
  void showProfile(Key<User> user);
}
