/*
 * Holds an access token string with its validity and expiration, read from and written to JSON
 * under the names "access_token", "expires_in" and "expires_at".
 */
package lanviria.models.auth;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Date;

import lanviria.models.converters.Date2SecondsConverter;
import lanviria.models.converters.Seconds2DateConverter;

public class AuthToken {
    @JsonProperty(value = "access_token")
    public final String value;

    @JsonProperty(value = "expires_in")
    public final long validity;

    /**
     * Written as whole epoch seconds by Date2SecondsConverter, and read back through
     * Seconds2DateConverter.
     */
    @JsonProperty(value = "expires_at")
    @JsonDeserialize(converter = Seconds2DateConverter.class)
    @JsonSerialize(converter = Date2SecondsConverter.class)
    public final Date expiration;

    /**
     * The constructor is private, so instances come only from Jackson through this creator.
     */
    @JsonCreator
    private AuthToken(@JsonProperty(value = "access_token") String value,
                      @JsonProperty(value = "expires_in") long validity,
                      @JsonProperty(value = "expires_at") Date expiration) {
        this.value = value;
        this.validity = validity;
        this.expiration = expiration;
    }
}
