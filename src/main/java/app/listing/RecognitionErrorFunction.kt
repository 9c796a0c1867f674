/*
 * On a recognition failure, logs the error with the view model tag and sets titleRecognition to an
 * empty string. It does nothing more when the state is null.
 */
package app.listing

class RecognitionErrorFunction(private val viewModel: ListingViewModel) : Function1<Throwable, Unit> {

    override fun invoke(e: Throwable) {
        viewModel.errorReporter.log("${viewModel.tag} - onTitleRecognisedError(): $e")
        viewModel.state.value?.titleRecognition = ""
    }

}
