// Stand-in for Fotoapparat (not served): the error handed to the camera error callback.
package io.fotoapparat.exception.camera

open class CameraException(message: String, cause: Throwable? = null) : RuntimeException(message, cause)
