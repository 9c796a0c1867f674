/*
 * Carries an outgoing message's recipient, text and annonce key in final fields. Callers set them
 * on a Builder from builder() and call build, which passes the builder's current values, so later
 * builder calls don't change a message already built.
 */
package lanviria.models.input;

import lanviria.models.Key;
import lanviria.models.core.Annonce;
import lanviria.models.core.User;

/**
 * A message written on this device and not sent yet: the recipient, the text and the annonce it
 * is about, if any.
 */
public final class FuturMessage {

  private final Key<User> recipient;
  private final String message;
  private final Key<Annonce> annonce;

  /**
   * Private: instances come only from Builder.build.
   */
  private FuturMessage(Key<User> recipient, String message, Key<Annonce> annonce) {
    this.recipient = recipient;
    this.message = message;
    this.annonce = annonce;
  }

  public Key<User> recipient() {
    return recipient;
  }

  public String message() {
    return message;
  }

  public Key<Annonce> annonce() {
    return annonce;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private Key<User> recipient;
    private String message;
    private Key<Annonce> annonce;

    /**
     * Package-private, so code outside this package gets a builder from builder().
     */
    Builder() {
    }

    public Builder recipient(Key<User> recipient) {
      this.recipient = recipient;
      return this;
    }

    public Builder message(String message) {
      this.message = message;
      return this;
    }

    public Builder annonce(Key<Annonce> annonce) {
      this.annonce = annonce;
      return this;
    }

    /**
     * Checks nothing: a value never set is null in the result.
     */
    public FuturMessage build() {
      return new FuturMessage(recipient, message, annonce);
    }
  }
}
