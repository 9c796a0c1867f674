/*
 * Request body for a submitted report, whose fields Jackson writes under the snake_case keys in
 * their annotations. Nullable fields hold the optional ids and build details.
 */
package app.report.listeners

import com.fasterxml.jackson.annotation.JsonProperty

data class ReportRequest(

	@field:JsonProperty("requester_id")
	val requesterId: String?,

	@field:JsonProperty("requester_email")
	val requesterEmail: String,

	@field:JsonProperty("title")
	val title: String,

	@field:JsonProperty("message")
	val message: String,

	@field:JsonProperty("user_id")
	val userId: String?,

	@field:JsonProperty("listing_id")
	val listingId: String?,

	@field:JsonProperty("conversation_id")
	val conversationId: String?,

	@field:JsonProperty("delivery_id")
	val deliveryId: String?,

	@field:JsonProperty("build_info")
	val buildInfo: ReportBuildInfo?

) {

	/**
	 * Only deviceId has to be given, because platform and buildVersion fall back to fixed
	 * defaults.
	 */
	data class ReportBuildInfo(

		@field:JsonProperty("device_id")
		val deviceId: String?,

		@field:JsonProperty("platform")
		val platform: String = "ANDROID",

		@field:JsonProperty("build_version")
		val buildVersion: String = "6.1.7"

	)
}
