/*
 * Platforms a device can report; ANDROID is the only one.
 */
package lanviria.backend.model

enum class DevicePlatform {
    ANDROID
}
