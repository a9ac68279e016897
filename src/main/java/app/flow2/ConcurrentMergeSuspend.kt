/*
 * Combines two flows into one channel. Each source runs in its own coroutine under a private job
 * and feeds a shared sink. The sink keeps the latest value from each source and, once both have
 * produced one, sends the combiner's result. The collectors close the channel after both sources
 * finish, and closing the channel cancels them.
 */
package app.flow2

import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicInteger

class ConcurrentMergeSuspend(private val first: Flow<Any>, private val second: Flow<Any>,
                             private val combiner: suspend (Any?, Any?) -> Any?) : suspend (ProducerScope<Any?>) -> Unit {
    override suspend fun invoke(scope: ProducerScope<Any?>) {
        val remaining = AtomicInteger(2)
        // Latest value of each source; the combiner runs once both have produced one.
        val latest = arrayOfNulls<Any?>(2)
        val seen = BooleanArray(2)
        val sink: suspend (Int, Any?) -> Unit = { index, value ->
            val ready = synchronized(latest) {
                latest[index] = value
                seen[index] = true
                if (seen[0] && seen[1]) arrayOf(latest[0], latest[1]) else null
            }
            if (ready != null) scope.send(combiner(ready[0], ready[1]))
        }
        val jobs = Job()
        var index = 0
        for (source in arrayOf(first, second)) {
            val job = MergeCollectJob(source, remaining, scope, sink, index)
            scope.launch(jobs) { job(this) }
            index++
        }
        scope.awaitClose { jobs.cancel() }
    }
}
