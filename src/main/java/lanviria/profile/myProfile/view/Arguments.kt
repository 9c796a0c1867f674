package lanviria.profile.myProfile.view

import android.app.Activity
import androidx.fragment.app.Fragment

/**
 * Reads a fragment argument on first access; a missing or mistyped one throws then.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Fragment.argument(key: String): Lazy<T> = lazy { requireArguments().get(key) as T }

/**
 * Reads an extra of the activity's intent on first access; a missing or mistyped one throws then.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Activity.argument(key: String): Lazy<T> = lazy { intent.extras?.get(key) as T }
