package app.flow2

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.yield

internal class TransformCollector(target: Any?, index: Int, kind: Int) : FlowCollector<Any?> {
    val target = target
    val index = index
    val kind = kind

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                (target as IndexedTransformer).a(index, value)
                // Yielding after each handoff lets other coroutines run and surfaces cancellation.
                yield()
            }
            // Kind 1 requires the value to be an ItemPayload; any other value fails the cast.
            1 -> (target as FlowCollector<IndexedItem>).emit(IndexedItem(index, value as ItemPayload))
            else -> {
                (target as J6.k_2).l(m6.w_2(index, value))
                yield()
            }
        }
    }
}
