// Stand-in for Fotoapparat (not served): the selectors the app calls.
package io.fotoapparat.selector

import io.fotoapparat.parameter.Flash

fun off(): (Array<Flash>) -> Flash? = { modes -> modes.firstOrNull { it == Flash.Off } }

fun on(): (Array<Flash>) -> Flash? = { modes -> modes.firstOrNull { it == Flash.On } }

fun autoFlash(): (Array<Flash>) -> Flash? = { modes -> modes.firstOrNull { it == Flash.Auto } }

/**
 * The given quality when the camera supports it, else none.
 */
fun manualJpegQuality(quality: Int): (IntRange) -> Int? = { range -> quality.takeIf { it in range } }
