/*
 * Builds GetPositionUsecase instances for dagger. get() reads both providers afresh on each call
 * and returns a new instance. newGetPositionUsecase builds one from instances passed in directly.
 */
package lanviria.ui.sell;

import dagger.internal.Factory;

import javax.inject.Provider;

import lanviria.location.LocationManager;
import lanviria.system.Device;

public final class GetPositionUsecase_Factory implements Factory<GetPositionUsecase> {
  /**
   * Read on every get() call, not at construction.
   */
  private Provider<LocationManager> locationManagerProvider;

  private Provider<Device> deviceProvider;

  public GetPositionUsecase_Factory(
      Provider<LocationManager> locationManagerProvider, Provider<Device> deviceProvider) {
    this.locationManagerProvider = locationManagerProvider;
    this.deviceProvider = deviceProvider;
  }

  @Override
  public GetPositionUsecase get() {
    return new GetPositionUsecase(locationManagerProvider.get(), deviceProvider.get());
  }

  public static GetPositionUsecase newGetPositionUsecase(LocationManager locationManager, Device device) {
    return new GetPositionUsecase(locationManager, device);
  }
}
