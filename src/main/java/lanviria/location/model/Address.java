/*
 * Defines an immutable, serializable postal address with optional coordinates, built through a
 * fluent builder and mapped to JSON by Jackson. Any accessor may return null, and the short JSON
 * keys in @JsonProperty are shared by the getters and the builder setters, with deserialization
 * going through AutoValue_Address.Builder. Coordinates are held as nullable Double behind
 * package-private accessors. The public latitude() and longitude() turn a missing value into 0, so
 * hasLocation() is how callers tell an unset coordinate from a real zero.
 */
package lanviria.location.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.io.Serializable;

import com.neovisionaries.i18n.CountryCode;

@JsonDeserialize(builder = AutoValue_Address.Builder.class)
public abstract class Address implements Serializable {
    /**
     * Package-private, so only classes in this package, such as AutoValue_Address, can extend it.
     */
    Address() {
    }

    public static Builder builder() {
        return new AutoValue_Address.Builder();
    }

    @JsonProperty("locality")
    public abstract String locality();

    @JsonProperty("sublocality")
    public abstract String subLocality();

    @JsonProperty("admin")
    public abstract String adminArea();

    @JsonProperty("subadmin")
    public abstract String subAdminArea();

    @JsonProperty("feature")
    public abstract String featureName();

    @JsonProperty("thoroughfare")
    public abstract String thoroughfare();

    @JsonProperty("subthoroughfare")
    public abstract String subThoroughfare();

    @JsonProperty("premises")
    public abstract String premises();

    @JsonProperty("zipcode")
    public abstract String zipCode();

    @JsonProperty("country")
    public abstract CountryCode country();

    @JsonProperty("latitude")
    abstract Double _latitude();
    @JsonProperty("longitude")
    abstract Double _longitude();

    /**
     * Returns null when no country is set; otherwise it returns the country's name as
     * Locale.getDisplayCountry renders it in the default locale.
     */
    public String countryName() {
        final CountryCode countryCode = country();
        if (countryCode == null) {
            return null;
        }
        return countryCode.toLocale().getDisplayCountry();
    }

    /**
     * A missing latitude reads as 0.0, the same as a point on the equator, so check hasLocation()
     * before trusting this value.
     */
    public double latitude() {
        final Double latitude = _latitude();
        return latitude == null ? 0 : latitude;
    }

    public double longitude() {
        final Double longitude = _longitude();
        return longitude == null ? 0 : longitude;
    }

    /**
     * True only when both coordinates are set; an address with a latitude but no longitude has no
     * location.
     */
    public boolean hasLocation() {
        return _latitude() != null && _longitude() != null;
    }

    public abstract Builder toBuilder();

    public static abstract class Builder {

        public Builder location(double latitude, double longitude) {
            return latitude(latitude).longitude(longitude);
        }

        /**
         * Looks the code up without regard to case, so "de" and "DE" give the same CountryCode;
         * the lookup result is stored as returned.
         */
        public Builder country(String countryCode) {
            return country(CountryCode.getByCodeIgnoreCase(countryCode));
        }

        /**
         * Boxes the primitive into the nullable field, so a coordinate set through this method can
         * no longer read as missing.
         */
        public Builder latitude(double latitude) {
            return _latitude(latitude);
        }

        /**
         * Same test as Address.hasLocation, usable while the builder is still being filled.
         */
        public boolean hasLocation() {
            return _latitude() != null && _longitude() != null;
        }

        public Builder longitude(double longitude) {
            return _longitude(longitude);
        }

        @JsonProperty("locality")
        public abstract Builder locality(String locality);

        public abstract String locality();


        @JsonProperty("sublocality")
        public abstract Builder subLocality(String subLocality);

        public abstract String subLocality();

        @JsonProperty("admin")
        public abstract Builder adminArea(String adminArea);

        public abstract String adminArea();

        @JsonProperty("subadmin")
        public abstract Builder subAdminArea(String subAdminArea);

        public abstract String subAdminArea();

        @JsonProperty("feature")
        public abstract Builder featureName(String featureName);

        public abstract String featureName();
        @JsonProperty("thoroughfare")

        public abstract Builder thoroughfare(String thoroughfare);

        public abstract String thoroughfare();

        @JsonProperty("subthoroughfare")
        public abstract Builder subThoroughfare(String subThoroughfare);

        public abstract String subThoroughfare();

        @JsonProperty("premises")
        public abstract Builder premises(String premises);

        public abstract String premises();

        @JsonProperty("zipcode")
        public abstract Builder zipCode(String zipCode);

        public abstract String zipCode();

        @JsonProperty("country")
        public abstract Builder country(CountryCode country);

        public abstract CountryCode country();

        @JsonProperty("latitude")
        abstract Builder _latitude(Double latitude);

        abstract Double _latitude();

        @JsonProperty("longitude")
        abstract Builder _longitude(Double longitude);

        abstract Double _longitude();

        public abstract Address build();
    }
}
