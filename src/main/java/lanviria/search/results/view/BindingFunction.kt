/*
 * Binds an already inflated search fragment view to its FragmentSearchBinding.
 */
package lanviria.search.results.view

import android.view.View
import app.ui.binding.FragmentSearchBinding

object BindingFunction : (View) -> FragmentSearchBinding {
    override fun invoke(v: View): FragmentSearchBinding = FragmentSearchBinding.bind(v)
}
