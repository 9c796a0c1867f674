/*
 * Implements Address as an immutable value with one final field per property, plus a mutable
 * Builder that collects values and copies them into a new instance on build(). toBuilder() seeds a
 * Builder from an existing Address, so one field can be changed without touching the original.
 * equals and hashCode cover all twelve properties and handle null, so two addresses with the same
 * values compare equal and hash alike, which lets them serve as map keys or set members.
 */
package lanviria.location.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import com.neovisionaries.i18n.CountryCode;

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
  private final Double _latitude;
  private final Double _longitude;

  /**
   * Private, so instances come only from Builder.build(), which passes every field through
   * unchecked; any of them may be null.
   */
  private AutoValue_Address(
      final String locality,
      final String subLocality,
      final String adminArea,
      final String subAdminArea,
      final String featureName,
      final String thoroughfare,
      final String subThoroughfare,
      final String premises,
      final String zipCode,
      final CountryCode country,
      final Double _latitude,
      final Double _longitude) {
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

  @Override
  @JsonProperty("locality")
  public String locality() {
    return locality;
  }

  @Override
  @JsonProperty("sublocality")
  public String subLocality() {
    return subLocality;
  }

  @Override
  @JsonProperty("admin")
  public String adminArea() {
    return adminArea;
  }

  @Override
  @JsonProperty("subadmin")
  public String subAdminArea() {
    return subAdminArea;
  }

  @Override
  @JsonProperty("feature")
  public String featureName() {
    return featureName;
  }

  @Override
  @JsonProperty("thoroughfare")
  public String thoroughfare() {
    return thoroughfare;
  }

  @Override
  @JsonProperty("subthoroughfare")
  public String subThoroughfare() {
    return subThoroughfare;
  }

  @Override
  @JsonProperty("premises")
  public String premises() {
    return premises;
  }

  @Override
  @JsonProperty("zipcode")
  public String zipCode() {
    return zipCode;
  }

  @Override
  @JsonProperty("country")
  public CountryCode country() {
    return country;
  }

  /**
   * Exposes the raw nullable value; Address.latitude() is the accessor that maps null to 0.
   */
  @Override
  @JsonProperty("latitude")
  Double _latitude() {
    return _latitude;
  }

  @Override
  @JsonProperty("longitude")
  Double _longitude() {
    return _longitude;
  }

  /**
   * Prints the raw coordinate fields, so an unset coordinate shows as null rather than 0.0.
   */
  @Override
  public String toString() {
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

  /**
   * Accepts any Address, not only this class, and reads the other side through its accessors. Each
   * pair counts as equal when both are null or equals() holds; for the coordinates that is
   * Double.equals, under which NaN equals NaN but 0.0 and -0.0 differ.
   */
  @Override
  public boolean equals(final Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Address) {
      final Address that = (Address) o;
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

  /**
   * Starts at 1 and, for each field in declaration order, multiplies by 1000003 and XORs in that
   * field's hash, with null counting as 0; int overflow simply wraps. For example, the first step
   * gives 1 * 1000003 = 1000003, and locality's hash is then XORed into it. Because each field
   * enters at a different step, the same value placed in different fields usually gives different
   * hashes. It stays consistent with equals because both read the same twelve fields.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (locality == null) ? 0 : locality.hashCode();
    h *= 1000003;
    h ^= (subLocality == null) ? 0 : subLocality.hashCode();
    h *= 1000003;
    h ^= (adminArea == null) ? 0 : adminArea.hashCode();
    h *= 1000003;
    h ^= (subAdminArea == null) ? 0 : subAdminArea.hashCode();
    h *= 1000003;
    h ^= (featureName == null) ? 0 : featureName.hashCode();
    h *= 1000003;
    h ^= (thoroughfare == null) ? 0 : thoroughfare.hashCode();
    h *= 1000003;
    h ^= (subThoroughfare == null) ? 0 : subThoroughfare.hashCode();
    h *= 1000003;
    h ^= (premises == null) ? 0 : premises.hashCode();
    h *= 1000003;
    h ^= (zipCode == null) ? 0 : zipCode.hashCode();
    h *= 1000003;
    h ^= (country == null) ? 0 : country.hashCode();
    h *= 1000003;
    h ^= (_latitude == null) ? 0 : _latitude.hashCode();
    h *= 1000003;
    h ^= (_longitude == null) ? 0 : _longitude.hashCode();
    return h;
  }

  /**
   * Returns a new Builder holding this address's values; changing that builder leaves this
   * instance untouched.
   */
  @Override
  public Address.Builder toBuilder() {
    return new AutoValue_Address.Builder(this);
  }

  /**
   * Mutable and without synchronization; every field starts null, and each setter returns this for
   * chaining.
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

    Builder() {
    }

    /**
     * Copies each property reference from source, including the nullable coordinates, so
     * hasLocation() on the new builder gives the same answer as on the source.
     */
    private Builder(final Address source) {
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

    /**
     * Stores the value as given, null included, with no trimming or checking.
     */
    @Override
    public Address.Builder locality(final String locality) {
      this.locality = locality;
      return this;
    }

    @Override
    public String locality() {
      return locality;
    }

    @Override
    public Address.Builder subLocality(final String subLocality) {
      this.subLocality = subLocality;
      return this;
    }

    @Override
    public String subLocality() {
      return subLocality;
    }

    @Override
    public Address.Builder adminArea(final String adminArea) {
      this.adminArea = adminArea;
      return this;
    }

    @Override
    public String adminArea() {
      return adminArea;
    }

    @Override
    public Address.Builder subAdminArea(final String subAdminArea) {
      this.subAdminArea = subAdminArea;
      return this;
    }

    @Override
    public String subAdminArea() {
      return subAdminArea;
    }

    @Override
    public Address.Builder featureName(final String featureName) {
      this.featureName = featureName;
      return this;
    }

    @Override
    public String featureName() {
      return featureName;
    }

    @Override
    public Address.Builder thoroughfare(final String thoroughfare) {
      this.thoroughfare = thoroughfare;
      return this;
    }

    @Override
    public String thoroughfare() {
      return thoroughfare;
    }

    @Override
    public Address.Builder subThoroughfare(final String subThoroughfare) {
      this.subThoroughfare = subThoroughfare;
      return this;
    }

    @Override
    public String subThoroughfare() {
      return subThoroughfare;
    }

    @Override
    public Address.Builder premises(final String premises) {
      this.premises = premises;
      return this;
    }

    @Override
    public String premises() {
      return premises;
    }

    @Override
    public Address.Builder zipCode(final String zipCode) {
      this.zipCode = zipCode;
      return this;
    }

    @Override
    public String zipCode() {
      return zipCode;
    }

    @Override
    public Address.Builder country(final CountryCode country) {
      this.country = country;
      return this;
    }

    @Override
    public CountryCode country() {
      return country;
    }

    /**
     * Package-private, so code outside this package can set coordinates only through the
     * double-taking latitude, longitude and location methods and cannot reset one to null.
     */
    @Override
    Address.Builder _latitude(final Double _latitude) {
      this._latitude = _latitude;
      return this;
    }

    @Override
    Double _latitude() {
      return _latitude;
    }

    @Override
    Address.Builder _longitude(final Double _longitude) {
      this._longitude = _longitude;
      return this;
    }

    @Override
    Double _longitude() {
      return _longitude;
    }

    /**
     * Copies the current values into a new immutable instance without validation. The builder can
     * keep being changed and built again, and instances it returned earlier do not change.
     */
    @Override
    public Address build() {
      // Argument order must match the constructor's parameter order; nine of the twelve are
      // Strings, so swapping two of them would still compile.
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
