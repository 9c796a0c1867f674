/*
 * Takes entries by tag; an error's throwable defaults to null.
 */
package lanviria.logging

interface Log {

    fun error(tag: String, message: String?, t: Throwable? = null)

    fun info(tag: String, message: String)
}
