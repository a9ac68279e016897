/*
 * Adapts a one-argument callback so that, for opcode 0, it runs the function currently held in a
 * State whenever it is called while enabled. The State is read at each call, so it always runs the
 * latest function stored there.
 */
package app.ops

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class ConsumerLambda(
    val source: Any?,
    val enabled: Boolean,
    val opcode: Int
) : Function1<Any?, Unit> {

    /**
     * Builds the opcode 0 form, storing the State as the source.
     */
    constructor(enabled: Boolean, valueRef: State<*>) : this(valueRef, enabled, 0)

        override fun invoke(p1: Any?) {
            when (opcode) {
                0 -> {
                    // The cast makes a non-Offset argument fail before enabled is checked; the
                    // offset itself is not used.
                    p1 as Offset
                    if (enabled) {
                        ((source as State<*>).value as Function0<*>).invoke()
                    }
                }
                else -> {
                    invoke(null as SemanticsPropertyReceiver?)
                    throw NullPointerException()
                }
            }
        }

    // Stub without a receiver: always fails
    fun invoke(receiver: SemanticsPropertyReceiver?) {
        throw NullPointerException()
    }
}
