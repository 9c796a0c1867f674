/*
 * Immutable pair of url and type that Jackson builds from JSON through the private creator, since
 * no other constructor exists.
 */
package lanviria.models.core;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.net.URI;

public final class UploadMetadata {
	public final URI url;
	public final String type;

	@JsonCreator
	private UploadMetadata(@JsonProperty("url") URI url,
						   @JsonProperty("type") String type) {
		this.url = url;
		this.type = type;
	}
}
