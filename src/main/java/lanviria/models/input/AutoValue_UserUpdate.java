/*
 * Immutable partial profile update with username, password, description, email, picture, location
 * and Facebook credential, any of which may be null. The builder stores whatever it is given and
 * build() checks nothing, so an update naming only an email is valid. equals and hashCode treat
 * two nulls as equal, and toString hides the password.
 */
package lanviria.models.input;

import com.fasterxml.jackson.annotation.JsonGetter;

import lanviria.models.auth.FacebookCredential;
import lanviria.models.core.Image;
import lanviria.models.core.Position;

/**
 * AutoValue implementation for {@link UserUpdate}.
 */
final class AutoValue_UserUpdate extends UserUpdate {

  private final String username;
  private final String password;
  private final String description;
  private final String email;
  private final Image picture;
  private final Position location;
  private final FacebookCredential facebook;

  /**
   * Private, so instances come only from Builder.build().
   */
  private AutoValue_UserUpdate(
      String username,
      String password,
      String description,
      String email,
      Image picture,
      Position location,
      FacebookCredential facebook) {
    this.username = username;
    this.password = password;
    this.description = description;
    this.email = email;
    this.picture = picture;
    this.location = location;
    this.facebook = facebook;
  }

  /**
   * JSON names here match the accessor names, unlike the renamed keys on the core types.
   */
  @JsonGetter("username")
  @Override
  public String username() {
    return username;
  }

  @JsonGetter("password")
  @Override
  public String password() {
    return password;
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

  @JsonGetter("picture")
  @Override
  public Image picture() {
    return picture;
  }

  @JsonGetter("location")
  @Override
  public Position location() {
    return location;
  }

  /**
   * A FacebookCredential, distinct from the friend-count Facebook type on the core User.
   */
  @JsonGetter("facebook")
  @Override
  public FacebookCredential facebook() {
    return facebook;
  }

  @Override
  public String toString() {
    // Never prints the password: a set one shows as "****" and an absent one as "null", so output
    // still tells whether it was supplied.
    return "UserUpdate{"
        + "username=" + username
        + ", password=" + (password == null ? null : "****")
        + ", description=" + description
        + ", email=" + email
        + ", picture=" + picture
        + ", location=" + location
        + ", facebook=" + facebook
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Every field can be null, so each is compared null-aware; two updates that both set only
    // email "x" are equal.
    if (o instanceof UserUpdate) {
      UserUpdate that = (UserUpdate) o;
      return ((this.username == null) ? (that.username() == null) : this.username.equals(that.username()))
         && ((this.password == null) ? (that.password() == null) : this.password.equals(that.password()))
         && ((this.description == null) ? (that.description() == null) : this.description.equals(that.description()))
         && ((this.email == null) ? (that.email() == null) : this.email.equals(that.email()))
         && ((this.picture == null) ? (that.picture() == null) : this.picture.equals(that.picture()))
         && ((this.location == null) ? (that.location() == null) : this.location.equals(that.location()))
         && ((this.facebook == null) ? (that.facebook() == null) : this.facebook.equals(that.facebook()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same multiply-by-1000003 and XOR scheme as the other value types, with each null
    // field adding 0, which keeps hashCode consistent with the null-aware equals.
    int h = 1;
    h *= 1000003;
    h ^= (username == null) ? 0 : this.username.hashCode();
    h *= 1000003;
    h ^= (password == null) ? 0 : this.password.hashCode();
    h *= 1000003;
    h ^= (description == null) ? 0 : this.description.hashCode();
    h *= 1000003;
    h ^= (email == null) ? 0 : this.email.hashCode();
    h *= 1000003;
    h ^= (picture == null) ? 0 : this.picture.hashCode();
    h *= 1000003;
    h ^= (location == null) ? 0 : this.location.hashCode();
    h *= 1000003;
    h ^= (facebook == null) ? 0 : this.facebook.hashCode();
    return h;
  }

  /**
   * Builder with no defaults: a field never set stays null in the result, and calling a setter
   * with null clears an earlier value.
   */
  static final class Builder extends UserUpdate.Builder {
    private String username;
    private String password;
    private String description;
    private String email;
    private Image picture;
    private Position location;
    private FacebookCredential facebook;
    Builder() {
    }
    @Override
    public UserUpdate.Builder username(String username) {
      this.username = username;
      return this;
    }
    @Override
    public UserUpdate.Builder password(String password) {
      this.password = password;
      return this;
    }
    @Override
    public UserUpdate.Builder description(String description) {
      this.description = description;
      return this;
    }
    @Override
    public UserUpdate.Builder email(String email) {
      this.email = email;
      return this;
    }
    @Override
    public UserUpdate.Builder picture(Image picture) {
      this.picture = picture;
      return this;
    }
    @Override
    public UserUpdate.Builder location(Position location) {
      this.location = location;
      return this;
    }
    @Override
    public UserUpdate.Builder facebook(FacebookCredential facebook) {
      this.facebook = facebook;
      return this;
    }
    /**
     * Performs no checks, so an empty builder yields an update with all seven fields null.
     */
    @Override
    public UserUpdate build() {
      return new AutoValue_UserUpdate(
          this.username,
          this.password,
          this.description,
          this.email,
          this.picture,
          this.location,
          this.facebook);
    }
  }

}
