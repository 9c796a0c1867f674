/*
 * Parses a CLASSIFIED activity whose "object" is either a full classified or a bare id. The
 * private deserializer wraps a bare id in an EmptyAnnonce placeholder. setObject keeps that
 * placeholder's key but stores null as the object, so deleted() reports true while key() still
 * names the removed classified.
 */
package lanviria.models.activity;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.io.IOException;

import lanviria.models.Key;
import lanviria.models.core.Annonce;
import lanviria.models.core.EmptyAnnonce;

public class AnnonceActivity extends Activity<Annonce> {

    private Key<Annonce> key;
    private Annonce annonce;

    @Override
    public Key<Annonce> key() {
        return key;
    }

    @JsonProperty("object")
    @Override
    public Annonce object() {
        return annonce;
    }

    @JsonSetter("object")
    @JsonDeserialize(using = EmptyDeserializer.class)
    protected void setObject(Annonce annonce) throws IOException {
        this.key = annonce.key();
        this.annonce = annonce instanceof EmptyAnnonce ? null : annonce;
    }

    // A bare id instead of an object means the classified was deleted
    private static class EmptyDeserializer extends JsonDeserializer<Annonce> {
        @Override public Annonce deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {
            // A start-object token means a full body read as Annonce; any other token, such as the
            // number 123, is read as text and becomes the key "123".
            return p.isExpectedStartObjectToken() ?
                    p.readValueAs(Annonce.class) :
                    new EmptyAnnonce(new Key<Annonce>(p.getValueAsString()));
        }
    }
}
