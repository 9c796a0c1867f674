/*
 * Static setters that each assign one injected dependency to the matching public field of a
 * BasePresenter. Each setter writes a different field, so they can run in any order, but the
 * presenter's methods read these fields and need them set first.
 */
package lanviria.ui.common.presenter;

import javax.inject.Provider;

import lanviria.analytics.ErrorReporter;
import lanviria.backend.ApiService;
import lanviria.bus.RxBus;
import lanviria.core.Mvp;
import lanviria.logging.Logger;
import lanviria.session.Session;
import lanviria.system.Device;
import lanviria.util.rxjava.ViewScheduler;

public final class BasePresenter_MembersInjector<V extends Mvp.View> {

  public static <V extends Mvp.View> void injectRxBus(BasePresenter<V> instance, RxBus rxBus) {
    instance.rxBus = rxBus;
  }

  /**
   * A provider, so that user() and loggedUser() read the session current at the time of each call.
   */
  public static <V extends Mvp.View> void injectSessionProvider(BasePresenter<V> instance, Provider<Session> sessionProvider) {
    instance.sessionProvider = sessionProvider;
  }

  public static <V extends Mvp.View> void injectViewScheduler(BasePresenter<V> instance, ViewScheduler viewScheduler) {
    instance.viewScheduler = viewScheduler;
  }

  public static <V extends Mvp.View> void injectDevice(BasePresenter<V> instance, Device device) {
    instance.device = device;
  }

  /**
   * Stores the provider, not an ApiService; BasePresenter.api() gets the instance lazily and gets
   * a new one after user() clears the cached one.
   */
  public static <V extends Mvp.View> void injectApiProvider(BasePresenter<V> instance, Provider<ApiService> apiProvider) {
    instance.apiProvider = apiProvider;
  }

  public static <V extends Mvp.View> void injectErrorReporter(BasePresenter<V> instance, ErrorReporter errorReporter) {
    instance.errorReporter = errorReporter;
  }

  public static <V extends Mvp.View> void injectLogger(BasePresenter<V> instance, Logger logger) {
    instance.logger = logger;
  }
}
