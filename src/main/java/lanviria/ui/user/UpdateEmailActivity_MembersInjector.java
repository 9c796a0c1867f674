/*
 * Writes a view-model factory and an error reporter straight into an UpdateEmailActivity's fields,
 * one field per method, so those fields cannot be private.
 */
package lanviria.ui.user;

import androidx.lifecycle.ViewModelProvider;

import lanviria.analytics.ErrorReporter;

public final class UpdateEmailActivity_MembersInjector {

    public static void injectViewModelFactory(UpdateEmailActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectErrorReporter(UpdateEmailActivity instance, ErrorReporter errorReporter) {
        instance.errorReporter = errorReporter;
    }

}
