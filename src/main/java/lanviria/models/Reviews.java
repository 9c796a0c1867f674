/*
 * Adds a float "average" and a separate "mine" review to a page of reviews. Jackson fills all four
 * fields through the package-private constructor, which passes results and next to Results.
 */
package lanviria.models;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.net.URI;

import lanviria.models.core.Review;

public class Reviews extends Results<Review> implements Serializable {
    public final float average;
    public final Review mine;

    @JsonCreator
    Reviews(@JsonProperty("average") float average,
                   @JsonProperty("mine") Review mine,
                   @JsonProperty("results") Review[] results,
                   @JsonProperty("next") URI next) {

        super(results, next);
        this.average = average;
        this.mine = mine;
    }
}
