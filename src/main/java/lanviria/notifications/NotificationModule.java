/*
 * Tells Dagger to satisfy every request for the NotificationFactory interface with
 * NotificationFactoryImpl.
 */
package lanviria.notifications;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class NotificationModule {
    @Binds
    public abstract NotificationFactory provideNotificationFactory(NotificationFactoryImpl factory);
}
