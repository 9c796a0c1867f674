/*
 * Base type for parsed push payloads. The "kind" property selects the subclass: "push#sync" gives
 * Push2Sync, and a missing or unlisted kind gives UnknownPushPayload.
 */
package lanviria.push.model;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import lanviria.bus.Event;

@JsonTypeInfo(property = "kind", use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.EXISTING_PROPERTY, defaultImpl = UnknownPushPayload.class)
@JsonSubTypes(
        @JsonSubTypes.Type(name = "push#sync", value = Push2Sync.class)
)
public abstract class PushPayload implements Event {}
