/*
 * Collects one source into the shared sink under its own index. It then decrements the shared
 * counter whether collection ends normally or with an exception. Whichever source finishes last
 * closes the channel, and a failure is still rethrown.
 */
package app.flow2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.atomic.AtomicInteger

class MergeCollectJob(private val source: Flow<Any>,
                      private val pendingCount: AtomicInteger,
                      private val scope: ProducerScope<Any?>,
                      private val sink: suspend (Int, Any?) -> Unit,
                      private val index: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        try {
            source.collect(TransformCollector(sink, index, kind = 0))
        } catch (t: Throwable) {
            if (pendingCount.decrementAndGet() == 0) {
                scope.close(null)
            }
            throw t
        }
        if (pendingCount.decrementAndGet() == 0) {
            scope.close(null)
        }
    }
}
