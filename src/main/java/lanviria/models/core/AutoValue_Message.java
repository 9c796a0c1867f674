/*
 * Concrete Message holding seven final values, with plain accessors and a toString that lists
 * every field, including the message text. Its package-private constructor, called by the
 * builder's build(), rejects nulls on its own. So no instance can exist with a missing required
 * value, even when created without the builder's checks.
 */
package lanviria.models.core;

import java.util.Date;

import lanviria.models.Key;

final class AutoValue_Message extends Message {

  private final Key<Message> key;

  private final Key<User> sender;

  private final Key<User> recipient;

  private final Key<Annonce> annonce;

  private final String message;

  private final Date created;

  private final Date read;

  AutoValue_Message(
      Key<Message> key,
      Key<User> sender,
      Key<User> recipient,
      Key<Annonce> annonce,
      String message,
      Date created,
      Date read) {
    // Checks run in field order and stop at the first null, so with key and sender both null only
    // "Null key" is thrown as a NullPointerException.
    if (key == null) {
      throw new NullPointerException("Null key");
    }
    this.key = key;
    if (sender == null) {
      throw new NullPointerException("Null sender");
    }
    this.sender = sender;
    if (recipient == null) {
      throw new NullPointerException("Null recipient");
    }
    this.recipient = recipient;
    // annonce and read are the only two values allowed to be null.
    this.annonce = annonce;
    if (message == null) {
      throw new NullPointerException("Null message");
    }
    this.message = message;
    if (created == null) {
      throw new NullPointerException("Null created");
    }
    this.created = created;
    this.read = read;
  }

  @Override
  public Key<Message> key() {
    return key;
  }

  @Override
  public Key<User> sender() {
    return sender;
  }

  @Override
  public Key<User> recipient() {
    return recipient;
  }

  @Override
  public Key<Annonce> annonce() {
    return annonce;
  }

  @Override
  public String message() {
    return message;
  }

  @Override
  public Date created() {
    return created;
  }

  @Override
  public Date read() {
    return read;
  }

  @Override
  public String toString() {
    return "Message{"
        + "key=" + key + ", "
        + "sender=" + sender + ", "
        + "recipient=" + recipient + ", "
        + "annonce=" + annonce + ", "
        + "message=" + message + ", "
        + "created=" + created + ", "
        + "read=" + read
        + "}";
  }

}
