/*
 * Declares one contract: an implementer returns its text as a String.
 */
package lanviria.models.core

interface Searchable {
    fun text(): String
}
