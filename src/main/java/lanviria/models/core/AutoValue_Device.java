/*
 * Represents a device record made of a required key, an optional token and a required platform
 * type, and Jackson serializes the key under "device". Values are staged on the nested Builder,
 * whose package-private build() checks key and platform before calling the private constructor.
 */
package lanviria.models.core;

import com.fasterxml.jackson.annotation.JsonGetter;

import lanviria.models.Key;

final class AutoValue_Device extends Device {
  private final Key<Device> key;
  private final String token;
  private final Device.Type platform;

  private AutoValue_Device(
      final Key<Device> key,
      final String token,
      final Device.Type platform) {
    this.key = key;
    this.token = token;
    this.platform = platform;
  }

  @Override
  @JsonGetter("device")
  public Key<Device> key() {
    return key;
  }

  @Override
  @JsonGetter("token")
  public String token() {
    return token;
  }

  @Override
  @JsonGetter("platform")
  public Device.Type platform() {
    return platform;
  }

  @Override
  public String toString() {
    return "Device{key=" + key + ", token=" + token + ", platform=" + platform + "}";
  }

  /**
   * Token is the only field compared null-safely; the builder guarantees key and platform.
   */
  @Override
  public boolean equals(final Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Device) {
      final Device that = (Device) o;
      return this.key.equals(that.key())
          && (this.token == null ? that.token() == null : this.token.equals(that.token()))
          && this.platform.equals(that.platform());
    }
    return false;
  }

  /**
   * Folds key, token (0 when null) and platform in the same order as equals.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= key.hashCode();
    h *= 1000003;
    h ^= (token == null) ? 0 : token.hashCode();
    h *= 1000003;
    h ^= platform.hashCode();
    return h;
  }

  static final class Builder extends Device.Builder {
    private Key<Device> key;
    private String token;
    private Type platform;

    @Override
    public Device.Builder key(final Key<Device> key) {
      if (key == null) {
        throw new NullPointerException("Null key");
      }
      this.key = key;
      return this;
    }

    /**
     * Accepts null, so a device may be built without a token.
     */
    @Override
    public Device.Builder token(final String token) {
      this.token = token;
      return this;
    }

    @Override
    public Device.Builder platform(final Type platform) {
      if (platform == null) {
        throw new NullPointerException("Null platform");
      }
      this.platform = platform;
      return this;
    }

    /**
     * Package-private, unlike the other builders' build(), so only code in lanviria.models.core can
     * finish a Device.
     */
    @Override
    Device build() {
      // Lists every unset required property, e.g. " key platform" when neither setter ran, then
      // throws.
      String missing = "";
      if (this.key == null) {
        missing += " key";
      }
      if (this.platform == null) {
        missing += " platform";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Device(
          this.key,
          this.token,
          this.platform);
    }
  }
}
