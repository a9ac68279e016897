/*
 * Replays stored arguments into AnimatedComposables.animatedVisibilityIn, using the Composer given
 * to invoke. It sets bit 0 of `$$changed` and passes `$$default` through unchanged.
 */
package app.compose

import animated.AnimatedComposables
import foundation.LayoutScope
import kotlin.jvm.internal.Lambda
import runtime.Composer
import ui.Modifier

class ComposableDelegate(
  @JvmField val state: LayoutScope,
  @JvmField val isContentKey: Boolean,
  @JvmField val modifier: Modifier,
  @JvmField val transitionSpec: EnterTransition,
  @JvmField val targetSize: ExitTransition,
  @JvmField val label: String,
  @JvmField val content: (Any?, Any?, Any?) -> Any?,
  @JvmField val `$$changed`: Int,
  @JvmField val `$$default`: Int
) : Lambda<Unit>(2), (Any?, Any?) -> Unit {
  override fun invoke(p1: Any?, p2: Any?) {
    val composer = p1 as Composer
    (p2 as Number).toInt()
    AnimatedComposables.animatedVisibilityIn(this.state, this.isContentKey,
      this.modifier, this.transitionSpec, this.targetSize, this.label, this.content, composer,
      this.`$$changed` or 1, this.`$$default`)
  }
}
