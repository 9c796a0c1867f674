package lanviria.search.results.view

import navigation.Intents
import kotlin.jvm.internal.FunctionReferenceImpl

class ShareClickHandler(fragment: SearchFragment) :
    FunctionReferenceImpl(
        1,
        fragment,
        SearchFragment::class.java,
        "onShareClick",
        "onShareClick(Ljava/lang/String;)V",
        0
    ),
    (String) -> Unit {

    /**
     * Tracking runs before the share starts. requireContext throws if the fragment is detached.
     */
    override fun invoke(id: String) {
        (receiver as SearchFragment).apply {
            viewModel.analytics.get().trackShareListing()
            Intents.share(requireContext(), id)
        }
    }
}
