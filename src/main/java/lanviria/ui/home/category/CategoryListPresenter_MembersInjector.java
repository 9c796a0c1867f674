/*
 * Static setters that store each injected dependency of CategoryListPresenter in its
 * package-visible field, which is why those fields cannot be private.
 */
package lanviria.ui.home.category;

import lanviria.database.CategoryRepository;
import lanviria.location.LocationManager;
import lanviria.system.Device;

public final class CategoryListPresenter_MembersInjector {
  public static void injectRepository(CategoryListPresenter instance,
      CategoryRepository repository) {
    instance.repository = repository;
  }

  public static void injectLocationManager(CategoryListPresenter instance,
      LocationManager locationManager) {
    instance.locationManager = locationManager;
  }

  public static void injectDevice(CategoryListPresenter instance, Device device) {
    instance.device = device;
  }
}
