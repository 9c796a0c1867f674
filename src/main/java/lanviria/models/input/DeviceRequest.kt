/*
 * Describes a device with its token, locale, optional location, version and platform, each field
 * bound to its JSON property name through Jackson annotations.
 */
package lanviria.models.input

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Latitude and longitude are nullable; version falls back to "v1" and platform to ANDROID when the
 * constructor call leaves them out.
 */
data class DeviceRequest(
    @field:JsonProperty("device")    private val device: String,
    @field:JsonProperty("token")     private val token: String,
    @field:JsonProperty("locale")    private val locale: String,
    @field:JsonProperty("latitude")  private val latitude: Double?,
    @field:JsonProperty("longitude") private val longitude: Double?,
    @field:JsonProperty("version")   private val version: String = "v1",
    @field:JsonProperty("platform")  private val platform: DevicePlatform = DevicePlatform.ANDROID
)
