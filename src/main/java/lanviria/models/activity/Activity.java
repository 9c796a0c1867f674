/*
 * Base JSON model for one activity record. The "type" property picks the subclass, and id, action,
 * type and the converted "when" time bind to the public fields here. Subclasses supply key() and
 * object() from their "object" payload, and deleted() and toString() rest on those two, so a null
 * object() marks the record deleted.
 */
package lanviria.models.activity;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Date;

import lanviria.models.Key;
import lanviria.models.converters.Date2SecondsConverter;
import lanviria.models.converters.Seconds2DateConverter;
import lanviria.models.core.Entity;

/**
 * Being visible, the type id also fills the type field; a missing or unknown id yields
 * UnknownActivity.
 */
@JsonSubTypes({
        @JsonSubTypes.Type(name="MESSAGE", value=MessageActivity.class),
        @JsonSubTypes.Type(name="USER", value=UserActivity.class),
        @JsonSubTypes.Type(name="CLASSIFIED", value=AnnonceActivity.class),
        @JsonSubTypes.Type(name="FAVORITE", value=FavoriteActivity.class)
})
@JsonTypeInfo(
  use = JsonTypeInfo.Id.NAME,
  visible = true,
  include = JsonTypeInfo.As.EXISTING_PROPERTY,
  property = "type",
  defaultImpl = UnknownActivity.class)
public abstract class Activity<T extends Entity> {

    public enum Type {
        MESSAGE, USER, CLASSIFIED, FAVORITE
    }

    public enum Action {
        CREATE, UPDATE, DELETE
    }

    @JsonProperty("id")
    public long id;

    @JsonProperty("action")
    public Action action;

    @JsonProperty("type")
    public Type type;

    @JsonProperty("when")
    @JsonDeserialize(converter = Seconds2DateConverter.class)
    @JsonSerialize(converter = Date2SecondsConverter.class)
    public Date date;

    public boolean deleted() {
        return object() == null;
    }

    public abstract Key key();

    public abstract T object();

    @Override
    public String toString() {
        // For id 42, DELETE, MESSAGE and a null object this gives "{42, DELETE MESSAGE " plus the
        // key's text and ", deleted}".
        return "{" + id + ", " + action + " " + type + " " + key() + (deleted() ? ", deleted" : "") + "}";
    }
}
