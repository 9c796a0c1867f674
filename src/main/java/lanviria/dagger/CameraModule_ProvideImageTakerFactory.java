/*
 * Dagger factory that builds an ImageTaker by calling CameraModule.provideImageTaker with an
 * ErrorReporter taken from its provider. Both get() and the static proxy method end in the same
 * module call, and the proxy refuses a null result.
 */
package lanviria.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import lanviria.analytics.ErrorReporter;
import lanviria.selling.camera.ImageTaker;

public final class CameraModule_ProvideImageTakerFactory implements Factory<ImageTaker> {
  private CameraModule module;

  private Provider<ErrorReporter> errorReporterProvider;

  public CameraModule_ProvideImageTakerFactory(
      CameraModule module, Provider<ErrorReporter> errorReporterProvider) {
    this.module = module;
    this.errorReporterProvider = errorReporterProvider;
  }

  public static CameraModule_ProvideImageTakerFactory create(
      CameraModule module, Provider<ErrorReporter> errorReporterProvider) {
    return new CameraModule_ProvideImageTakerFactory(module, errorReporterProvider);
  }

  @Override
  public ImageTaker get() {
    // The provider is asked for an ErrorReporter on each call, not once when the factory is built.
    return proxyProvideImageTaker(module, errorReporterProvider.get());
  }

  public static ImageTaker proxyProvideImageTaker(
      CameraModule instance, ErrorReporter errorReporter) {
    // Dagger's checkNotNull throws a NullPointerException with this message when the module
    // returns null.
    return Preconditions.checkNotNull(
        instance.provideImageTaker(errorReporter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
