/*
 * Wraps a fragment as a no-argument function that returns it, used as an owner producer.
 */
package lanviria.conversation.view

import androidx.fragment.app.Fragment

class FragmentProvider(
    private val fragment: androidx.fragment.app.Fragment
) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
