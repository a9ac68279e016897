package app.flow2

import kotlinx.coroutines.flow.FlowCollector

// Mode 0 passes the transform to each incoming SuspendBlock and emits its result;
// any other mode runs the transform for its side effect and re-emits the original value.
class TransformingCollector(
    val downstream: FlowCollector<Any?>,
    val transform: suspend (Any?) -> Any?,
    val switchIndex: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (this.switchIndex) {
            0 -> {
                // Mode 0 requires every value to be a SuspendBlock; any other value throws
                // ClassCastException.
                val result: Any? = (value as SuspendBlock).runWith(this.transform)
                this.downstream.emit(result)
            }
            else -> {
                // The result is discarded, and downstream gets the original value only after the
                // transform returns.
                this.transform(value)
                this.downstream.emit(value)
            }
        }
    }
}
