/*
 * Immutable location record in which every part is optional: longitude, latitude, radius, address,
 * locality, zip code and country. Jackson writes them as "longitude", "latitude", "radius",
 * "address", "city", "zipcode" and "country". The coordinate and radius accessors are protected
 * and their builder setters package-private, not public. build() never fails, and toBuilder()
 * copies all seven values into a new Builder for edited copies.
 */
package lanviria.models.core;

import com.fasterxml.jackson.annotation.JsonGetter;

import com.neovisionaries.i18n.CountryCode;

final class AutoValue_Position extends Position {
  /**
   * Boxed Double and Integer, so a missing coordinate or radius is null rather than 0.
   */
  private final Double _longitude;
  private final Double _latitude;
  private final Integer _radius;
  private final String address;
  private final String locality;
  private final String zipCode;
  private final CountryCode country;

  private AutoValue_Position(
      final Double _longitude,
      final Double _latitude,
      final Integer _radius,
      final String address,
      final String locality,
      final String zipCode,
      final CountryCode country) {
    this._longitude = _longitude;
    this._latitude = _latitude;
    this._radius = _radius;
    this.address = address;
    this.locality = locality;
    this.zipCode = zipCode;
    this.country = country;
  }

  @Override
  @JsonGetter("longitude")
  protected Double _longitude() {
    return _longitude;
  }

  @Override
  @JsonGetter("latitude")
  protected Double _latitude() {
    return _latitude;
  }

  @Override
  @JsonGetter("radius")
  protected Integer _radius() {
    return _radius;
  }

  @Override
  @JsonGetter("address")
  public String address() {
    return address;
  }

  @Override
  @JsonGetter("city")
  public String locality() {
    return locality;
  }

  @Override
  @JsonGetter("zipcode")
  public String zipCode() {
    return zipCode;
  }

  @Override
  @JsonGetter("country")
  public CountryCode country() {
    return country;
  }

  @Override
  public String toString() {
    return "Position{_longitude=" + _longitude + ", _latitude=" + _latitude + ", _radius=" + _radius
        + ", address=" + address + ", locality=" + locality + ", zipCode=" + zipCode
        + ", country=" + country + "}";
  }

  /**
   * Every field is compared null-safely, so two positions with all fields null are equal;
   * Double.equals treats 0.0 and -0.0 as different and NaN as equal to NaN.
   */
  @Override
  public boolean equals(final Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Position) {
      final Position that = (Position) o;
      return (this._longitude == null ? that._longitude() == null : this._longitude.equals(that._longitude()))
          && (this._latitude == null ? that._latitude() == null : this._latitude.equals(that._latitude()))
          && (this._radius == null ? that._radius() == null : this._radius.equals(that._radius()))
          && (this.address == null ? that.address() == null : this.address.equals(that.address()))
          && (this.locality == null ? that.locality() == null : this.locality.equals(that.locality()))
          && (this.zipCode == null ? that.zipCode() == null : this.zipCode.equals(that.zipCode()))
          && (this.country == null ? that.country() == null : this.country.equals(that.country()));
    }
    return false;
  }

  /**
   * A null field contributes 0 after its multiply-by-1000003 step, matching how equals handles
   * null.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (_longitude == null) ? 0 : _longitude.hashCode();
    h *= 1000003;
    h ^= (_latitude == null) ? 0 : _latitude.hashCode();
    h *= 1000003;
    h ^= (_radius == null) ? 0 : _radius.hashCode();
    h *= 1000003;
    h ^= (address == null) ? 0 : address.hashCode();
    h *= 1000003;
    h ^= (locality == null) ? 0 : locality.hashCode();
    h *= 1000003;
    h ^= (zipCode == null) ? 0 : zipCode.hashCode();
    h *= 1000003;
    h ^= (country == null) ? 0 : country.hashCode();
    return h;
  }

  @Override
  public Position.Builder toBuilder() {
    return new AutoValue_Position.Builder(this);
  }

  static final class Builder extends Position.Builder {
    private Double _longitude;
    private Double _latitude;
    private Integer _radius;
    private String address;
    private String locality;
    private String zipCode;
    private CountryCode country;

    Builder() {
    }

    /**
     * Reads through the source's accessors, so any Position implementation can seed a builder.
     */
    private Builder(final Position source) {
      this._longitude = source._longitude();
      this._latitude = source._latitude();
      this._radius = source._radius();
      this.address = source.address();
      this.locality = source.locality();
      this.zipCode = source.zipCode();
      this.country = source.country();
    }

    /**
     * Package-private with no null check, so passing null clears the coordinate.
     */
    @Override
    Position.Builder _longitude(final Double _longitude) {
      this._longitude = _longitude;
      return this;
    }

    @Override
    Position.Builder _latitude(final Double _latitude) {
      this._latitude = _latitude;
      return this;
    }

    @Override
    Position.Builder _radius(final Integer _radius) {
      this._radius = _radius;
      return this;
    }

    @Override
    public Position.Builder address(final String address) {
      this.address = address;
      return this;
    }

    @Override
    public Position.Builder locality(final String locality) {
      this.locality = locality;
      return this;
    }

    @Override
    public Position.Builder zipCode(final String zipCode) {
      this.zipCode = zipCode;
      return this;
    }

    @Override
    public Position.Builder country(final CountryCode country) {
      this.country = country;
      return this;
    }

    /**
     * There are no required properties, so an empty builder yields a Position with every field
     * null.
     */
    @Override
    public Position build() {
      return new AutoValue_Position(
          this._longitude,
          this._latitude,
          this._radius,
          this.address,
          this.locality,
          this.zipCode,
          this.country);
    }
  }
}
