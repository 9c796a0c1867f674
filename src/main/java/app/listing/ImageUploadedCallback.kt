/*
 * Handles the success of one image upload. It puts the uploaded path in place of the local image
 * in the shared list, then starts three prediction requests built from the same PredictionRequest:
 * title recognition, tags and category. Their results are written into the view model's state on
 * the main thread. All three subscriptions go into viewModel.disposables, and reset() clears that
 * first, so a later upload cancels predictions still pending from an earlier one.
 */
package app.listing

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import lanviria.backend.model.Image
import lanviria.extensions.notifyObserver
import lanviria.selling.data.remote.PredictionRequest
import java.util.Locale

class ImageUploadedCallback(
    private val uploadedImages: MutableList<Image>,
    private val viewModel: ListingViewModel,
    private val image: Image
) : (String) -> Unit {

    /**
     * Swaps the list entry that is the given image for the upload, then asks for predictions for
     * that upload.
     */
    override fun invoke(uploadedImagePath: String) {
        val uploadedImage = Image(url = uploadedImagePath)

        // indexOf relies on Image equality. If the image was removed before the upload finished,
        // the index is -1 and the list stays as it is, but predictions are still requested.
        val index = uploadedImages.indexOf(image)
        if (index != -1) {
            uploadedImages[index] = uploadedImage
        }
        getMLResult(uploadedImage.url)
    }

    private fun getMLResult(imageUrl: String) {
        // Drops any earlier title recognition and disposes pending prediction subscriptions, so
        // only this upload's results reach the state.
        viewModel.reset()
        val request = PredictionRequest(
            language = Locale.getDefault().language,
            locale = viewModel.locale.language,
            imageUrl = imageUrl
        )

        viewModel.imageAnalysis
            .getRecognition(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewModel.clearRequested.postValue(Unit) }
            .subscribeBy(
                ListingViewModel.SilentErrorHandler(viewModel.errorReporter)
            ) { recognition ->
                viewModel.state.value?.titleRecognition = recognition
                // With no state value the assignment is skipped, but observers are still notified.
                viewModel.state.notifyObserver()
            }
            .addTo(viewModel.disposables)

        // Each predicted tag goes through addTag, so blank tags are dropped and tags past the
        // tenth are ignored.
        viewModel.aiRepository
            .predictTags(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                ListingViewModel.SilentErrorHandler(viewModel.errorReporter)
            ) { tags ->
                tags.forEach { viewModel.addTag(it) }
            }
            .addTo(viewModel.disposables)

        viewModel.aiRepository
            .predictCategories(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                ListingViewModel.SilentErrorHandler(viewModel.errorReporter)
            ) {
                // Replaces any category already chosen with the predicted one.
                viewModel.state.value?.categoryId = it
                viewModel.state.notifyObserver()
            }
            .addTo(viewModel.disposables)
    }
}
