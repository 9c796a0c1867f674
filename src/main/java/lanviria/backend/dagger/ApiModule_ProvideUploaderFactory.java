/*
 * Supplies UploadApi from the uploader OkHttpClient and the base Retrofit builder. get() reads
 * both providers and passes them to ApiModule.provideUploader through the static proxy, which
 * turns a null result into an exception.
 */
package lanviria.backend.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import lanviria.api.UploadApi;

import retrofit2.Retrofit;

public final class ApiModule_ProvideUploaderFactory implements Factory<UploadApi> {
  private final ApiModule module;

  private final Provider<OkHttpClient> uploaderClientProvider;

  private final Provider<Retrofit.Builder> baseRetrofitBuilderProvider;

  public ApiModule_ProvideUploaderFactory(
      ApiModule module,
      Provider<OkHttpClient> uploaderClientProvider,
      Provider<Retrofit.Builder> baseRetrofitBuilderProvider) {
    this.module = module;
    this.uploaderClientProvider = uploaderClientProvider;
    this.baseRetrofitBuilderProvider = baseRetrofitBuilderProvider;
  }

  @Override
  public UploadApi get() {
    // The uploader client, not the API or login client, goes to the module here.
    return proxyProvideUploader(
        module, uploaderClientProvider.get(), baseRetrofitBuilderProvider.get());
  }

  public static ApiModule_ProvideUploaderFactory create(
      ApiModule module,
      Provider<OkHttpClient> uploaderClientProvider,
      Provider<Retrofit.Builder> baseRetrofitBuilderProvider) {
    return new ApiModule_ProvideUploaderFactory(
        module, uploaderClientProvider, baseRetrofitBuilderProvider);
  }

  public static UploadApi proxyProvideUploader(
      ApiModule instance, OkHttpClient client, Retrofit.Builder builder) {
    // A null return from provideUploader throws a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        instance.provideUploader(client, builder),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
