/*
 * Builds a PushManager for injection from six dependencies, each behind its own provider: the
 * context, the JSON mapper, both notification managers, the notification factory and the error
 * reporter. Nothing is resolved at construction; get() pulls every provider once, in that order,
 * and passes the results to the module's providePushManager method, whose result is null-checked
 * before it is returned.
 */
package lanviria.push.di;

import android.app.NotificationManager;
import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import lanviria.analytics.ErrorReporter;
import lanviria.push.PushManager;
import lanviria.push.notification.PushNotificationFactory;

public final class PushModule_ProvidePushManagerFactory implements Factory<PushManager> {
  private final PushModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ObjectMapper> objectMapperProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<NotificationManagerCompat> notificationManagerCompatProvider;

  private final Provider<PushNotificationFactory> pushNotificationFactoryProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  /**
   * Only stores references; no provider is called here, so the factory can be built before its
   * dependencies are ready.
   */
  public PushModule_ProvidePushManagerFactory(PushModule module,
      Provider<Context> contextProvider, Provider<ObjectMapper> objectMapperProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<NotificationManagerCompat> notificationManagerCompatProvider,
      Provider<PushNotificationFactory> pushNotificationFactoryProvider,
      Provider<ErrorReporter> errorReporterProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.objectMapperProvider = objectMapperProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.notificationManagerCompatProvider = notificationManagerCompatProvider;
    this.pushNotificationFactoryProvider = pushNotificationFactoryProvider;
    this.errorReporterProvider = errorReporterProvider;
  }

  @Override
  public PushManager get() {
    // Providers are called left to right on each call, so each provider's scoping decides whether
    // dependencies are reused; an exception from any one ends the build before the module is
    // called.
    return proxyProvidePushManager(module, contextProvider.get(), objectMapperProvider.get(), notificationManagerProvider.get(), notificationManagerCompatProvider.get(), pushNotificationFactoryProvider.get(), errorReporterProvider.get());
  }

  public static PushModule_ProvidePushManagerFactory create(PushModule module,
      Provider<Context> contextProvider, Provider<ObjectMapper> objectMapperProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<NotificationManagerCompat> notificationManagerCompatProvider,
      Provider<PushNotificationFactory> pushNotificationFactoryProvider,
      Provider<ErrorReporter> errorReporterProvider) {
    // Same as the constructor; the module and providers pass through unchanged.
    return new PushModule_ProvidePushManagerFactory(module, contextProvider, objectMapperProvider, notificationManagerProvider, notificationManagerCompatProvider, pushNotificationFactoryProvider, errorReporterProvider);
  }

  public static PushManager proxyProvidePushManager(PushModule instance, Context context,
      ObjectMapper objectMapper, NotificationManager notificationManager,
      NotificationManagerCompat notificationManagerCompat,
      PushNotificationFactory pushNotificationFactory, ErrorReporter errorReporter) {
    // If providePushManager returns null, checkNotNull throws NullPointerException with this
    // message, so a normal return from get() always carries a PushManager.
    return Preconditions.checkNotNull(instance.providePushManager(context, objectMapper, notificationManager, notificationManagerCompat, pushNotificationFactory, errorReporter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
