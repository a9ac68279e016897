package app.flow2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SwitchFlow<T : Any>(upstream: Flow<T>,
                          private val transform: suspend (Any?) -> Any?,
                          kind: Int) : Flow<T> {
    private val kind = kind
    private val upstream = upstream

    override suspend fun collect(collector: FlowCollector<T>) {
        // Kinds other than 0, 1 and 2 fall back to TransformingCollector mode 1.
        when (kind) {
            0 -> upstream.collect(TransformingCollector(collector, transform, 0))
            1 -> {
                val state = kotlin.jvm.internal.u_2()
                upstream.collect(K6.K_2(state, collector, transform))
            }
            2 -> {
                // The collector stops the upstream by throwing with itself as owner
                val owner = K6.N_2(transform, collector)
                try {
                    upstream.collect(owner)
                } catch (e: L6.a_2) {
                    // Only this collector's own stop is swallowed; an exception owned by any other
                    // collector is rethrown.
                    if (e.G !== owner) throw e
                }
            }
            else -> upstream.collect(TransformingCollector(collector, transform, 1))
        }
    }
}
