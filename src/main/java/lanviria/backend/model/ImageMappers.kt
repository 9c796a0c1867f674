/*
 * Maps a list of images to their url strings, keeping their order.
 */
package lanviria.backend.model

fun List<Image>.toUrls() = map { it.url }
