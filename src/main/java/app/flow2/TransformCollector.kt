/*
 * Forwards each value according to kind: kind 0 calls a function with the index and the value,
 * kind 1 emits an IndexedValue to another collector, and any other kind sends an IndexedValue to a
 * channel.
 */
package app.flow2

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.yield

@Suppress("UNCHECKED_CAST")
internal class TransformCollector(target: Any?, index: Int, kind: Int) : FlowCollector<Any?> {
    val target = target
    val index = index
    val kind = kind

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                (target as suspend (Int, Any?) -> Unit).invoke(index, value)
                // Yielding after each value lets other coroutines run between emissions.
                yield()
            }
            // Kind 1 wraps the value with its source index.
            1 -> (target as FlowCollector<IndexedValue<Any?>>).emit(IndexedValue(index, value))
            else -> {
                (target as SendChannel<IndexedValue<Any?>>).send(IndexedValue(index, value))
                yield()
            }
        }
    }
}
