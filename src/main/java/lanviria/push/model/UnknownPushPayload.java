/*
 * Fallback payload for push messages whose kind has no specific subclass.
 */
package lanviria.push.model;

final class UnknownPushPayload extends PushPayload { }
