/*
 * Maps an image recognition result onto the current listing state. INVALID and any unlisted code
 * set titleRecognition to null. CONTAINER and unusable labels set it to an empty string. A LABEL
 * shorter than 80 characters becomes the title, and a longer one goes into the description. Every
 * write is skipped while state.value is null.
 */
package app.listing

import com.google.common.base.Optional
import lanviria.selling.usecase.RecognizeImageUsecase

class RecognitionResultFunction(private val viewModel: ListingViewModel) : Function1<RecognizeImageUsecase.TitleRecognitionResult, Unit> {

    override fun invoke(recognition: RecognizeImageUsecase.TitleRecognitionResult) {
        when (recognition.code) {
            INVALID -> viewModel.state.value?.titleRecognition = null
            CONTAINER -> viewModel.state.value?.titleRecognition = ""
            LABEL -> {
                val text = recognition.text
                // A LABEL whose text is null takes the else branch below, which reports it and
                // then acts like CONTAINER.
                val optional = Optional.fromNullable(text)
                if (optional.isPresent) {
                    val label = optional.get() as String
                    // If the label text looks like a description, don't set the title.
                    if (label.length >= 80) {
                        // For example, a 120-character label fills the description and leaves the
                        // title empty, while a 79-character label becomes titleRecognition.
                        viewModel.state.value?.description = label
                        viewModel.state.value?.titleRecognition = ""
                    } else {
                        viewModel.state.value?.titleRecognition = label
                    }
                } else {
                    viewModel.errorReporter.reportException(
                            "ErrorReporter",
                            IllegalStateException("Null recognition: $recognition")
                    )
                    viewModel.state.value?.titleRecognition = ""
                }
            }
            else -> viewModel.state.value?.titleRecognition = null
        }
    }

}
