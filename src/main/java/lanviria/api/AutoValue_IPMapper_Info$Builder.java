/*
 * Collects IPMapper.Info fields through chained setters and builds an immutable
 * AutoValue_IPMapper_Info. Jackson uses it through the @JsonDeserialize annotation on Info: each
 * setter stores its value and returns this, and build checks that ip was set.
 */
package lanviria.api;

import com.neovisionaries.i18n.CountryCode;

final class AutoValue_IPMapper_Info$Builder extends IPMapper.Info.Builder {

  private Double latitude;
  private Double longitude;
  private String city;
  private String region;
  private CountryCode countryCode;
  private String ip;

  AutoValue_IPMapper_Info$Builder() {
  }

  /**
   * Copies every property of an existing Info, so a caller can change some fields and build a
   * modified copy.
   */
  AutoValue_IPMapper_Info$Builder(IPMapper.Info source) {
    this.latitude = source.latitude();
    this.longitude = source.longitude();
    this.city = source.city();
    this.region = source.region();
    this.countryCode = source.countryCode();
    this.ip = source.ip();
  }

  @Override
  public IPMapper.Info.Builder latitude(Double latitude) {
    this.latitude = latitude;
    return this;
  }

  @Override
  public IPMapper.Info.Builder longitude(Double longitude) {
    this.longitude = longitude;
    return this;
  }

  @Override
  public IPMapper.Info.Builder city(String city) {
    this.city = city;
    return this;
  }

  @Override
  public IPMapper.Info.Builder region(String region) {
    this.region = region;
    return this;
  }

  @Override
  public IPMapper.Info.Builder countryCode(CountryCode countryCode) {
    this.countryCode = countryCode;
    return this;
  }

  @Override
  public IPMapper.Info.Builder ip(String ip) {
    this.ip = ip;
    return this;
  }

  /**
   * Only ip is required; the other five may stay null. Missing names are appended to a string, so
   * with no ip the message reads "Missing required properties: ip".
   */
  @Override
  public IPMapper.Info build() {
    String missing = "";
    if (this.ip == null) {
      missing += " ip";
    }
    if (!missing.isEmpty()) {
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    return new AutoValue_IPMapper_Info(
        this.latitude,
        this.longitude,
        this.city,
        this.region,
        this.countryCode,
        this.ip);
  }

}
