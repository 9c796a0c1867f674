/*
 * Builds a HighLightSubcategoryUsecase for Dagger from a SubcategorySearchUsecase provider and an
 * ErrorReporter provider.
 */
package lanviria.selling.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import lanviria.analytics.ErrorReporter;

public final class HighLightSubcategoryUsecase_Factory implements Factory<HighLightSubcategoryUsecase> {
  private final Provider<SubcategorySearchUsecase> subcategorySearchUsecaseProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  public HighLightSubcategoryUsecase_Factory(
      Provider<SubcategorySearchUsecase> subcategorySearchUsecaseProvider,
      Provider<ErrorReporter> errorReporterProvider) {
    this.subcategorySearchUsecaseProvider = subcategorySearchUsecaseProvider;
    this.errorReporterProvider = errorReporterProvider;
  }

  @Override
  public HighLightSubcategoryUsecase get() {
    // Each call asks both providers again, so whether instances are shared depends on the
    // providers' scoping, not on this factory.
    return new HighLightSubcategoryUsecase(
        subcategorySearchUsecaseProvider.get(), errorReporterProvider.get());
  }

  /**
   * Equivalent to the constructor; it only wraps the two providers without resolving them.
   */
  public static HighLightSubcategoryUsecase_Factory create(
      Provider<SubcategorySearchUsecase> subcategorySearchUsecaseProvider,
      Provider<ErrorReporter> errorReporterProvider) {
    return new HighLightSubcategoryUsecase_Factory(
        subcategorySearchUsecaseProvider, errorReporterProvider);
  }
}
