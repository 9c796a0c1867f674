/*
 * Immutable set of user profile values built through a generated builder and serialized by Jackson
 * under the names given on the getters.
 */
package lanviria.models.input;

import com.fasterxml.jackson.annotation.JsonGetter;
import com.google.auto.value.AutoValue;

import lanviria.models.auth.FacebookCredential;
import lanviria.models.core.Image;
import lanviria.models.core.Position;

@AutoValue
public abstract class UserUpdate {
  public static Builder builder() {
    return new AutoValue_UserUpdate.Builder();
  }

  @JsonGetter("description")
  public abstract String description();

  @JsonGetter("email")
  public abstract String email();

  @JsonGetter("facebook")
  public abstract FacebookCredential facebook();

  @JsonGetter("location")
  public abstract Position location();

  @JsonGetter("password")
  public abstract String password();

  @JsonGetter("picture")
  public abstract Image picture();

  @JsonGetter("username")
  public abstract String username();

  @AutoValue.Builder
  public abstract static class Builder {

    Builder() {
    }

    public abstract Builder description(String description);

    public abstract Builder email(String email);

    public abstract Builder facebook(FacebookCredential facebook);

    public abstract Builder location(Position location);

    public abstract Builder password(String password);

    public abstract Builder picture(Image picture);

    public abstract Builder username(String username);

    public abstract UserUpdate build();
  }

}
