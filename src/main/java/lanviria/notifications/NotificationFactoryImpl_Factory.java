/*
 * Creates NotificationFactoryImpl instances for Dagger from two providers, one for the Android
 * context and one for the profile image URL factory. The providers are stored at construction and
 * only queried when get() runs.
 */
package lanviria.notifications;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import lanviria.backend.ProfileImageUrlFactory;

public final class NotificationFactoryImpl_Factory implements Factory<NotificationFactoryImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<ProfileImageUrlFactory> imageFactoryProvider;

  public NotificationFactoryImpl_Factory(
      Provider<Context> contextProvider, Provider<ProfileImageUrlFactory> imageFactoryProvider) {
    this.contextProvider = contextProvider;
    this.imageFactoryProvider = imageFactoryProvider;
  }

  /**
   * Each call asks both providers again and returns a new NotificationFactoryImpl, so this factory
   * caches nothing.
   */
  @Override
  public NotificationFactoryImpl get() {
    return new NotificationFactoryImpl(contextProvider.get(), imageFactoryProvider.get());
  }

  public static NotificationFactoryImpl_Factory create(
      Provider<Context> contextProvider, Provider<ProfileImageUrlFactory> imageFactoryProvider) {
    return new NotificationFactoryImpl_Factory(contextProvider, imageFactoryProvider);
  }
}
