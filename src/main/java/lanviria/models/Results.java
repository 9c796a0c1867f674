/*
 * Holds one page of results together with the URI of the next page, both filled by Jackson from
 * the "results" and "next" JSON fields.
 */
package lanviria.models;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.net.URI;

public class Results<T> implements Serializable {
    public final T[] results;
    public final URI next;

    @JsonCreator
    public Results(@JsonProperty("results") T[] results, @JsonProperty("next") URI next) {
        this.results = results;
        this.next = next;
    }

    /**
     * Returns 0 when results is null, instead of throwing.
     */
    public int count() {
        return results == null ? 0 : results.length;
    }
}
