/*
 * Builds an UploadImagesUsecase for Dagger, resolving its UploadApi from the provider each time
 * get is called.
 */
package lanviria.selling.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import lanviria.api.UploadApi;

public final class UploadImagesUsecase_Factory implements Factory<UploadImagesUsecase> {
  private final Provider<UploadApi> uploadApiProvider;

  public UploadImagesUsecase_Factory(Provider<UploadApi> uploadApiProvider) {
    this.uploadApiProvider = uploadApiProvider;
  }

  @Override
  public UploadImagesUsecase get() {
    return new UploadImagesUsecase(uploadApiProvider.get());
  }

  public static UploadImagesUsecase_Factory create(Provider<UploadApi> uploadApiProvider) {
    return new UploadImagesUsecase_Factory(uploadApiProvider);
  }
}
