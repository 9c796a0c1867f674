/*
 * Dagger factory that builds an UpdateEmailViewModel from three providers. Each get resolves the
 * login interface and error reporter immediately but hands over the ApiService provider itself,
 * leaving the view model to decide when to obtain the API.
 */
package lanviria.ui.user;

import dagger.internal.Factory;

import javax.inject.Provider;

import lanviria.analytics.ErrorReporter;
import lanviria.api.LoginInterface;
import lanviria.backend.ApiService;

public final class UpdateEmailViewModel_Factory implements Factory<UpdateEmailViewModel> {

    private final Provider<LoginInterface> loginInterfaceProvider;
    private final Provider<ApiService> apiProvider;
    private final Provider<ErrorReporter> errorReporterProvider;

    public UpdateEmailViewModel_Factory(Provider<LoginInterface> loginInterfaceProvider, Provider<ApiService> apiProvider, Provider<ErrorReporter> errorReporterProvider) {
        this.loginInterfaceProvider = loginInterfaceProvider;
        this.apiProvider = apiProvider;
        this.errorReporterProvider = errorReporterProvider;
    }

    @Override
    public UpdateEmailViewModel get() {
        // Builds a new view model on every call; nothing is cached here.
        return new UpdateEmailViewModel(loginInterfaceProvider.get(), apiProvider, errorReporterProvider.get());
    }

    /**
     * Static entry point that gives the same result as the constructor.
     */
    public static UpdateEmailViewModel_Factory create(Provider<LoginInterface> loginInterfaceProvider, Provider<ApiService> apiProvider, Provider<ErrorReporter> errorReporterProvider) {
        return new UpdateEmailViewModel_Factory(loginInterfaceProvider, apiProvider, errorReporterProvider);
    }
}
