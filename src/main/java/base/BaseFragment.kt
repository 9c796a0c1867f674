package base

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Base of the screens' fragments; a subclass may give the layout that onCreateView inflates.
 */
abstract class BaseFragment(@LayoutRes contentLayoutId: Int = 0) : Fragment(contentLayoutId) {

    /** Runs block after delayMillis, unless the fragment's view is gone by then. */
    fun runDelayed(delayMillis: Long, block: () -> Unit) {
        val owner = viewLifecycleOwnerLiveData.value ?: return
        owner.lifecycleScope.launch {
            delay(delayMillis)
            block()
        }
    }
}
