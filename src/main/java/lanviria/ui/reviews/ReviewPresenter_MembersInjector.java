/*
 * Static helpers that write the image URL factory and the user provider into a ReviewPresenter's
 * injected fields; the user stays a Provider so it is resolved at each present.
 */
package lanviria.ui.reviews;

import javax.inject.Provider;

import lanviria.backend.ProfileImageUrlFactory;
import lanviria.models.core.User;

public final class ReviewPresenter_MembersInjector {
  public static void injectImageUrlFactory(ReviewPresenter instance,
      ProfileImageUrlFactory imageUrlFactory) {
    instance.imageUrlFactory = imageUrlFactory;
  }

  public static void injectUser(ReviewPresenter instance, Provider<User> user) {
    instance.user = user;
  }
}
