/*
 * Mutable builder for AutoValue_Message. Each setter stores one value and returns the builder for
 * chaining. build() checks the five required values, key, sender, recipient, message and created,
 * before passing all seven to the AutoValue_Message constructor; annonce and read may stay null. A
 * builder can start empty or be copied from an existing Message.
 */
package lanviria.models.core;

import java.util.Date;

import lanviria.models.Key;

final class AutoValue_Message$Builder extends Message.Builder {

  private Key<Message> key;

  private Key<User> sender;

  private Key<User> recipient;

  private Key<Annonce> annonce;

  private String message;

  private Date created;

  private Date read;

  AutoValue_Message$Builder() {
  }

  /**
   * Copying from an EmptyMessage fails at sender() with IllegalAccessError, so only a full Message
   * can be copied.
   */
  AutoValue_Message$Builder(Message source) {
    this.key = source.key();
    this.sender = source.sender();
    this.recipient = source.recipient();
    this.annonce = source.annonce();
    this.message = source.message();
    this.created = source.created();
    this.read = source.read();
  }

  @Override
  public Message.Builder key(Key<Message> key) {
    this.key = key;
    return this;
  }

  @Override
  public Message.Builder sender(Key<User> sender) {
    this.sender = sender;
    return this;
  }

  @Override
  public Message.Builder recipient(Key<User> recipient) {
    this.recipient = recipient;
    return this;
  }

  @Override
  public Message.Builder annonce(Key<Annonce> annonce) {
    this.annonce = annonce;
    return this;
  }

  @Override
  public Message.Builder message(String message) {
    this.message = message;
    return this;
  }

  @Override
  public Message.Builder created(Date created) {
    this.created = created;
    return this;
  }

  @Override
  public Message.Builder read(Date read) {
    this.read = read;
    return this;
  }

  @Override
  public Message build() {
    // Lists every missing required name at once; with sender and created unset the error reads
    // "Missing required properties: sender created".
    String missing = "";
    if (this.key == null) {
      missing += " key";
    }
    if (this.sender == null) {
      missing += " sender";
    }
    if (this.recipient == null) {
      missing += " recipient";
    }
    if (this.message == null) {
      missing += " message";
    }
    if (this.created == null) {
      missing += " created";
    }
    if (!missing.isEmpty()) {
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    return new AutoValue_Message(
        this.key,
        this.sender,
        this.recipient,
        this.annonce,
        this.message,
        this.created,
        this.read);
  }

}
