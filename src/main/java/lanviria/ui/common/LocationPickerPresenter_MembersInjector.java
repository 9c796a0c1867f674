/*
 * Static setters that assign LocationPickerPresenter's package-private geoCoder and
 * positionUsecase fields. The component uses them when it injects a presenter.
 */
package lanviria.ui.common;

import lanviria.location.GeoCoder;
import lanviria.ui.sell.GetPositionUsecase;

public final class LocationPickerPresenter_MembersInjector {

  public static void injectGeoCoder(LocationPickerPresenter instance, GeoCoder geoCoder) {
    instance.geoCoder = geoCoder;
  }

  public static void injectPositionUsecase(LocationPickerPresenter instance, GetPositionUsecase positionUsecase) {
    instance.positionUsecase = positionUsecase;
  }
}
