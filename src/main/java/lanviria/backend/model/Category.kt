/*
 * Jackson model of a category tree where each node nests its subcategories under children, at any
 * depth.
 */
package lanviria.backend.model

import com.fasterxml.jackson.annotation.JsonProperty

data class Category(
    @JsonProperty("id")
    val id: String,
    @JsonProperty("name")
    val name: String,
    @JsonProperty("description")
    val description: String,
    @JsonProperty("children")
    val children: List<Category>
)
