/*
 * Lists the client platforms a device can report itself as.
 */
package lanviria.models.input

enum class DevicePlatform {
    ANDROID,
    IOS,
    WEB
}
