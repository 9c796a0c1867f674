/*
 * Sends a picked image to a vision service and turns the answer into a title. recognize reads the
 * image through the content resolver and posts it as a multipart JPEG with the device locale. It
 * then polls the returned token every 500 ms until the status is completed or skipped, retrying
 * network errors with exponential back-off tied to connectivity. Each call overwrites a shared
 * recognitionResult that getResult exposes and the emitted values reflect. A dedicated cancel
 * image gives FAILED at once.
 */
package lanviria.usecases;

import com.google.common.base.Optional;

import java.io.InputStream;
import java.net.URI;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import lanviria.analytics.ErrorReporter;
import lanviria.api.VisionApi;
import lanviria.models.core.Image;
import lanviria.models.vision.VisionFirstStepResponse;
import lanviria.models.vision.VisionImage;
import lanviria.system.ContentResolver;
import lanviria.system.Device;
import lanviria.usecases.recognition.SellingProcessImageName;
import lanviria.util.ExponentialBackOff;
import lanviria.util.IOUtils;
import lanviria.util.rxjava.RetryOnNetworkException;

import rx.Observable;

public class RecognizeImageUsecase {

    /**
     * Compared by reference in recognize, never by filename, so only this exact instance cancels.
     */
    public static final Image CANCEL_RECOGNITION = Image.builder().filename("wrong image").build();

    private final ContentResolver contentResolver;
    private final VisionApi visionApi;
    private final Device device;
    private final ErrorReporter errorReporter;
    /**
     * Latest known state, replaced rather than changed on each transition; it starts as
     * NOT_STARTED.
     */
    private RecognitionResult recognitionResult;

    public RecognizeImageUsecase(ContentResolver contentResolver, VisionApi visionApi, Device device, ErrorReporter errorReporter) {
        this.visionApi = visionApi;
        this.contentResolver = contentResolver;
        this.recognitionResult = new RecognitionResult(Progress.NOT_STARTED);
        this.device = device;
        this.errorReporter = errorReporter;
    }

    public Observable<RecognitionResult> recognize(Image image) {
        if(image == CANCEL_RECOGNITION) {
            recognitionResult = new RecognitionResult(Progress.FAILED);
            return Observable.just(recognitionResult);
        }

        // Set before the request is built so getResult reports RUNNING during the upload and the
        // polling.
        this.recognitionResult = new RecognitionResult(Progress.RUNNING);
        try {
            Locale locale = Locale.getDefault();
            // Turns a Java locale string such as en_US into en-US for the full-locale form field.
            String localeString = locale.toString().replace('_', '-');
            RequestBody body;
            // The whole image is read into memory, and the stream is closed before the request is
            // sent.
            try (InputStream is = contentResolver.openInputStream(URI.create(image.filename()))) {
                body = RequestBody.create(MediaType.parse("image/jpeg"), IOUtils.toByteArray(is));
            }
            // Carries only the language code, e.g. en, beside the full en-US tag.
            RequestBody language = RequestBody.create(MultipartBody.FORM, locale.getLanguage());
            RequestBody localeFull = RequestBody.create(MultipartBody.FORM, localeString);
            // Downstream, each poll response goes through updateResultOnSuccess. takeUntil stops
            // polling after the first completed or skipped response, and the filter passes only
            // that response, which is mapped to the current recognitionResult.
            MultipartBody.Part part = MultipartBody.Part.createFormData("image_request[image]", new SellingProcessImageName().toString(), body);
            // Send the image, then poll for the result until it is completed or skipped
            return visionApi.sendImage(localeFull, language, part)
                    .map(VisionFirstStepResponse::token)
                    .compose(this.<String>retryOnNetworkException())
                    .flatMap(token ->
                        visionApi.getResponse(token).compose(this.<VisionImage>retryOnNetworkException())
                                .repeatWhen(ob -> ob.delay(500, TimeUnit.MILLISECONDS))
                                .takeUntil(this::shouldStopRecognition)
                    )
                    .doOnNext(this::updateResultOnSuccess)
                    .filter(this::shouldStopRecognition)
                    .map(response -> recognitionResult)
                    .onErrorResumeNext(e -> {
                        // Any error from sending, polling or retrying ends here: the result
                        // becomes FAILED and goes to the error reporter, and it is emitted as a
                        // value rather than an error, so the subscriber's stream keeps running.
                        recognitionResult = new RecognitionResult(Progress.FAILED);
                        errorReporter.handleSilentException("Stopping recognition", e);
                        return Observable.just(recognitionResult);
                    });
        } catch (Exception e) {
            // Failures before the request exists, such as an unreadable stream, still mark the
            // result FAILED but surface as an Observable error.
            this.recognitionResult = new RecognitionResult(Progress.FAILED);
            return Observable.error(e);
        }
    }

    public RecognitionResult getResult() {
        return recognitionResult;
    }

    private void updateResultOnSuccess(VisionImage visionImage) {
        // Only a completed status stores a name; other statuses leave the current result
        // unchanged.
        if (visionImage.status.equals(VisionApi.VisionApiStatus.STATUS_COMPLETED.key)) {
            recognitionResult = new RecognitionResult(Progress.COMPLETED, visionImage.name);
        }
    }

    public enum Progress {
        NOT_STARTED, RUNNING, FAILED, COMPLETED
    }

    /**
     * Retries wait according to ExponentialBackOff.DEFAULT and are tied to the device's
     * connectivity stream.
     */
    private <T> RetryOnNetworkException<T> retryOnNetworkException() {
        return RetryOnNetworkException.<T>create(
                device.network().map(Device.NetworkInfo::isConnected),
                ExponentialBackOff.DEFAULT);
    }

    /**
     * Immutable snapshot; recognition stays null unless a name was supplied.
     */
    public static class RecognitionResult {
        private final Progress progress;
        private final String recognition;

        RecognitionResult(Progress progress) {
            this(progress, null);
        }

        RecognitionResult(Progress progress, String recognition) {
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

    /**
     * Used both to end polling and to pick the single response that is passed on.
     */
    private boolean shouldStopRecognition(final VisionImage v) {
        return v.status.equals(VisionApi.VisionApiStatus.STATUS_COMPLETED.key) || v.status.equals(VisionApi.VisionApiStatus.STATUS_SKIPPED.key);
    }
}
