package app.view.util

import app.camera.Resolution

class MinScoreAboveThreshold(private val minScore: Int) : (Iterable<Resolution>) -> Resolution? {
    override fun invoke(data: Iterable<Resolution>): Resolution? {
        // Returns the smallest resolution whose area reaches minScore, or null when none does or
        // data is empty.
        return data
            .filter { it.area >= minScore }
            .minByOrNull { it.area }
    }
}
