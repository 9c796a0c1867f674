package app.listing

import lanviria.backend.model.Image

/**
 * A picture that fails to upload is reported and taken out of the draft again.
 */
class UploadErrorHandler(private val viewModel: ListingViewModel, private val image: Image) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.errorReporter.reportException("ErrorReporter", error)
        viewModel.removeImage(image)
    }
}
