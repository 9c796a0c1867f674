/*
 * A width and height camera parameter with derived pixel area and aspect ratio, which is NaN when
 * either side is zero.
 */
package app.camera

data class Resolution(val width: Int, val height: Int) : CameraParameter {

    val area: Int
        get() = width * height

    val aspectRatio: Float
        get() {
            if (width == 0 || height == 0) return Float.NaN
            return width.toFloat() / height.toFloat()
        }
}
