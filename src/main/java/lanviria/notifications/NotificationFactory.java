/*
 * Declares how a feed item is turned into a notification model.
 */
package lanviria.notifications;

import lanviria.models.feed.FeedItem;
import lanviria.notifications.models.Notification;

@Deprecated
public interface NotificationFactory {
    Notification from(FeedItem feedItem);

}
