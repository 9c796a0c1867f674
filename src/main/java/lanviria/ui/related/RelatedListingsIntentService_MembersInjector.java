/*
 * Static helpers that write injected dependencies into a RelatedListingsIntentService's fields.
 * The API arrives as a Provider, so the service obtains an ApiService from it rather than holding
 * one instance from injection time.
 */
package lanviria.ui.related;

import javax.inject.Provider;

import lanviria.analytics.ErrorReporter;
import lanviria.backend.ApiService;
import lanviria.logging.Logger;

public final class RelatedListingsIntentService_MembersInjector {
  public static void injectApiProvider(RelatedListingsIntentService instance,
      Provider<ApiService> apiProvider) {
    instance.apiProvider = apiProvider;
  }

  public static void injectErrorReporter(RelatedListingsIntentService instance,
      ErrorReporter errorReporter) {
    instance.errorReporter = errorReporter;
  }

  public static void injectLogger(RelatedListingsIntentService instance, Logger logger) {
    instance.logger = logger;
  }
}
