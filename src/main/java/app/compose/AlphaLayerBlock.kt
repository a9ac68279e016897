/*
 * Turns a State into a one-argument callback. When seen is 0 or 1, the argument is taken as a
 * GraphicsLayerScope, and its alpha is set from the state's numeric value, read fresh on every
 * call. For any other seen, the argument is taken as a DisposableEffectScope, and the call returns
 * Disposer(5, state).
 */
package app.compose

import effects.Disposer
import graphics.GraphicsLayerScope
import kotlin.jvm.internal.Lambda
import runtime.DisposableEffectScope
import runtime.State

class AlphaLayerBlock(@JvmField val transitionSpec: State<*>, @JvmField val seen: Int) :
  Lambda<Any>(1), (Any?) -> Any {
  fun applyAlpha(scope: GraphicsLayerScope) {
    val state = this.transitionSpec
    when (this.seen) {
      0 -> {
        scope.alpha = (state.value as Number).toFloat()
      }

      else -> {
        val converter = AnimationConstants.alphaConverter
        scope.alpha = (state.value as Number).toFloat()
      }
    }
  }

  override fun invoke(p1: Any?): Any = when (this.seen) {
    0 -> {
      applyAlpha(p1 as GraphicsLayerScope)
      Unit
    }

    1 -> {
      applyAlpha(p1 as GraphicsLayerScope)
      Unit
    }

    else -> {
      p1 as DisposableEffectScope
      Disposer(5, this.transitionSpec)
    }
  }
}
