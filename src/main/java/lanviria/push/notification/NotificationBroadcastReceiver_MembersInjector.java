/*
 * Static setters that write dependencies straight into package-visible fields of a
 * NotificationBroadcastReceiver, one field per method. None checks its argument, so passing null
 * leaves that field null. The methods write separate fields, so they need no call order between
 * them.
 */
package lanviria.push.notification;

import androidx.core.app.NotificationManagerCompat;

import lanviria.analytics.ErrorReporter;
import lanviria.push.usecase.ReplyConversationUsecase;

public final class NotificationBroadcastReceiver_MembersInjector {
  public static void injectNotificationManager(NotificationBroadcastReceiver instance,
      NotificationManagerCompat notificationManager) {
    // Overwrites whatever the field held before, so calling it again replaces the earlier
    // instance.
    instance.notificationManager = notificationManager;
  }

  public static void injectNotificationFactory(NotificationBroadcastReceiver instance,
      PushNotificationFactory notificationFactory) {
    instance.notificationFactory = notificationFactory;
  }

  public static void injectUnreadNotificationsHandler(NotificationBroadcastReceiver instance,
      UnreadNotificationsHandler unreadNotificationsHandler) {
    instance.unreadNotificationsHandler = unreadNotificationsHandler;
  }

  public static void injectReplyConversationUsecase(NotificationBroadcastReceiver instance,
      ReplyConversationUsecase replyConversationUsecase) {
    instance.replyConversationUsecase = replyConversationUsecase;
  }

  public static void injectErrorReporter(NotificationBroadcastReceiver instance,
      ErrorReporter errorReporter) {
    instance.errorReporter = errorReporter;
  }
}
