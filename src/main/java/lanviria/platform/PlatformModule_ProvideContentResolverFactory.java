/*
 * Dagger factory that asks PlatformModule for a ContentResolver each time get() is called, using
 * the Application from its provider.
 */
package lanviria.platform;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import lanviria.system.ContentResolver;

public final class PlatformModule_ProvideContentResolverFactory
    implements Factory<ContentResolver> {
  private final PlatformModule module;

  private final Provider<Application> applicationProvider;

  public PlatformModule_ProvideContentResolverFactory(
      PlatformModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ContentResolver get() {
    // If provideContentResolver returns null, checkNotNull throws a NullPointerException with this
    // message, so callers never receive a null resolver.
    return Preconditions.checkNotNull(
        module.provideContentResolver(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ContentResolver> create(
      PlatformModule module, Provider<Application> applicationProvider) {
    return new PlatformModule_ProvideContentResolverFactory(module, applicationProvider);
  }
}
