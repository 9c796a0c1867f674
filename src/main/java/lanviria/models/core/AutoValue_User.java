/*
 * Holds one immutable user account: identity, profile text, contact and locale, gender, three
 * timestamps, an optional Facebook link, a picture, an optional position and optional OAuth
 * credentials. Instances come only from the nested Builder, which rejects null for key, username,
 * created, modified, lastSeen and image. Its build() reports all of those still unset in one
 * exception. Jackson serializes the user through the getter annotations, with timestamps and
 * gender passed through output converters and several names changed, such as username written as
 * "firstname". Value equality and hashing treat absent optional fields as equal to each other.
 */
package lanviria.models.core;

import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Date;

import lanviria.models.Key;
import lanviria.models.converters.Date2SecondsConverter;
import lanviria.models.converters.GenderOutputConverter;

final class AutoValue_User extends User {

  /**
   * key, username, created, modified, lastSeen and image are non-null after build(); every other
   * field may be null, and equals, hashCode and toString handle each group accordingly.
   */
  private final Key<User> key;
  private final String username;
  private final String description;
  private final String email;
  private final String locale;
  private final Gender gender;
  private final Date created;
  private final Date modified;
  private final Date lastSeen;
  private final Facebook facebook;
  private final Image image;
  private final Position position;
  private final OAuthCredentials credentials;

  /**
   * Private; the only caller is Builder.build(), after it has verified the required fields.
   */
  private AutoValue_User(
      Key<User> key,
      String username,
      String description,
      String email,
      String locale,
      Gender gender,
      Date created,
      Date modified,
      Date lastSeen,
      Facebook facebook,
      Image image,
      Position position,
      OAuthCredentials credentials) {
    this.key = key;
    this.username = username;
    this.description = description;
    this.email = email;
    this.locale = locale;
    this.gender = gender;
    this.created = created;
    this.modified = modified;
    this.lastSeen = lastSeen;
    this.facebook = facebook;
    this.image = image;
    this.position = position;
    this.credentials = credentials;
  }

  @JsonGetter("id")
  @Override
  public Key<User> key() {
    return key;
  }

  @JsonGetter("firstname")
  @Override
  public String username() {
    return username;
  }

  @JsonGetter("description")
  @Override
  public String description() {
    return description;
  }

  @JsonGetter("email")
  @Override
  public String email() {
    return email;
  }

  @JsonGetter("locale")
  @Override
  public String locale() {
    return locale;
  }

  /**
   * The JSON form of "gender" comes from GenderOutputConverter rather than Jackson's default enum
   * handling.
   */
  @JsonGetter("gender")
  @JsonSerialize(converter = GenderOutputConverter.class)
  @Override
  public Gender gender() {
    return gender;
  }

  /**
   * All three timestamps go through Date2SecondsConverter on output, the same converter Review and
   * Category use for their dates.
   */
  @JsonGetter("created_at")
  @JsonSerialize(converter = Date2SecondsConverter.class)
  @Override
  public Date created() {
    return created;
  }

  @JsonGetter("updated_at")
  @JsonSerialize(converter = Date2SecondsConverter.class)
  @Override
  public Date modified() {
    return modified;
  }

  @JsonGetter("last_seen")
  @JsonSerialize(converter = Date2SecondsConverter.class)
  @Override
  public Date lastSeen() {
    return lastSeen;
  }

  /**
   * Optional properties such as this one may be null, which Jackson by default still writes as a
   * key with a null value.
   */
  @JsonGetter("facebook")
  @Override
  public Facebook facebook() {
    return facebook;
  }

  @JsonGetter("picture")
  @Override
  public Image image() {
    return image;
  }

  @JsonGetter("location")
  @Override
  public Position position() {
    return position;
  }

  @JsonGetter("oauth_client")
  @Override
  public OAuthCredentials credentials() {
    return credentials;
  }

  @Override
  public String toString() {
    return "User{"
        + "key=" + key + ", "
        + "username=" + username + ", "
        + "description=" + description + ", "
        + "email=" + email + ", "
        + "locale=" + locale + ", "
        + "gender=" + gender + ", "
        + "created=" + created + ", "
        + "modified=" + modified + ", "
        + "lastSeen=" + lastSeen + ", "
        + "facebook=" + facebook + ", "
        + "image=" + image + ", "
        + "position=" + position + ", "
        + "credentials=" + credentials
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any User implementation and reads its values through accessors. The six required
    // fields are compared directly and the seven optional ones null-safely, so two nulls match.
    if (o instanceof User) {
      User that = (User) o;
      return ((this.key.equals(that.key()))
           && (this.username.equals(that.username()))
           && ((this.description == null) ? (that.description() == null) : this.description.equals(that.description()))
           && ((this.email == null) ? (that.email() == null) : this.email.equals(that.email()))
           && ((this.locale == null) ? (that.locale() == null) : this.locale.equals(that.locale()))
           && ((this.gender == null) ? (that.gender() == null) : this.gender.equals(that.gender()))
           && (this.created.equals(that.created()))
           && (this.modified.equals(that.modified()))
           && (this.lastSeen.equals(that.lastSeen()))
           && ((this.facebook == null) ? (that.facebook() == null) : this.facebook.equals(that.facebook()))
           && (this.image.equals(that.image()))
           && ((this.position == null) ? (that.position() == null) : this.position.equals(that.position()))
           && ((this.credentials == null) ? (that.credentials() == null) : this.credentials.equals(that.credentials())));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same multiply-by-1000003-then-XOR scheme over the same fields that equals compares,
    // with each null optional field contributing 0, so users equal under equals get equal hashes.
    int h = 1;
    h *= 1000003;
    h ^= key.hashCode();
    h *= 1000003;
    h ^= username.hashCode();
    h *= 1000003;
    h ^= (description == null) ? 0 : description.hashCode();
    h *= 1000003;
    h ^= (email == null) ? 0 : email.hashCode();
    h *= 1000003;
    h ^= (locale == null) ? 0 : locale.hashCode();
    h *= 1000003;
    h ^= (gender == null) ? 0 : gender.hashCode();
    h *= 1000003;
    h ^= created.hashCode();
    h *= 1000003;
    h ^= modified.hashCode();
    h *= 1000003;
    h ^= lastSeen.hashCode();
    h *= 1000003;
    h ^= (facebook == null) ? 0 : facebook.hashCode();
    h *= 1000003;
    h ^= image.hashCode();
    h *= 1000003;
    h ^= (position == null) ? 0 : position.hashCode();
    h *= 1000003;
    h ^= (credentials == null) ? 0 : credentials.hashCode();
    return h;
  }

  static final class Builder extends User.Builder {
    private Key<User> key;
    private String username;
    private String description;
    private String email;
    private String locale;
    private Gender gender;
    private Date created;
    private Date modified;
    private Date lastSeen;
    private Facebook facebook;
    private Image image;
    private Position position;
    private OAuthCredentials credentials;
    Builder() {
    }
    @Override
    User.Builder key(Key<User> key) {
      if (key == null) {
        throw new NullPointerException("Null key");
      }
      this.key = key;
      return this;
    }
    @Override
    User.Builder username(String username) {
      if (username == null) {
        throw new NullPointerException("Null username");
      }
      this.username = username;
      return this;
    }
    /**
     * Optional properties accept null, which resets them to absent; only the required ones throw
     * NullPointerException on null.
     */
    @Override
    User.Builder description(String description) {
      this.description = description;
      return this;
    }
    @Override
    User.Builder email(String email) {
      this.email = email;
      return this;
    }
    @Override
    User.Builder locale(String locale) {
      this.locale = locale;
      return this;
    }
    @Override
    User.Builder gender(Gender gender) {
      this.gender = gender;
      return this;
    }
    @Override
    User.Builder created(Date created) {
      if (created == null) {
        throw new NullPointerException("Null created");
      }
      this.created = created;
      return this;
    }
    /**
     * Lets code in User.Builder read the value back before build(); unlike the raw field, it
     * throws IllegalStateException instead of returning null when the value is unset.
     */
    @Override
    Date created() {
      if (created == null) {
        throw new IllegalStateException("Property \"created\" has not been set");
      }
      return created;
    }
    @Override
    User.Builder modified(Date modified) {
      if (modified == null) {
        throw new NullPointerException("Null modified");
      }
      this.modified = modified;
      return this;
    }
    /**
     * Same read-back contract as created(): returns the set value, or throws if modified() was
     * never called with a date.
     */
    @Override
    Date modified() {
      if (modified == null) {
        throw new IllegalStateException("Property \"modified\" has not been set");
      }
      return modified;
    }
    @Override
    User.Builder lastSeen(Date lastSeen) {
      if (lastSeen == null) {
        throw new NullPointerException("Null lastSeen");
      }
      this.lastSeen = lastSeen;
      return this;
    }
    /**
     * Same read-back contract again, for lastSeen.
     */
    @Override
    Date lastSeen() {
      if (lastSeen == null) {
        throw new IllegalStateException("Property \"lastSeen\" has not been set");
      }
      return lastSeen;
    }
    @Override
    User.Builder facebook(Facebook facebook) {
      this.facebook = facebook;
      return this;
    }
    /**
     * image is required, so a user cannot be built without an Image; one from Image.builder() with
     * its zero and empty defaults satisfies this check.
     */
    @Override
    User.Builder image(Image image) {
      if (image == null) {
        throw new NullPointerException("Null image");
      }
      this.image = image;
      return this;
    }
    @Override
    User.Builder position(Position position) {
      this.position = position;
      return this;
    }
    @Override
    User.Builder credentials(OAuthCredentials credentials) {
      this.credentials = credentials;
      return this;
    }
    @Override
    User build() {
      // Checks only the six required properties. For a builder with just key and username set, the
      // message is "Missing required properties: created modified lastSeen image".
      String missing = "";
      if (key == null) {
        missing += " key";
      }
      if (username == null) {
        missing += " username";
      }
      if (created == null) {
        missing += " created";
      }
      if (modified == null) {
        missing += " modified";
      }
      if (lastSeen == null) {
        missing += " lastSeen";
      }
      if (image == null) {
        missing += " image";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Optional properties that were never set are passed on as null.
      return new AutoValue_User(
          this.key,
          this.username,
          this.description,
          this.email,
          this.locale,
          this.gender,
          this.created,
          this.modified,
          this.lastSeen,
          this.facebook,
          this.image,
          this.position,
          this.credentials);
    }
  }

}
