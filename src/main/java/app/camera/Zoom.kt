package app.camera

/**
 * Zoom options for the camera sensor.
 */
sealed class Zoom {

    /**
     * FixedZoom carries no values; only VariableZoom exposes maxZoom and zoomRatios.
     */
    object FixedZoom : Zoom() {
        override fun toString(): String = "Zoom.FixedZoom"
    }

    /**
     * @param maxZoom Maximum zoom value available.
     * @param zoomRatios List of all zoom values available.
     */
    data class VariableZoom(val maxZoom: Int, val zoomRatios: List<Int>) : Zoom() {
        override fun toString(): String = "Zoom.VariableZoom(maxZoom=$maxZoom, zoomRatios=$zoomRatios)"
    }
}
