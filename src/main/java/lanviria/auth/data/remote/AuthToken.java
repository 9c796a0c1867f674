/*
 * Carries an access token, its validity period and its expiry time as immutable fields that
 * Jackson reads from and writes to JSON.
 */
package lanviria.auth.data.remote;

import lanviria.models.converters.Date2SecondsConverter;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Date;

import lanviria.models.converters.Seconds2DateConverter;

/**
 * Holds an access token and its expiry.
 */
public class AuthToken {

    @JsonProperty("access_token")
    public final String value;

    @JsonProperty("expires_in")
    public final long validity;

    /**
     * expires_at goes through Seconds2DateConverter when read and through Date2SecondsConverter
     * when written, instead of Jackson's default Date handling.
     */
    @JsonDeserialize(converter = Seconds2DateConverter.class)
    @JsonSerialize(converter = Date2SecondsConverter.class)
    @JsonProperty("expires_at")
    public final Date expiration;

    /**
     * Jackson builds instances through this private constructor, since the final fields can only
     * be set here.
     */
    @JsonCreator
    private AuthToken(
            @JsonProperty("access_token") String value,
            @JsonProperty("expires_in") long validity,
            @JsonProperty("expires_at") Date expiration) {
        this.value = value;
        this.validity = validity;
        this.expiration = expiration;
    }
}
