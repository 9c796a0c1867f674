/*
 * Dagger factory for the log level: each get() resolves the Environment and asks the module again,
 * so a change in the debug flag shows up in later results.
 */
package lanviria.backend;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.logging.HttpLoggingInterceptor;

import lanviria.system.Environment;

public final class OkHttpModule_ProvideLogLevelFactory implements Factory<HttpLoggingInterceptor.Level> {
  private final OkHttpModule module;
  private final Provider<Environment> environmentProvider;

  public OkHttpModule_ProvideLogLevelFactory(OkHttpModule module,
      Provider<Environment> environmentProvider) {
    this.module = module;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public HttpLoggingInterceptor.Level get() {  
    // checkNotNull throws NullPointerException with the given message if the module returns null.
    return Preconditions.checkNotNull(
        module.provideLogLevel(environmentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HttpLoggingInterceptor.Level> create(OkHttpModule module,
      Provider<Environment> environmentProvider) {  
    return new OkHttpModule_ProvideLogLevelFactory(module, environmentProvider);
  }
}
