/*
 * Dagger factory that asks PlatformModule for a ClipboardManager each time get() is called, using
 * the Application from its provider.
 */
package lanviria.platform;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import lanviria.system.ClipboardManager;

public final class PlatformModule_ProvideClipboardManagerFactory
    implements Factory<ClipboardManager> {
  private final PlatformModule module;

  private final Provider<Application> applicationProvider;

  public PlatformModule_ProvideClipboardManagerFactory(
      PlatformModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ClipboardManager get() {
    // If provideClipboardManager returns null, checkNotNull throws a NullPointerException with
    // this message instead of handing null to the code that depends on it.
    return Preconditions.checkNotNull(
        module.provideClipboardManager(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ClipboardManager> create(
      PlatformModule module, Provider<Application> applicationProvider) {
    return new PlatformModule_ProvideClipboardManagerFactory(module, applicationProvider);
  }
}
