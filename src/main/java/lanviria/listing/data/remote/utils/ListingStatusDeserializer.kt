/*
 * Reads a JSON text token and converts it to a ListingStatus constant by uppercasing it in the US
 * locale, so "published" and "PUBLISHED" give the same result.
 */
package lanviria.listing.data.remote.utils

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.deser.std.StdDeserializer
import java.util.Locale
import lanviria.listing.data.remote.ListingStatus

internal class ListingStatusDeserializer : StdDeserializer<ListingStatus>(ListingStatus::class.java) {
    override fun deserialize(parser: JsonParser, ctxt: DeserializationContext): ListingStatus {
        // Locale.US keeps uppercasing independent of the device locale; text that matches no
        // constant makes valueOf throw IllegalArgumentException.
        return ListingStatus.valueOf(parser.text.uppercase(Locale.US))
    }
}
