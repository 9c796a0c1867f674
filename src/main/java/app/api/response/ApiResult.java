/*
 * Immutable status and name pair, built by Jackson from the JSON fields "status" and "name"
 * through the annotated constructor.
 */
package app.api.response;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

public class ApiResult {
    public final String status;
    public final String name;

    @JsonCreator
    public ApiResult(@JsonProperty("status") String status, @JsonProperty("name") String name) {
        this.status = status;
        this.name = name;
    }
}
