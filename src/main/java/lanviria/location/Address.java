/*
 * An AutoValue value type for a geocoded address. Jackson maps JSON keys through @JsonProperty and
 * deserializes through the generated builder. Coordinates are stored as nullable Doubles so that
 * absence stays distinct from zero. The public latitude() and longitude() accessors fall back to
 * 0, and hasLocation reports whether both coordinates are present. The Builder adds convenience
 * setters that turn a Location, a pair of doubles or a country code string into the underlying
 * properties.
 */
package lanviria.location;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

import java.io.Serializable;

import com.neovisionaries.i18n.CountryCode;
import lanviria.models.core.Location;

@AutoValue @JsonDeserialize(builder = AutoValue_Address.Builder.class)
public abstract class Address implements Serializable {

  /**
   * The package-private constructor keeps subclasses inside this package, where the generated
   * implementation lives.
   */
  Address() {
  }

  public static Builder builder() {
    return new AutoValue_Address.Builder();
  }

  @JsonProperty("locality")
  public abstract String locality();

  @JsonProperty("feature")
  public abstract String featureName();

  @JsonProperty("country")
  public abstract CountryCode country();

  @JsonProperty("admin")
  public abstract String adminArea();

  @JsonProperty("subadmin")
  public abstract String subAdminArea();

  @JsonProperty("sublocality")
  public abstract String subLocality();

  @JsonProperty("subthoroughfare")
  public abstract String subThoroughfare();

  @JsonProperty("thoroughfare")
  public abstract String thoroughfare();

  @JsonProperty("premises")
  public abstract String premises();

  @JsonProperty("zipcode")
  public abstract String zipCode();

  @JsonProperty("latitude")
  abstract Double _latitude();

  @JsonProperty("longitude")
  abstract Double _longitude();

  public abstract Builder toBuilder();

  public String countryName() {
    CountryCode cc = country();
    // Null when no country is set; otherwise the country name in the default locale, such as
    // "Germany" for DE under an English locale.
    return cc == null ? null
            : cc.toLocale().getDisplayCountry();
  }

  public double latitude() {
    Double lat = _latitude();
    // Returns 0 when unset, which is also a real coordinate, so callers must check hasLocation()
    // to tell the two apart.
    return lat == null ? 0D : lat;
  }

  public double longitude() {
    Double lng = _longitude();
    return lng == null ? 0D : lng;
  }

  public boolean hasLocation() {
    // Both coordinates must be present; a lone latitude does not count as a location.
    return _latitude() != null && _longitude() != null;
  }

  @AutoValue.Builder
  public static abstract class Builder {

    public Builder location(final Location loc) {
      // A null location leaves the builder unchanged rather than clearing the coordinates.
      return loc != null ? location(loc.latitude(), loc.longitude()) : this;
    }

    public Builder location(final double latitude, final double longitude) {
      // Routes through the package-private setters, which box the doubles into the stored Double
      // properties.
      return latitude(latitude).longitude(longitude);
    }

    public Builder country(final String countryCode) {
      // The lookup ignores case, so "de" and "DE" resolve to the same CountryCode.
      return country(CountryCode.getByCodeIgnoreCase(countryCode));
    }

    public boolean hasLocation() {
      // Reads the coordinate values currently held by the builder and needs both.
      return _latitude() != null && _longitude() != null;
    }

    Builder latitude(final double latitude) {
      return _latitude(latitude);
    }

    Builder longitude(final double longitude) {
      return _longitude(longitude);
    }

    abstract Double _latitude();

    /**
     * The setter carries the JSON key, so the deserializer fills "latitude" through this method.
     */
    @JsonProperty("latitude")
    abstract Builder _latitude(Double latitude);

    abstract Double _longitude();

    @JsonProperty("longitude")
    abstract Builder _longitude(Double longitude);

    public abstract String locality();

    @JsonProperty("locality")
    public abstract Builder locality(String locality);

    public abstract CountryCode country();

    @JsonProperty("country")
    public abstract Builder country(CountryCode country);

    public abstract String featureName();

    @JsonProperty("feature")
    public abstract Builder featureName(String featureName);

    public abstract String adminArea();

    @JsonProperty("admin")
    public abstract Builder adminArea(String adminArea);

    public abstract String subAdminArea();

    @JsonProperty("subadmin")
    public abstract Builder subAdminArea(String subAdminArea);

    public abstract String subLocality();

    @JsonProperty("sublocality")
    public abstract Builder subLocality(String subLocality);

    public abstract String subThoroughfare();

    @JsonProperty("subthoroughfare")
    public abstract Builder subThoroughfare(String subThoroughfare);

    public abstract String thoroughfare();

    @JsonProperty("thoroughfare")
    public abstract Builder thoroughfare(String thoroughfare);

    public abstract String zipCode();

    @JsonProperty("zipcode")
    public abstract Builder zipCode(String zipCode);

    public abstract String premises();

    @JsonProperty("premises")
    public abstract Builder premises(String premises);

    /**
     * Produces the immutable generated Address from the values set so far.
     */
    public abstract Address build();
  }
}
