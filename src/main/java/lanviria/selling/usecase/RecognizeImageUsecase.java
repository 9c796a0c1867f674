/*
 * Sends one image to VisionApi and reports progress as a RecognitionResult kept in a mutable
 * field. recognize sets that field to RUNNING; each emitted image with COMPLETED status stores its
 * name, and only COMPLETED or SKIPPED images pass on, each mapped to the current field value. A
 * stream error becomes a silently reported FAILED result, emitted as an item instead of an error.
 * All calls share the field, so a later recognize call replaces the state an earlier one is still
 * emitting.
 */
package lanviria.selling.usecase;

import com.google.common.base.Optional;

import lanviria.analytics.ErrorReporter;
import lanviria.api.VisionApi;
import lanviria.models.input.FutureVisionImage;
import lanviria.models.vision.VisionImage;

import rx.Observable;

public class RecognizeImageUsecase {

    private final ErrorReporter errorReporter;
    private final VisionApi visionApi;
    /**
     * Replaced, never mutated, at each step; it starts as NOT_STARTED until recognize is first
     * called.
     */
    private RecognitionResult recognitionResult;


    public RecognizeImageUsecase(final VisionApi visionApi, final ErrorReporter errorReporter) {
        this.visionApi = visionApi;
        recognitionResult = new RecognitionResult(Progress.NOT_STARTED);
        this.errorReporter = errorReporter;
    }

    public Observable<RecognitionResult> recognize(final String id, final String imageUri, final String imageKey) {
        recognitionResult = new RecognitionResult(Progress.RUNNING);

        try {
           return(visionApi.sendImage( new FutureVisionImage(id, imageUri, imageKey) )
                    .doOnNext( this::updateResultOnSuccess )
                    .filter( this::shouldStopRecognition)
                    .map( visionImage -> recognitionResult)
                    .onErrorResumeNext( e -> {
                        // Also catches exceptions thrown by doOnNext or filter, such as a null
                        // status, so the caller sees one FAILED item and completion.
                        recognitionResult = new RecognitionResult(Progress.FAILED);
                        errorReporter.handleSilentException("Stopping recognition", e);
                        return(Observable.just(recognitionResult));
                    })
            );
        } catch (Exception e) {
            // Only exceptions thrown while building the stream land here; unlike stream errors,
            // they are not reported and reach the caller as onError.
            recognitionResult = new RecognitionResult(Progress.FAILED);
            return Observable.error(e);
        }
    }


    private void updateResultOnSuccess(final VisionImage visionImage) {
        // Other statuses leave the field unchanged, so a SKIPPED image keeps any earlier state.
        if (visionImage.status.equals(VisionApi.VisionApiStatus.STATUS_COMPLETED.getKey()))
            recognitionResult = new RecognitionResult(Progress.COMPLETED, visionImage.name);
    }



    private boolean shouldStopRecognition(final VisionImage image) {
         return image.status.equals(VisionApi.VisionApiStatus.STATUS_COMPLETED.getKey())
         || image.status.equals(VisionApi.VisionApiStatus.STATUS_SKIPPED.getKey());
    }


    public enum Progress {
        NOT_STARTED, RUNNING, FAILED, COMPLETED
    }

    public static class RecognitionResult{

        private final Progress progress;
        private final String recognition;

        RecognitionResult(final Progress progress) {
            this(progress, null);
        }

        RecognitionResult(final Progress progress, final String recognition) {
            this.progress = progress;
            this.recognition = recognition;
        }

        public Progress getProgress() {
            return progress;
        }

        public Optional<String> getRecognition() {
            return Optional.fromNullable(recognition);
        }
    }


}
