package base

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

/**
 * Base of the screens' fragments; a subclass may give the layout that onCreateView inflates.
 */
abstract class BaseFragment(@LayoutRes contentLayoutId: Int = 0) : Fragment(contentLayoutId)
