/*
 * Applies a predicted category key only while the listing state has no category. If a matching
 * loaded category exists, its id is posted as a message event; otherwise the unknown key is
 * reported as a rare but expected exception.
 */
package app.listing

import lanviria.util.RareButExpectedException

class PredictedCategoryFunction(private val viewModel: ListingViewModel) : Function1<String, Unit> {

    override fun invoke(categoryKey: String) {
        // A null state also passes this check.
        if (viewModel.state.value?.categoryId == null) {
            // If the categories haven't loaded (null), this is null and the key is reported.
            val category = viewModel.categories.value?.firstOrNull { it.id == categoryKey }
            if (category !== null) {
                viewModel.messageEvent.postValue(category.id)
            } else {
                val message = "Predicted category key couldn't be found: $categoryKey"
                viewModel.errorReporter.reportException(viewModel.tag, RareButExpectedException(message))
            }
        }
    }

}
