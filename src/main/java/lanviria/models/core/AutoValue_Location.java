/*
 * Concrete Location holding four final values, with value-based equals and hashCode and a readable
 * toString. Its nested Builder is the mutable side. Its boxed fields stay null until set, and
 * build() checks that latitude, longitude and time were given before constructing the instance.
 * toBuilder() goes the other way, copying every field into a new Builder. Since the constructor is
 * private, instances come only from build().
 */
package lanviria.models.core;

import com.fasterxml.jackson.annotation.JsonGetter;

final class AutoValue_Location extends Location {

  private final double latitude;

  private final double longitude;

  private final Float accuracy;

  private final long time;

  private AutoValue_Location(
      double latitude,
      double longitude,
      Float accuracy,
      long time) {
    this.latitude = latitude;
    this.longitude = longitude;
    this.accuracy = accuracy;
    this.time = time;
  }

  @JsonGetter("latitude")
  @Override
  public double latitude() {
    return latitude;
  }

  @JsonGetter("longitude")
  @Override
  public double longitude() {
    return longitude;
  }

  @JsonGetter("accuracy")
  @Override
  public Float accuracy() {
    return accuracy;
  }

  @JsonGetter("time")
  @Override
  public long time() {
    return time;
  }

  @Override
  public String toString() {
    return "Location{"
        + "latitude=" + latitude + ", "
        + "longitude=" + longitude + ", "
        + "accuracy=" + accuracy + ", "
        + "time=" + time
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any Location, not just this class, and compares doubles by bit pattern, so NaN
    // equals NaN but latitude 0.0 differs from -0.0; accuracy may be null on either side.
    if (o instanceof Location) {
      Location that = (Location) o;
      return (Double.doubleToLongBits(this.latitude) == Double.doubleToLongBits(that.latitude()))
           && (Double.doubleToLongBits(this.longitude) == Double.doubleToLongBits(that.longitude()))
           && ((this.accuracy == null) ? (that.accuracy() == null) : this.accuracy.equals(that.accuracy()))
           && (this.time == that.time());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Each long bit pattern is folded to an int by XORing its upper and lower 32 bits; the
    // compound ^= narrows the long result to int implicitly.
    h ^= (Double.doubleToLongBits(this.latitude) >>> 32) ^ Double.doubleToLongBits(this.latitude);
    h *= 1000003;
    h ^= (Double.doubleToLongBits(this.longitude) >>> 32) ^ Double.doubleToLongBits(this.longitude);
    h *= 1000003;
    h ^= (accuracy == null) ? 0 : accuracy.hashCode();
    h *= 1000003;
    h ^= (time >>> 32) ^ time;
    return h;
  }

  @Override
  public Builder toBuilder() {
    return new AutoValue_Location.Builder(this);
  }

  static final class Builder extends Location.Builder {

    /**
     * Boxed so that null means not yet set; accuracy is optional and never checked.
     */
    private Double latitude;

    private Double longitude;

    private Float accuracy;

    private Long time;

    Builder() {
    }

    Builder(Location source) {
      // Unboxes the source's values, so a copy rebuilt unchanged equals the original.
      this.latitude = source.latitude();
      this.longitude = source.longitude();
      this.accuracy = source.accuracy();
      this.time = source.time();
    }

    @Override
    public Builder latitude(double latitude) {
      this.latitude = latitude;
      return this;
    }

    @Override
    public Builder longitude(double longitude) {
      this.longitude = longitude;
      return this;
    }

    @Override
    public Builder accuracy(Float accuracy) {
      this.accuracy = accuracy;
      return this;
    }

    @Override
    public Builder time(long time) {
      this.time = time;
      return this;
    }

    @Override
    public Location build() {
      // Collects every missing name before failing, so a builder given only latitude throws
      // "Missing required properties: longitude time".
      String missing = "";
      if (this.latitude == null) {
        missing += " latitude";
      }
      if (this.longitude == null) {
        missing += " longitude";
      }
      if (this.time == null) {
        missing += " time";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Location(
          this.latitude,
          this.longitude,
          this.accuracy,
          this.time);
    }
  }

}
