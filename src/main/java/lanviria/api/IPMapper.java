/*
 * Retrofit service for a geocoder endpoint that returns the caller's location as an Info. Jackson
 * reads the JSON keys latitude, longitude, city, region, country and ip into Info.Builder setters.
 * The country string is turned into a CountryCode before build produces the immutable value.
 */
package lanviria.api;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import com.neovisionaries.i18n.CountryCode;

import retrofit2.http.GET;

import rx.Observable;

public interface IPMapper {

    /**
     * Sends GET to api/v1/geocoder relative to the Retrofit base URL and emits the parsed Info.
     */
    @GET("api/v1/geocoder")
    Observable<Info> get();

    @JsonDeserialize(builder = AutoValue_IPMapper_Info$Builder.class)
    abstract class Info {

        @JsonProperty("latitude")
        public abstract Double latitude();

        @JsonProperty("longitude")
        public abstract Double longitude();

        @JsonProperty("city")
        public abstract String city();

        @JsonProperty("region")
        public abstract String region();

        @JsonProperty("country")
        public abstract CountryCode countryCode();

        @JsonProperty("ip")
        public abstract String ip();

        static abstract class Builder {

            @JsonProperty("latitude")
            abstract Builder latitude(Double value);

            @JsonProperty("longitude")
            abstract Builder longitude(Double value);

            @JsonProperty("city")
            abstract Builder city(String value);

            @JsonProperty("region")
            abstract Builder region(String value);

            abstract Builder countryCode(CountryCode value);

            /**
             * Jackson calls this String overload for the country key. getByCodeIgnoreCase matches
             * regardless of case, and a code it can't match is stored as a null countryCode.
             */
            @JsonProperty("country")
            Builder countryCode(String value) {
                return countryCode(CountryCode.getByCodeIgnoreCase(value));
            }

            @JsonProperty("ip")
            public abstract Builder ip(String value);

            abstract Info build();
        }
    }
}
