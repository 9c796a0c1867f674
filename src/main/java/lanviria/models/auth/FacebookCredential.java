/*
 * Pairs an id with a token, both fixed at construction and written to JSON as "id" and "token".
 */
package lanviria.models.auth;

import com.fasterxml.jackson.annotation.JsonProperty;

public class FacebookCredential {
    @JsonProperty("id")
    public final String id;
    @JsonProperty("token")
    public final String token;

    public FacebookCredential(String id, String token) {
        this.id = id;
        this.token = token;
    }
}
