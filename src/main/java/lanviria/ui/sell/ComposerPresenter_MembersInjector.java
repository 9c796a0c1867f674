/*
 * Static helpers, one per injected field, that each assign a single dependency of a
 * ComposerPresenter on the given instance.
 */
package lanviria.ui.sell;

import javax.inject.Provider;

import lanviria.analytics.ErrorReporter;
import lanviria.database.AnnonceRepository;
import lanviria.database.CategoryRepository;
import lanviria.location.CachedLocation;
import lanviria.models.core.User;
import lanviria.system.Device;
import lanviria.ui.listing.GetAnnonceObservableFactory;

public final class ComposerPresenter_MembersInjector {
  public static void injectCachedLocation(
      ComposerPresenter instance, CachedLocation cachedLocation) {
    instance.cachedLocation = cachedLocation;
  }

  public static void injectRepository(ComposerPresenter instance, AnnonceRepository repository) {
    instance.repository = repository;
  }

  public static void injectCategoryRepository(
      ComposerPresenter instance, CategoryRepository categoryRepository) {
    instance.categoryRepository = categoryRepository;
  }

  public static void injectDevice(ComposerPresenter instance, Device device) {
    instance.device = device;
  }

  /**
   * A Provider is stored rather than a User, so save gets the current user each time it calls get.
   */
  public static void injectUser(ComposerPresenter instance, Provider<User> user) {
    instance.user = user;
  }

  public static void injectGetAnnonceObservableFactory(
      ComposerPresenter instance,
      GetAnnonceObservableFactory getAnnonceObservableFactory) {
    instance.getAnnonceObservableFactory = getAnnonceObservableFactory;
  }

  public static void injectErrorReporter(ComposerPresenter instance, ErrorReporter errorReporter) {
    instance.errorReporter = errorReporter;
  }
}
