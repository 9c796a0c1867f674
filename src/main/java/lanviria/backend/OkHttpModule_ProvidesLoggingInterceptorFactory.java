/*
 * Dagger factory for the HttpLoggingInterceptor: each get call reads the log level from its
 * provider and passes it to OkHttpModule.providesLoggingInterceptor. A null result from the module
 * throws a NullPointerException with the message below instead of being injected.
 */
package lanviria.backend;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.logging.HttpLoggingInterceptor;

public final class OkHttpModule_ProvidesLoggingInterceptorFactory
    implements Factory<HttpLoggingInterceptor> {
  private final OkHttpModule module;

  private final Provider<HttpLoggingInterceptor.Level> logLevelProvider;

  public OkHttpModule_ProvidesLoggingInterceptorFactory(
      OkHttpModule module, Provider<HttpLoggingInterceptor.Level> logLevelProvider) {
    this.module = module;
    this.logLevelProvider = logLevelProvider;
  }

  @Override
  public HttpLoggingInterceptor get() {
    return Preconditions.checkNotNull(
        module.providesLoggingInterceptor(logLevelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HttpLoggingInterceptor> create(
      OkHttpModule module, Provider<HttpLoggingInterceptor.Level> logLevelProvider) {
    return new OkHttpModule_ProvidesLoggingInterceptorFactory(module, logLevelProvider);
  }
}
