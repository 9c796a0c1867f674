package app.profile.edit

import lanviria.backend.model.Image

/**
 * The one image as a list, the form the image viewer takes.
 */
fun Image.toImageList(): List<Image> = listOf(this)
