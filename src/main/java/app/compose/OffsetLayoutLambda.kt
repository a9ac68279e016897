/*
 * Places a measured child at an animated offset during layout placement.
 */
package app.compose

import app.layout.Placeable
import app.layout.PlacementScope
import app.unit.IntOffset
import kotlin.jvm.internal.Lambda

/** Places [placeable] at the offset currently animated by [slideModifier]. */
class OffsetLayoutLambda(
    val slideModifier: SlideModifier,
    val placeable: Placeable,
    val measuredSize: Long,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val scope = p1 as PlacementScope
        val modifier = slideModifier
        val animation = modifier.slideAnimation
        val targetOffset = OffsetTargetLambda(modifier, measuredSize, 1)
        // Each placement pass builds a new target from the measured size, animates toward it with
        // the modifier's transitionSpec, and places the child at the resulting packed IntOffset.
        val offset = (animation.animate(modifier.transitionSpec, targetOffset).value as IntOffset).packedValue
        PlacementScope.placeAtOffset(scope, placeable, offset)
        return Unit
    }
}
