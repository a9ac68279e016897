package app.flow2

import app.data.dao.LikeDatabaseAccess
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.atomic.AtomicInteger

class ConcurrentMergeSuspend(private val first: Flow<Any>, private val second: Flow<Any>,
                             private val combiner: LikeDatabaseAccess) : suspend (EventChannel) -> Unit {
    override suspend fun invoke(scope: EventChannel) {
        // One per source; this must match the number of flows launched in the loop.
        val remaining = AtomicInteger(2)
        val innerSink = ChannelSink(scope, null, combiner)
        val sink = IndexedTransformer(innerSink)
        val jobs = r6.f_2.b()
        // The index tells the sink which source a value came from: first is 0, second is 1.
        var index = 0
        for (source in arrayOf(first, second)) {
            r6.f_2.t(scope, jobs, null, MergeCollectJob(source, remaining, scope, sink, index), 2)
            index++
        }
        scope.a(JobAwaiter(mode = 1, jobs = jobs))
    }
}
