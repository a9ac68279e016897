package app.flow2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DropFlowSuspend(private val owner: LegoRequestTask, private val config: LoadType) {
    suspend operator fun invoke(upstream: FlowCollector<Any?>, pageIndex: Any?) {
        val count = (pageIndex as Number).toInt()
        val state = owner.k
        val lock = state.a
        // The lock covers only the load-state check and update, and the finally releases it even
        // on an exception.
        lock.c(null)
        var result: Flow<Any?>? = null
        try {
            val loadStates = state.b.l
            // A NotLoading.b state gives an empty flow and skips loading pages.
            if (loadStates.m(config) == LoadStateNotLoading.b) {
                result = K6.k_2(emptyArray<IndexedItem>())
            } else if (loadStates.m(config) !is LoadStateError) {
                loadStates.r(config, LoadStateNotLoading.c)
            }
        } finally {
            lock.d(null)
        }
        if (result == null) {
            val pages = owner.h.l(config)
            // Exactly one item is dropped unless count is 0, so count 3 drops the first.
            val dropSize = if (count == 0) 0 else 1
            require(dropSize >= 0) { "Drop count should be non-negative, but had $dropSize" }
            result = IntOperatorFlow(IntOperatorFlow(pages, dropSize, 1), count, 0)
        }
        if (upstream is K6.F0_2) {
            throw upstream.G
        } else {
            result.collect(upstream)
        }
    }
}
