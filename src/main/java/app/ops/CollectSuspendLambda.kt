package app.ops

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.coroutineScope

/**
 * Press handler whose enabled flag, interaction source and value references are fixed at
 * construction. Changing any of them needs a new instance.
 */
class CollectSuspendLambda(
    val enabled: Boolean,
    val config: MutableInteractionSource,
    val valueState: MutableState<PressInteraction.Press?>,
    val valueRef: State<() -> Boolean>
) : suspend (PressGestureScope, Offset) -> Unit {

    // Handles the press in a child scope, only while enabled
    override suspend fun invoke(state: PressGestureScope, offset: Offset) {
            if (enabled) {
                coroutineScope {
                    // The press is reported at once, then released or cancelled when the gesture
                    // ends; valueRef tells whether a press inside a scrollable is delayed.
                    valueRef.value.invoke()
                    val press = PressInteraction.Press(offset)
                    config.emit(press)
                    valueState.value = press
                    val released = state.tryAwaitRelease()
                    config.emit(if (released) PressInteraction.Release(press) else PressInteraction.Cancel(press))
                    valueState.value = null
                }
            }
    }
}
