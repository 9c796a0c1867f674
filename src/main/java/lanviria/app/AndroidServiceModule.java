/*
 * Declares abstract bindings that expose Android-facing components as Service instances: app
 * indexing, message and notification triggers, the notification controller, the rating controller
 * and the push sync receiver.
 */
package lanviria.app;

import lanviria.indexing.AppIndexingManager;
import lanviria.notifications.MessageNotificationService;
import lanviria.notifications.NotificationService;
import lanviria.push.Push2SyncReceiver;
import lanviria.util.NotificationController;

/**
 * Each method exposes its argument as a Service. Lanviria.onApplicationCreated throws if the Service
 * set ends up empty.
 */
public abstract class AndroidServiceModule {

    abstract Service provideAppIndexingService(AppIndexingManager manager);

    abstract Service provideMessageNotificationServiceTrigger(MessageNotificationService.Trigger trigger);

    abstract Service provideNotificationServiceTrigger(NotificationService.Trigger trigger);

    abstract Service provideNotificationService(NotificationController manager);

    /**
     * RateMeActivityController installs its lifecycle hook and bus subscription only while the
     * user hasn't voted, so this Service may do nothing once created.
     */
    abstract Service provideRateMeActivityService(RateMeActivityController controller);

    abstract Service providePush2SyncReceiver(Push2SyncReceiver broadcastReceiver);
}
