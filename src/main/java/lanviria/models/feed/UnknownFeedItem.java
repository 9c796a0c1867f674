/*
 * Fallback for feed entries with no registered kind; it adds no fields.
 */
package lanviria.models.feed;

public class UnknownFeedItem extends FeedItem {
}
