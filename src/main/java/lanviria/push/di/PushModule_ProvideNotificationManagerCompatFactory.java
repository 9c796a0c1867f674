/*
 * Supplies NotificationManagerCompat by handing the Context from its provider to the module's
 * provideNotificationManagerCompat method.
 */
package lanviria.push.di;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PushModule_ProvideNotificationManagerCompatFactory implements Factory<NotificationManagerCompat> {
  private final PushModule module;

  private final Provider<Context> contextProvider;

  public PushModule_ProvideNotificationManagerCompatFactory(PushModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationManagerCompat get() {
    // The Context is resolved on each get() call rather than at construction, so the provider
    // decides whether it is shared.
    return proxyProvideNotificationManagerCompat(module, contextProvider.get());
  }

  public static PushModule_ProvideNotificationManagerCompatFactory create(PushModule module,
      Provider<Context> contextProvider) {
    return new PushModule_ProvideNotificationManagerCompatFactory(module, contextProvider);
  }

  public static NotificationManagerCompat proxyProvideNotificationManagerCompat(
      PushModule instance, Context context) {
    // Any null from the module is turned into a NullPointerException carrying this message, so
    // injected code never sees null.
    return Preconditions.checkNotNull(instance.provideNotificationManagerCompat(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
