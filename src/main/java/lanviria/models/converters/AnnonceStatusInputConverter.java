/*
 * Maps the JSON status strings to Annonce.Status during deserialization. Matching is exact and
 * case-sensitive.
 */
package lanviria.models.converters;

import com.fasterxml.jackson.databind.util.StdConverter;

import lanviria.models.core.Annonce;

public class AnnonceStatusInputConverter extends StdConverter<String, Annonce.Status> {
    @Override
    public Annonce.Status convert(String value) {
        // A null value makes this string switch throw NullPointerException.
        switch (value) {
            case "draft":
                return Annonce.Status.DRAFT;
            case "published":
                return Annonce.Status.PUBLISHED;
            case "unpublished":
                return Annonce.Status.UNPUBLISHED;
            case "sold":
                return Annonce.Status.SOLD;
            case "deleted":
                return Annonce.Status.DELETED;
            case "expired":
                return Annonce.Status.EXPIRED;
            // Any other string, such as "Draft" or "archived", becomes UNKNOWN instead of failing.
            default:
                return Annonce.Status.UNKNOWN;
        }
    }
}
