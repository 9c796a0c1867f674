/*
 * Immutable Address value with twelve nullable fields, filled once by a private constructor that
 * only the nested Builder's build() calls. Each accessor carries a JsonProperty key, so Jackson
 * writes short lowercase names such as "admin" and "zipcode" rather than the Java names. equals
 * and hashCode cover the same twelve fields in the same order, so equal values always get equal
 * hashes. toBuilder starts a Builder preloaded with every field, so a changed copy can be built
 * while the original stays as it was.
 */
package lanviria.location;

import com.fasterxml.jackson.annotation.JsonProperty;

import com.neovisionaries.i18n.CountryCode;

/**
 * Final and with a private constructor, so outside this file instances come only from the Builder.
 */
final class AutoValue_Address extends Address {

  private final String locality;
  private final String subLocality;
  private final String adminArea;
  private final String subAdminArea;
  private final String featureName;
  private final String thoroughfare;
  private final String subThoroughfare;
  private final String premises;
  private final String zipCode;
  private final CountryCode country;
  /**
   * Boxed Double so an unknown coordinate is null instead of 0.0, which would be a real point on
   * the map.
   */
  private final Double _latitude;
  private final Double _longitude;

  /**
   * Assigns values as given with no null or range checks; any field, including the coordinates,
   * may be null.
   */
  private AutoValue_Address(
      String locality,
      String subLocality,
      String adminArea,
      String subAdminArea,
      String featureName,
      String thoroughfare,
      String subThoroughfare,
      String premises,
      String zipCode,
      CountryCode country,
      Double _latitude,
      Double _longitude) {
    this.locality = locality;
    this.subLocality = subLocality;
    this.adminArea = adminArea;
    this.subAdminArea = subAdminArea;
    this.featureName = featureName;
    this.thoroughfare = thoroughfare;
    this.subThoroughfare = subThoroughfare;
    this.premises = premises;
    this.zipCode = zipCode;
    this.country = country;
    this._latitude = _latitude;
    this._longitude = _longitude;
  }

  @JsonProperty(value = "locality")
  @Override
  public String locality() {
    return locality;
  }

  /**
   * The JSON key drops the camel case: subLocality is written as "sublocality", and the other
   * two-word names below follow the same pattern.
   */
  @JsonProperty(value = "sublocality")
  @Override
  public String subLocality() {
    return subLocality;
  }

  /**
   * The key is shortened to "admin"; readers of the JSON must use this name, not adminArea.
   */
  @JsonProperty(value = "admin")
  @Override
  public String adminArea() {
    return adminArea;
  }

  @JsonProperty(value = "subadmin")
  @Override
  public String subAdminArea() {
    return subAdminArea;
  }

  @JsonProperty(value = "feature")
  @Override
  public String featureName() {
    return featureName;
  }

  @JsonProperty(value = "thoroughfare")
  @Override
  public String thoroughfare() {
    return thoroughfare;
  }

  @JsonProperty(value = "subthoroughfare")
  @Override
  public String subThoroughfare() {
    return subThoroughfare;
  }

  @JsonProperty(value = "premises")
  @Override
  public String premises() {
    return premises;
  }

  @JsonProperty(value = "zipcode")
  @Override
  public String zipCode() {
    return zipCode;
  }

  @JsonProperty(value = "country")
  @Override
  public CountryCode country() {
    return country;
  }

  /**
   * Package-private, but the explicit JsonProperty lets Jackson still include it under "latitude".
   */
  @JsonProperty(value = "latitude")
  @Override
  Double _latitude() {
    return _latitude;
  }

  @JsonProperty(value = "longitude")
  @Override
  Double _longitude() {
    return _longitude;
  }

  @Override
  public String toString() {
    // Prints the Java field names, not the JSON keys, and shows null as "null", so the output
    // cannot be read back as JSON.
    return "Address{"
        + "locality=" + locality + ", "
        + "subLocality=" + subLocality + ", "
        + "adminArea=" + adminArea + ", "
        + "subAdminArea=" + subAdminArea + ", "
        + "featureName=" + featureName + ", "
        + "thoroughfare=" + thoroughfare + ", "
        + "subThoroughfare=" + subThoroughfare + ", "
        + "premises=" + premises + ", "
        + "zipCode=" + zipCode + ", "
        + "country=" + country + ", "
        + "_latitude=" + _latitude + ", "
        + "_longitude=" + _longitude
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any Address, not only this class, and reads the other side through its accessors, so
    // two different Address implementations holding the same values compare equal.
    if (o instanceof Address) {
      Address that = (Address) o;
      // Each field is compared null-safely: two nulls match, and a null against a value does not.
      // Coordinates use Double.equals, under which NaN equals NaN and 0.0 differs from -0.0.
      return ((this.locality == null) ? (that.locality() == null) : this.locality.equals(that.locality()))
           && ((this.subLocality == null) ? (that.subLocality() == null) : this.subLocality.equals(that.subLocality()))
           && ((this.adminArea == null) ? (that.adminArea() == null) : this.adminArea.equals(that.adminArea()))
           && ((this.subAdminArea == null) ? (that.subAdminArea() == null) : this.subAdminArea.equals(that.subAdminArea()))
           && ((this.featureName == null) ? (that.featureName() == null) : this.featureName.equals(that.featureName()))
           && ((this.thoroughfare == null) ? (that.thoroughfare() == null) : this.thoroughfare.equals(that.thoroughfare()))
           && ((this.subThoroughfare == null) ? (that.subThoroughfare() == null) : this.subThoroughfare.equals(that.subThoroughfare()))
           && ((this.premises == null) ? (that.premises() == null) : this.premises.equals(that.premises()))
           && ((this.zipCode == null) ? (that.zipCode() == null) : this.zipCode.equals(that.zipCode()))
           && ((this.country == null) ? (that.country() == null) : this.country.equals(that.country()))
           && ((this._latitude == null) ? (that._latitude() == null) : this._latitude.equals(that._latitude()))
           && ((this._longitude == null) ? (that._longitude() == null) : this._longitude.equals(that._longitude()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each field, multiplies by 1000003 and then XORs in that field's hash,
    // with null adding 0; overflow wraps silently. With locality "a" (hash 97), the first step
    // gives 1000003 ^ 97 = 999970 before the next multiply.
    int h = 1;
    h *= 1000003;
    h ^= (locality == null) ? 0 : this.locality.hashCode();
    h *= 1000003;
    h ^= (subLocality == null) ? 0 : this.subLocality.hashCode();
    h *= 1000003;
    h ^= (adminArea == null) ? 0 : this.adminArea.hashCode();
    h *= 1000003;
    h ^= (subAdminArea == null) ? 0 : this.subAdminArea.hashCode();
    h *= 1000003;
    h ^= (featureName == null) ? 0 : this.featureName.hashCode();
    h *= 1000003;
    h ^= (thoroughfare == null) ? 0 : this.thoroughfare.hashCode();
    h *= 1000003;
    h ^= (subThoroughfare == null) ? 0 : this.subThoroughfare.hashCode();
    h *= 1000003;
    h ^= (premises == null) ? 0 : this.premises.hashCode();
    h *= 1000003;
    h ^= (zipCode == null) ? 0 : this.zipCode.hashCode();
    h *= 1000003;
    h ^= (country == null) ? 0 : this.country.hashCode();
    h *= 1000003;
    h ^= (_latitude == null) ? 0 : this._latitude.hashCode();
    h *= 1000003;
    h ^= (_longitude == null) ? 0 : this._longitude.hashCode();
    return h;
  }

  @Override
  public Address.Builder toBuilder() {
    // The new Builder is independent: later setter calls on it leave this instance untouched.
    return new AutoValue_Address.Builder(this);
  }

  /**
   * Mutable counterpart holding the same twelve fields; setters return the builder for chaining,
   * and getters let callers read what has been set so far.
   */
  static final class Builder extends Address.Builder {
    private String locality;
    private String subLocality;
    private String adminArea;
    private String subAdminArea;
    private String featureName;
    private String thoroughfare;
    private String subThoroughfare;
    private String premises;
    private String zipCode;
    private CountryCode country;
    private Double _latitude;
    private Double _longitude;
    /**
     * Starts with every field null.
     */
    Builder() {}
    /**
     * Copies each field through the source's accessors, so it works for any Address; a null source
     * throws NullPointerException at the first call.
     */
    Builder(Address source) {
      this.locality = source.locality();
      this.subLocality = source.subLocality();
      this.adminArea = source.adminArea();
      this.subAdminArea = source.subAdminArea();
      this.featureName = source.featureName();
      this.thoroughfare = source.thoroughfare();
      this.subThoroughfare = source.subThoroughfare();
      this.premises = source.premises();
      this.zipCode = source.zipCode();
      this.country = source.country();
      this._latitude = source._latitude();
      this._longitude = source._longitude();
    }
    @Override
    public Address.Builder locality(String locality) {
      // Calling a setter again replaces the earlier value, and passing null clears it.
      this.locality = locality;
      return this;
    }
    @Override
    public String locality() {
      return locality;
    }
    @Override
    public Address.Builder subLocality(String subLocality) {
      this.subLocality = subLocality;
      return this;
    }
    @Override
    public String subLocality() {
      return subLocality;
    }
    @Override
    public Address.Builder adminArea(String adminArea) {
      this.adminArea = adminArea;
      return this;
    }
    @Override
    public String adminArea() {
      return adminArea;
    }
    @Override
    public Address.Builder subAdminArea(String subAdminArea) {
      this.subAdminArea = subAdminArea;
      return this;
    }
    @Override
    public String subAdminArea() {
      return subAdminArea;
    }
    @Override
    public Address.Builder featureName(String featureName) {
      this.featureName = featureName;
      return this;
    }
    @Override
    public String featureName() {
      return featureName;
    }
    @Override
    public Address.Builder thoroughfare(String thoroughfare) {
      this.thoroughfare = thoroughfare;
      return this;
    }
    @Override
    public String thoroughfare() {
      return thoroughfare;
    }
    @Override
    public Address.Builder subThoroughfare(String subThoroughfare) {
      this.subThoroughfare = subThoroughfare;
      return this;
    }
    @Override
    public String subThoroughfare() {
      return subThoroughfare;
    }
    @Override
    public Address.Builder premises(String premises) {
      this.premises = premises;
      return this;
    }
    @Override
    public String premises() {
      return premises;
    }
    @Override
    public Address.Builder zipCode(String zipCode) {
      this.zipCode = zipCode;
      return this;
    }
    @Override
    public String zipCode() {
      return zipCode;
    }
    @Override
    public Address.Builder country(CountryCode country) {
      this.country = country;
      return this;
    }
    @Override
    public CountryCode country() {
      return country;
    }
    @Override
    public Address.Builder _latitude(Double _latitude) {
      this._latitude = _latitude;
      return this;
    }
    @Override
    public Double _latitude() {
      return _latitude;
    }
    @Override
    public Address.Builder _longitude(Double _longitude) {
      this._longitude = _longitude;
      return this;
    }
    @Override
    public Double _longitude() {
      return _longitude;
    }
    @Override
    public Address build() {
      // No field is required, so build() succeeds even when nothing was set and gives an all-null
      // Address. The builder is not reset, so it can be changed and built again while earlier
      // results keep their values.
      return new AutoValue_Address(
          this.locality,
          this.subLocality,
          this.adminArea,
          this.subAdminArea,
          this.featureName,
          this.thoroughfare,
          this.subThoroughfare,
          this.premises,
          this.zipCode,
          this.country,
          this._latitude,
          this._longitude);
    }
  }

}
