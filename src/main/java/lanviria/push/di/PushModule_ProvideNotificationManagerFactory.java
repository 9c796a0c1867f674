/*
 * Supplies the platform NotificationManager by passing the Context from its provider to the
 * module's provideNotificationManager method.
 */
package lanviria.push.di;

import android.app.NotificationManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PushModule_ProvideNotificationManagerFactory implements Factory<NotificationManager> {
  private final PushModule module;

  private final Provider<Context> contextProvider;

  public PushModule_ProvideNotificationManagerFactory(PushModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationManager get() {
    // Resolves the Context lazily on each get(); whether the same manager comes back each time
    // depends on the module.
    return proxyProvideNotificationManager(module, contextProvider.get());
  }

  public static PushModule_ProvideNotificationManagerFactory create(PushModule module,
      Provider<Context> contextProvider) {
    // Static creator mirroring the constructor.
    return new PushModule_ProvideNotificationManagerFactory(module, contextProvider);
  }

  public static NotificationManager proxyProvideNotificationManager(PushModule instance,
      Context context) {
    // A null from the module fails here with NullPointerException and this message.
    return Preconditions.checkNotNull(instance.provideNotificationManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
