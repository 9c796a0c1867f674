/*
 * Turns a JSON number holding epoch seconds into a java.util.Date by scaling it to milliseconds,
 * so 90 becomes 90000.
 */
package lanviria.listing.data.remote.utils

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.deser.std.StdDeserializer
import java.util.Date

internal class SecondsToDateDeserializer : StdDeserializer<Date>(Long::class.java) {
    override fun deserialize(p: JsonParser, ctxt: DeserializationContext): Date {
        return Date(p.longValue * 1000)
    }
}
