package app.flow2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.takeWhile

@Suppress("UNCHECKED_CAST")
class SwitchFlow<T : Any>(upstream: Flow<T>,
                          private val transform: suspend (Any?) -> Any?,
                          kind: Int) : Flow<T> {
    private val kind = kind
    private val upstream = upstream

    override suspend fun collect(collector: FlowCollector<T>) {
        // Kinds other than 0, 1 and 2 fall back to TransformingCollector mode 1.
        when (kind) {
            0 -> upstream.collect(TransformingCollector(collector as FlowCollector<Any?>, transform, 0))
            1 -> {
                // A value passes only when its key (the transform's result) differs from the key of
                // the last value passed.
                val state = kotlin.jvm.internal.Ref.ObjectRef<Any?>()
                state.element = state
                upstream.collect { value ->
                    val key = transform(value)
                    if (state.element === state || state.element != key) {
                        state.element = key
                        collector.emit(value)
                    }
                }
            }
            2 -> {
                // The upstream stops at the first value the transform rejects.
                upstream.takeWhile { transform(it) == true }.collect(collector)
            }
            else -> upstream.collect(TransformingCollector(collector as FlowCollector<Any?>, transform, 1))
        }
    }
}
