/*
 * Maps each Annonce.Status to the lowercase JSON string that AnnonceStatusInputConverter reads
 * back.
 */
package lanviria.models.converters;

import com.fasterxml.jackson.databind.util.StdConverter;

import lanviria.models.core.Annonce;

public class AnnonceStatusOutputConverter extends StdConverter<Annonce.Status, String> {
    @Override
    public String convert(Annonce.Status status) {
        switch (status) {
            case DELETED:
                return "deleted";
            case DRAFT:
                return "draft";
            case EXPIRED:
                return "expired";
            case PUBLISHED:
                return "published";
            case SOLD:
                return "sold";
            case UNPUBLISHED:
                return "unpublished";
            // The input converter has no case for "unknown", but its default still reads it back
            // as UNKNOWN.
            case UNKNOWN:
                return "unknown";
            // Reached only if a constant is added to Status without a matching case here.
            default:
                throw new IllegalStateException("unsupported enum:" + status);
        }
    }
}
