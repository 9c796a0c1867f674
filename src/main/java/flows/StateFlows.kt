package flows

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The read-only view of a mutable state flow. */
fun <T> MutableStateFlow<T>.toStateFlow(): StateFlow<T> = asStateFlow()
