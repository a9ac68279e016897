/*
 * Stores arguments for a later call to c_2.G or c_2.H and replays them with the Composer passed to
 * invoke. `$$changed` chooses the call: 0 selects G and any other value selects H. For G, the
 * modifier field is cast to String. For H, it is cast to a one-argument function and `$composer`
 * to Transition. The stored values must therefore match the chosen branch, or the casts throw.
 * Both calls get rotateBlock with bit 0 set, and scaleXBlock unchanged.
 */
package app.compose

import com.bumptech.glide.c_2
import kotlin.jvm.internal.Lambda
import runtime.Composer
import transition.AnimationSpec
import transition.Transition
import ui.Modifier

class ComposableBinder(
  @JvmField val `$composer`: Any?,
  @JvmField val contentAlignment: Modifier,
  @JvmField val segmentLabel: AnimationSpec<*>,
  @JvmField val modifier: Any?,
  @JvmField val graphicsLayerBlock: (Any?, Any?, Any?) -> Any?,
  @JvmField val rotateBlock: Int,
  @JvmField val scaleXBlock: Int,
  @JvmField val `$$changed`: Int
) : Lambda<Unit>(2), (Any?, Any?) -> Unit {
  override fun invoke(p1: Any?, p2: Any?) {
    when (this.`$$changed`) {
      0 -> invoke(p1 as Composer, (p2 as Number).toInt())
      else -> invoke(p1 as Composer, (p2 as Number).toInt())
    }
  }

  fun invoke(composer: Composer, changed: Int) {
    when (this.`$$changed`) {
      0 -> {
        val label = this.modifier as String
        c_2.G(this.`$composer`, this.contentAlignment, this.segmentLabel, label, this.graphicsLayerBlock,
          composer, this.rotateBlock or 1, this.scaleXBlock)
      }

      else -> {
        val transition = this.`$composer` as Transition<*>
        @Suppress("UNCHECKED_CAST")
        val block = this.modifier as (Any?) -> Any?
        c_2.H(transition, this.contentAlignment, this.segmentLabel, block, this.graphicsLayerBlock,
          composer, this.rotateBlock or 1, this.scaleXBlock)
      }
    }
  }
}
