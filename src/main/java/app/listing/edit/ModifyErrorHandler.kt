/*
 * Forwards every modification error to the view model's `handleModifyListingError`.
 */
package app.listing.edit

internal class ModifyErrorHandler(private val viewModel: EditListingViewModel) :
    (Throwable) -> Unit {

    override fun invoke(error: Throwable) = viewModel.handleModifyListingError(error)

}
