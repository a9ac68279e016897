package app.ops

import geometry.Point
import gestures.PressScope
import interaction.InteractionSource
import scoping.Scopes
import state.ObservableValue
import state.ReadOnlyValue

/**
 * Press handler whose enabled flag, interaction source and value references are fixed at
 * construction. Changing any of them needs a new instance.
 */
class CollectSuspendLambda(
    val enabled: Boolean,
    val config: InteractionSource,
    val valueState: ObservableValue,
    val valueRef: ReadOnlyValue
) : suspend (PressScope, Point) -> Unit {

    // Handles the press in a child scope, only while enabled
    override suspend fun invoke(state: PressScope, offset: Point) {
            if (enabled) {
                Scopes.withChildScope(
                    PressHandlerLambda(
                        state,
                        offset.packedValue,
                        config,
                        valueState,
                        valueRef
                    )
                )
            }
    }
}
