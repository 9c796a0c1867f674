package app.selling.image

import app.upload.PredictionApi

/**
 * Holds the PredictionApi instance supplied at construction.
 */
class VisionRepository(
    private val visionApi: PredictionApi
) {

}
