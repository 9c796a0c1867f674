/*
 * Dagger factory that builds a new ConstraintProvider on each get(), taking the Application from
 * its provider at that moment; create is the static entry point that wraps the provider.
 */
package lanviria.backend.validator;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConstraintProvider_Factory implements Factory<ConstraintProvider> {
    private final Provider<Application> applicationProvider;

    public ConstraintProvider_Factory(Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public ConstraintProvider get() {
        return new ConstraintProvider(applicationProvider.get());
    }

    public static ConstraintProvider_Factory create(Provider<Application> applicationProvider) {
        return new ConstraintProvider_Factory(applicationProvider);
    }
}
