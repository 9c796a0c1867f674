/*
 * Jackson payload carrying a device token and locale; Kotlin callers who omit version or platform
 * get v1 and ANDROID.
 */
package lanviria.backend.model

import com.fasterxml.jackson.annotation.JsonProperty

data class DeviceDto(
    @JsonProperty("device")
    val device: String,
    @JsonProperty("token")
    val token: String,
    @JsonProperty("locale")
    val locale: String,
    @JsonProperty("version")
    val version: String = "v1",
    @JsonProperty("platform")
    val platform: DevicePlatform = DevicePlatform.ANDROID
)
