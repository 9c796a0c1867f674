/*
 * Load states for the nearby list; Failed carries a callback that retries.
 */
package lanviria.ui.home.nearby

sealed class NearbyRequestState {
    class FirstLoad : NearbyRequestState()
    class Running : NearbyRequestState()
    class Failed(val recovery: () -> Any) : NearbyRequestState()
    class Success : NearbyRequestState()
}
