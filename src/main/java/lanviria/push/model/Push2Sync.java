/*
 * Push payload asking for a sync of one kind of data, with the kind read from the JSON "type"
 * field.
 */
package lanviria.push.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Locale;

public class Push2Sync extends PushPayload {
    public enum Type {
        MESSAGE, CLASSIFIED, FAVORITE, FEED, UNKNOWN
    }

    public final Type type;

    @JsonCreator
    Push2Sync(@JsonProperty("type") String type) {
        // A missing type becomes UNKNOWN, and so does any unrecognised value below, so the type
        // field is never null.
        if (type == null) {
            this.type = Type.UNKNOWN;
        } else {
            // Matching ignores case, so "message" and "Message" both give MESSAGE. Locale.US keeps
            // the upper-casing independent of the device language.
            switch (type.toUpperCase(Locale.US)) {
                case "MESSAGE":
                    this.type = Type.MESSAGE;
                    break;
                case "CLASSIFIED":
                    this.type = Type.CLASSIFIED;
                    break;
                case "FAVORITE":
                    this.type = Type.FAVORITE;
                    break;
                case "FEED":
                    this.type = Type.FEED;
                    break;
                default:
                    this.type = Type.UNKNOWN;
                    break;
            }
        }
    }
}
