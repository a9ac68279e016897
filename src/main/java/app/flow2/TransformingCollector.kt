package app.flow2

import kotlinx.coroutines.flow.FlowCollector

// Mode 0 emits the transform's result for each incoming value;
// any other mode runs the transform for its side effect and re-emits the original value.
class TransformingCollector(
    val downstream: FlowCollector<Any?>,
    val transform: suspend (Any?) -> Any?,
    val switchIndex: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (this.switchIndex) {
            0 -> {
                val result: Any? = this.transform(value)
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
