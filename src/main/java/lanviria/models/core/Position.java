/*
 * Holds a place as optional coordinates, an optional radius and address parts. Jackson reads it
 * through the Builder and writes it through the underscore getters. Coordinates and radius are
 * stored boxed so that their absence survives; the public accessors unbox them, and radius() turns
 * absence into 0.
 */
package lanviria.models.core;

import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonSetter;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

import java.io.Serializable;

import com.neovisionaries.i18n.CountryCode;
import lanviria.models.converters.CountryCodeInputConverter;

@AutoValue
@JsonDeserialize(builder = AutoValue_Position.Builder.class)
public abstract class Position implements Serializable {
  protected Position() {
    // hide
  }

  @JsonGetter("latitude")
  protected abstract Double _latitude();

  @JsonGetter("longitude")
  protected abstract Double _longitude();

  /**
   * Unboxes the stored value, so it throws NullPointerException when no longitude was set; check
   * hasCoordinates() first.
   */
  public double longitude() {
    return _longitude();
  }

  public double latitude() {
    return _latitude();
  }

  @JsonGetter("radius")
  protected abstract Integer _radius();

  public int radius() {
    Integer radius = _radius();
    return radius == null ? 0 : radius;
  }

  public static Builder builder() {
    return new AutoValue_Position.Builder();
  }

  @JsonGetter("address")
  public abstract String address();

  public boolean hasCoordinates() {
    return _latitude() != null && _longitude() != null;
  }

  @JsonGetter("country")
  public abstract CountryCode country();

  @JsonGetter("city")
  public abstract String locality();

  public abstract Builder toBuilder();

  @JsonGetter("zipcode")
  public abstract String zipCode();

  /**
   * Returns null when no country is set, otherwise the CountryCode's display name.
   */
  public String countryName() {
    CountryCode country = country();
    return country == null ? null : country.getName();
  }

  @AutoValue.Builder
  public abstract static class Builder {

    @JsonSetter("latitude")
    abstract Builder _latitude(Double latitude);

    @JsonSetter("longitude")
    abstract Builder _longitude(Double longitude);

    @JsonSetter("radius")
    abstract Builder _radius(Integer radius);

    /**
     * Sets both coordinates together so that hasCoordinates() becomes true; the doubles are boxed
     * into the Double properties.
     */
    public Builder location(double latitude, double longitude) {
      return _latitude(latitude)._longitude(longitude);
    }

    @JsonSetter("address")
    public abstract Builder address(String address);

    public abstract Position build();

    /**
     * Incoming JSON passes through CountryCodeInputConverter before it reaches the CountryCode
     * property.
     */
    @JsonSetter("country")
    @JsonDeserialize(converter = CountryCodeInputConverter.class)
    public abstract Builder country(CountryCode country);

    @JsonSetter("city")
    public abstract Builder locality(String locality);

    /**
     * Boxes the value, so even radius(0) counts as set, although radius() reads 0 either way.
     */
    public Builder radius(int radius) {
      return _radius(radius);
    }

    @JsonSetter("zipcode")
    public abstract Builder zipCode(String zipCode);
  }
}
