/*
 * Runnable that, when run, asks the given receiver to dismiss its notifications.
 */
package app.notification.push

import lanviria.push.notification.NotificationBroadcastReceiver

internal class ReceiverRunnable(private val receiver: NotificationBroadcastReceiver) : Runnable {

    override fun run() {
        receiver.dismissNotifications();
    }
}
