package paging

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import java.net.URI

/**
 * One page of a listing endpoint: its items, the link to the next page (null on the last one) and
 * the total count of items.
 */
class Page<T> @JsonCreator constructor(
    @JsonProperty("results") val results: Array<T>,
    @JsonProperty("next") val next: URI?,
    @JsonProperty("total") val total: Long
)
