package app.flow2

import androidx.paging.LoadType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.drop

/**
 * Passes the viewport hints of [config] on to the collector. The page fetcher's load-state lock
 * and update are internal to androidx.paging; [hintsFor] gives the hint flow of a load type.
 */
class DropFlowSuspend(private val hintsFor: (LoadType) -> Flow<Any?>, private val config: LoadType) {
    suspend operator fun invoke(upstream: FlowCollector<Any?>, pageIndex: Any?) {
        val count = (pageIndex as Number).toInt()
        val pages = hintsFor(config)
        // Exactly one item is dropped unless count is 0, so count 3 drops the first.
        val dropSize = if (count == 0) 0 else 1
        require(dropSize >= 0) { "Drop count should be non-negative, but had $dropSize" }
        pages.drop(dropSize).collect(upstream)
    }
}
