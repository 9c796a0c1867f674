/*
 * An open exception for invalid locations; the cause is exposed through the overridden property,
 * not passed to Exception.
 */
package lanviria.location

open class InvalidLocationException(message: String? = null, override val cause: Throwable? = null) :
    Exception(message)
