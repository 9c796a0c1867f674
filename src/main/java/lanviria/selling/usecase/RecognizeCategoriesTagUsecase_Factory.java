/*
 * Builds a RecognizeCategoriesTagUsecase for Dagger, resolving its VisionApi from the provider
 * each time get is called.
 */
package lanviria.selling.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import lanviria.api.VisionApi;

public final class RecognizeCategoriesTagUsecase_Factory implements Factory<RecognizeCategoriesTagUsecase> {
  private final Provider<VisionApi> visionApiProvider;

  public RecognizeCategoriesTagUsecase_Factory(Provider<VisionApi> visionApiProvider) {
    this.visionApiProvider = visionApiProvider;
  }

  @Override
  public RecognizeCategoriesTagUsecase get() {
    return new RecognizeCategoriesTagUsecase(visionApiProvider.get());
  }

  public static RecognizeCategoriesTagUsecase_Factory create(
      Provider<VisionApi> visionApiProvider) {
    return new RecognizeCategoriesTagUsecase_Factory(visionApiProvider);
  }
}
