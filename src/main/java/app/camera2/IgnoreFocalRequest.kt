/*
 * No-op handler for any place that expects a (FocalRequest) -> Unit callback.
 */
package app.camera2

object IgnoreFocalRequest : (FocalRequest) -> Unit {
    override fun invoke(focalRequest: FocalRequest) {
    }
}
