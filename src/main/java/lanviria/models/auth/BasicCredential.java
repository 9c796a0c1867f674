/*
 * Pairs an id with a secret, both fixed at construction and written to JSON as "id" and "secret".
 */
package lanviria.models.auth;

import com.fasterxml.jackson.annotation.JsonProperty;

public class BasicCredential {
    @JsonProperty("id")
    public final String id;
    @JsonProperty("secret")
    public final String secret;

    public BasicCredential(String id, String secret) {
        this.id = id;
        this.secret = secret;
    }
}
