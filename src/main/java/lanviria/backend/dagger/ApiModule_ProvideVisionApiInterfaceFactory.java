/*
 * Supplies VisionApi from the recognition OkHttpClient and the base Retrofit builder. get() reads
 * both providers on each call and delegates to ApiModule.provideVisionApiInterface, and the static
 * proxy guarantees the caller never receives null.
 */
package lanviria.backend.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import lanviria.api.VisionApi;

import retrofit2.Retrofit;

public final class ApiModule_ProvideVisionApiInterfaceFactory
    implements Factory<VisionApi> {
  private final ApiModule module;

  private final Provider<OkHttpClient> recognitionClientProvider;

  private final Provider<Retrofit.Builder> baseRetrofitBuilderProvider;

  public ApiModule_ProvideVisionApiInterfaceFactory(
      ApiModule module,
      Provider<OkHttpClient> recognitionClientProvider,
      Provider<Retrofit.Builder> baseRetrofitBuilderProvider) {
    this.module = module;
    this.recognitionClientProvider = recognitionClientProvider;
    this.baseRetrofitBuilderProvider = baseRetrofitBuilderProvider;
  }

  @Override
  public VisionApi get() {
    // The recognition client goes first and the builder second, the order the proxy and module
    // method expect.
    return proxyProvideVisionApiInterface(
        module, recognitionClientProvider.get(), baseRetrofitBuilderProvider.get());
  }

  public static ApiModule_ProvideVisionApiInterfaceFactory create(
      ApiModule module,
      Provider<OkHttpClient> recognitionClientProvider,
      Provider<Retrofit.Builder> baseRetrofitBuilderProvider) {
    return new ApiModule_ProvideVisionApiInterfaceFactory(
        module, recognitionClientProvider, baseRetrofitBuilderProvider);
  }

  public static VisionApi proxyProvideVisionApiInterface(
      ApiModule instance, OkHttpClient client, Retrofit.Builder builder) {
    // A null from the module fails here with a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        instance.provideVisionApiInterface(client, builder),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
