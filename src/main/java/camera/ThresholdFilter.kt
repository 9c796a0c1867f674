package camera

import app.camera.Resolution

/**
 * Selector which selects all [Resolution]s up to a given threshold.
 */
class ThresholdFilter(val threshold: Resolution) : (Resolution) -> Boolean {

    override fun invoke(resolution: Resolution): Boolean {
        // Area only: 1000x500 passes an 800x800 threshold, and equal areas pass.
        return resolution.area <= threshold.area
    }
}
