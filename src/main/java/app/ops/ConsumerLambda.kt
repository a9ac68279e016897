package app.ops

import geometry.Point
import semantics.PropertyReceiver
import state.ReadOnlyValue
import util.Stubs

class ConsumerLambda(
    val source: Any?,
    val enabled: Boolean,
    val opcode: Int
) : Function1<Any?, Unit> {

    /**
     * Builds the opcode 0 case, with the value reference as source.
     */
    constructor(enabled: Boolean, valueRef: ReadOnlyValue) : this(valueRef, enabled, 0)

        override fun invoke(p1: Any?) {
            when (opcode) {
                0 -> {
                    val position = (p1 as Point).packedValue
                    // The callback is read from the reference at each call, so the latest one
                    // runs. While disabled, nothing runs.
                    if (enabled) {
                        ((source as ReadOnlyValue).value as Function0<*>).invoke()
                    }
                }
                else -> {
                    Stubs.consume(p1)
                    invoke(null as PropertyReceiver?)
                    throw NullPointerException()
                }
            }
        }

    // Stub without a receiver: always fails
    fun invoke(receiver: PropertyReceiver?) {
        throw NullPointerException()
    }
}
