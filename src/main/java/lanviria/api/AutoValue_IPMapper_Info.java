/*
 * Immutable IP geolocation result with optional coordinates, city, region and country and a
 * mandatory ip. Instances come from the builder's build. equals and hashCode use all six
 * properties and treat two nulls as equal.
 */
package lanviria.api;

import com.neovisionaries.i18n.CountryCode;

final class AutoValue_IPMapper_Info extends IPMapper.Info {

  private final Double latitude;
  private final Double longitude;
  private final String city;
  private final String region;
  private final CountryCode countryCode;
  private final String ip;

  AutoValue_IPMapper_Info(
      Double latitude,
      Double longitude,
      String city,
      String region,
      CountryCode countryCode,
      String ip) {
    this.latitude = latitude;
    this.longitude = longitude;
    this.city = city;
    this.region = region;
    this.countryCode = countryCode;
    // The constructor checks ip as well as the builder, so direct construction with a null ip also
    // fails; the other fields accept null.
    if (ip == null) {
      throw new NullPointerException("Null ip");
    }
    this.ip = ip;
  }

  @Override
  public Double latitude() {
    return latitude;
  }

  @Override
  public Double longitude() {
    return longitude;
  }

  @Override
  public String city() {
    return city;
  }

  @Override
  public String region() {
    return region;
  }

  @Override
  public CountryCode countryCode() {
    return countryCode;
  }

  @Override
  public String ip() {
    return ip;
  }

  @Override
  public String toString() {
    return "Info{"
         + "latitude=" + latitude + ", "
         + "longitude=" + longitude + ", "
         + "city=" + city + ", "
         + "region=" + region + ", "
         + "countryCode=" + countryCode + ", "
         + "ip=" + ip
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares against any IPMapper.Info through its accessors, not only this class, so another
    // subclass holding the same values is equal.
    if (o instanceof IPMapper.Info) {
      IPMapper.Info that = (IPMapper.Info) o;
      return ((this.latitude == null) ? (that.latitude() == null) : this.latitude.equals(that.latitude()))
           && ((this.longitude == null) ? (that.longitude() == null) : this.longitude.equals(that.longitude()))
           && ((this.city == null) ? (that.city() == null) : this.city.equals(that.city()))
           && ((this.region == null) ? (that.region() == null) : this.region.equals(that.region()))
           && ((this.countryCode == null) ? (that.countryCode() == null) : this.countryCode.equals(that.countryCode()))
           && (this.ip.equals(that.ip()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003, then XORs in the next field's hash, with null adding 0.
    // Field order changes the result, and objects that are equal under equals get equal hashes.
    int h = 1;
    h *= 1000003;
    h ^= (latitude == null) ? 0 : this.latitude.hashCode();
    h *= 1000003;
    h ^= (longitude == null) ? 0 : this.longitude.hashCode();
    h *= 1000003;
    h ^= (city == null) ? 0 : this.city.hashCode();
    h *= 1000003;
    h ^= (region == null) ? 0 : this.region.hashCode();
    h *= 1000003;
    h ^= (countryCode == null) ? 0 : this.countryCode.hashCode();
    h *= 1000003;
    h ^= this.ip.hashCode();
    return h;
  }

}
