/*
 * Assigns Receiver's notificationRepository field directly; onReceive relies on it being set
 * before a broadcast arrives.
 */
package lanviria.notifications;

import lanviria.database.NotificationRepository;

public final class NotificationService_Receiver_MembersInjector {
  public static void injectNotificationRepository(
      NotificationService.Receiver instance, NotificationRepository notificationRepository) {
    instance.notificationRepository = notificationRepository;
  }
}
