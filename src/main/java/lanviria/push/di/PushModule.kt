/*
 * Declares two abstract bindings that expose a NotificationHandler and a DebugPushHandler, each as
 * a SessionCallback.
 */
package lanviria.push.di

import app.debug.DebugPushHandler
import app.notification.push.NotificationHandler
import session.listener.SessionCallback

abstract class PushModule {
    abstract fun bindNotificationPushHandler(notificationPushHandler: NotificationHandler): SessionCallback
    abstract fun bindDebugPushHandler(debugPushHandler: DebugPushHandler): SessionCallback
}
