/*
 * Turns a JSON number holding epoch milliseconds into a java.util.Date, passing the parsed long to
 * the Date constructor unchanged.
 */
package lanviria.listing.data.remote.utils

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.deser.std.StdDeserializer
import java.util.Date

internal class MillisToDateDeserializer : StdDeserializer<Date>(Long::class.java) {
    override fun deserialize(p: JsonParser, ctxt: DeserializationContext): Date {
        return Date(p.longValue)
    }
}
