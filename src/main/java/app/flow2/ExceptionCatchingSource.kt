package app.flow2

import okio.Buffer
import okio.ForwardingSource
import okio.Source

/**
 * Keeps the first read error instead of throwing it, so BitmapFactory (which swallows stream
 * errors) can finish; DispatchLambda kind 7 rethrows [exception] after each decode step.
 */
class ExceptionCatchingSource(delegate: Source) : ForwardingSource(delegate) {
    var exception: Exception? = null
        private set

    override fun read(sink: Buffer, byteCount: Long): Long {
        try {
            return super.read(sink, byteCount)
        } catch (e: Exception) {
            exception = e
            throw e
        }
    }
}
