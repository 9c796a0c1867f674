/*
 * Wraps one string as a Searchable whose text() returns it unchanged.
 */
package lanviria.models.core

data class Tag(val text: String) : Searchable {
    override fun text() = text
}
