/*
 * Wraps an okio Sink so that the first IOException from write, flush or close is passed to onError
 * instead of thrown. From then on the failed flag turns every later call into a no-op, so onError
 * runs at most once per sink.
 */
package app.io

import okio.Buffer
import okio.ForwardingSink
import okio.Sink
import java.io.IOException

internal open class ErrorCatchingSink(delegate: Sink, val onError: (e: IOException) -> Unit): ForwardingSink(delegate) {

    private var failed = false

    override fun close() {
        if (failed) return

        try {
            super.close()
        } catch (e: IOException) {
            failed = true
            onError(e)
        }
    }

    override fun flush() {
        if (failed) return

        try {
            delegate.flush()
        } catch (e: IOException) {
            failed = true
            onError(e)
        }
    }

    override fun write(source: Buffer, byteCount: Long) {
        if (failed) {
            // The bytes are consumed so the caller's buffer drains as if the write had succeeded.
            source.skip(byteCount)
            return
        }

        try {
            super.write(source, byteCount)
        } catch (e: IOException) {
            failed = true
            onError(e)
        }
    }
}
