package image

import analytics.CrashReporter
import app.upload.PredictionApi
import io.reactivex.Single
import lanviria.selling.data.remote.PredictionRequest
import vision.ImageAnalysisRequest

/**
 * Asks the vision service what an uploaded picture shows; failures are reported before they reach
 * the caller.
 */
class ReportingVisionRepository(
    private val visionApi: PredictionApi,
    private val errorReporter: CrashReporter
) {
    fun getRecognition(request: PredictionRequest): Single<String> =
        visionApi.analyzeImage(ImageAnalysisRequest(request.imageUrl))
            .map { checkNotNull(it.name) { "No recognition: ${it.status}" } }
            .doOnError { errorReporter.reportException("ErrorReporter", it) }
}
