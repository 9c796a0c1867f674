/*
 * Supplies the LanviriaRoomDatabase to Dagger. get() takes a Context from contextProvider and
 * passes it to DatabaseModule.provideDb through the static proxy. Each get() repeats both calls,
 * so whether one database object is shared depends on the provider and the module.
 */
package lanviria.database;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideDbFactory implements Factory<LanviriaRoomDatabase> {
  private final DatabaseModule module;
  private final Provider<Context> contextProvider;

  public DatabaseModule_ProvideDbFactory(
      DatabaseModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LanviriaRoomDatabase get() {
    return proxyProvideDb(module, contextProvider.get());
  }

  public static DatabaseModule_ProvideDbFactory create(
      DatabaseModule module, Provider<Context> contextProvider) {
    return new DatabaseModule_ProvideDbFactory(module, contextProvider);
  }

  /**
   * Callable without a factory instance. A null from provideDb throws NullPointerException with
   * this message instead of being injected.
   */
  public static LanviriaRoomDatabase proxyProvideDb(DatabaseModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.provideDb(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
