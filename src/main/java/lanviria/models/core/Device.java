/*
 * Describes a push-notification registration: a device key, the provider type and its token. It is
 * read from and written to JSON through the annotated builder and getters.
 */
package lanviria.models.core;

import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonSetter;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import lanviria.models.Key;

/**
 * Provider specific device identifier for push notifications.
 */
@JsonDeserialize(builder = AutoValue_Device.Builder.class)
public abstract class Device {

  Device() {
    // hide
  }

  /**
   * Returns the same builder class that the class annotation gives Jackson for deserialization.
   */
  public static Builder buider() {
    return new AutoValue_Device.Builder();
  }

  @JsonGetter("device")
  public abstract Key<Device> key();

  @JsonGetter("platform")
  public abstract Type platform();

  @JsonGetter("token")
  public abstract String token();

  abstract static class Builder {

    @JsonSetter("device")
    public abstract Builder key(Key<Device> device);

    @JsonSetter("platform")
    public abstract Builder platform(Type platform);

    @JsonSetter("token")
    public abstract Builder token(String token);

    abstract Device build();
  }

  /**
   * One constant per push provider; Jackson matches the JSON "platform" string against these
   * constant names.
   */
  public enum Type {
    GCM,
    FCM,
    SNS
  }

}
