/*
 * Dagger factory that builds a LanviriaViewModelFactory from a map pairing each ViewModel class
 * with a provider for it. The map is fetched from creatorsProvider when get() runs, not when the
 * factory is made.
 */
package lanviria.dagger;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class LanviriaViewModelFactory_Factory
    implements Factory<LanviriaViewModelFactory> {
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>>
      creatorsProvider;

  public LanviriaViewModelFactory_Factory(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>>
          creatorsProvider) {
    this.creatorsProvider = creatorsProvider;
  }

  @Override
  public LanviriaViewModelFactory get() {
    // This is unscoped: every get builds a new LanviriaViewModelFactory and asks the provider for the
    // creators map again.
    return new LanviriaViewModelFactory(creatorsProvider.get());
  }

  /**
   * Static entry point that only wraps the provider; nothing is fetched until get() is called.
   */
  public static LanviriaViewModelFactory_Factory create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>>
          creatorsProvider) {
    return new LanviriaViewModelFactory_Factory(creatorsProvider);
  }
}
