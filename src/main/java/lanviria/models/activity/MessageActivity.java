/*
 * Parses a MESSAGE activity whose "object" is either a full message or a bare id. A bare id
 * becomes an EmptyMessage placeholder. setObject reads its key before replacing it with null, so
 * key() still holds the id while object() is null and deleted() is true.
 */
package lanviria.models.activity;

import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonSetter;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.io.IOException;

import lanviria.models.Key;
import lanviria.models.core.EmptyMessage;
import lanviria.models.core.Message;

public class MessageActivity extends Activity<Message> {
    private Key<Message> key;
    private Message message;

    @Override public Key<Message> key() {
        return key;
    }

    @JsonGetter("object")
    @Override public Message object() {
        return message;
    }

    @JsonSetter("object")
    @JsonDeserialize(using = EmptyDeserializer.class)
    protected void setObject(Message message) {
        this.key = message.key();
        this.message = message instanceof EmptyMessage ? null : message;
    }

    // A bare id instead of an object means the message was deleted
    private static class EmptyDeserializer extends JsonDeserializer<Message> {
        @Override public Message deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {
            // Only a start-object token is read as a Message; a string or number id such as 123
            // becomes the key text "123".
            return p.isExpectedStartObjectToken() ?
                    p.readValueAs(Message.class) :
                    new EmptyMessage(new Key<Message>(p.getValueAsString()));
        }
    }
}
