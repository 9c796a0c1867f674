/*
 * Sealed screen states; Content may carry a lazily computed payload.
 */
package lanviria.network

sealed class ViewState {
    class Content(val data: (() -> Any)? = null) : ViewState()
    object Idle : ViewState()
    object Finished : ViewState()
}
