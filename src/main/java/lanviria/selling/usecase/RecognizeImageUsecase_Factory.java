/*
 * Builds a RecognizeImageUsecase for Dagger from VisionApi and ErrorReporter providers.
 */
package lanviria.selling.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import lanviria.analytics.ErrorReporter;
import lanviria.api.VisionApi;

public final class RecognizeImageUsecase_Factory implements Factory<RecognizeImageUsecase> {
  private final Provider<VisionApi> visionApiProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  public RecognizeImageUsecase_Factory(
      Provider<VisionApi> visionApiProvider, Provider<ErrorReporter> errorReporterProvider) {
    this.visionApiProvider = visionApiProvider;
    this.errorReporterProvider = errorReporterProvider;
  }

  @Override
  public RecognizeImageUsecase get() {
    // Argument order matches the usecase constructor: the VisionApi first, then the ErrorReporter.
    return new RecognizeImageUsecase(visionApiProvider.get(), errorReporterProvider.get());
  }

  public static RecognizeImageUsecase_Factory create(
      Provider<VisionApi> visionApiProvider, Provider<ErrorReporter> errorReporterProvider) {
    return new RecognizeImageUsecase_Factory(visionApiProvider, errorReporterProvider);
  }
}
