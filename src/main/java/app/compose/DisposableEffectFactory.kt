/*
 * With seen 0, reports whether the argument differs from the transition's target state. Otherwise
 * it returns a TransitionDisposable for the transition. With seen 1 that disposable gets 0; with 2
 * or more, the inner check fails and it gets 1.
 */
package app.compose

import kotlin.jvm.internal.Lambda
import runtime.DisposableEffectScope
import transition.Transition
import transition.TransitionDisposable

class DisposableEffectFactory(@JvmField val key: Transition<*>, @JvmField val seen: Int) :
  Lambda<Any>(1), (Any?) -> Any {
  override fun invoke(p1: Any?): Any {
    val transition = this.key
    val type = this.seen
    return when (type) {
      0 -> p1 != transition.targetStateHolder.value

      1 -> {
        p1 as DisposableEffectScope
        when (type) {
          1 -> TransitionDisposable(transition, 0)
          else -> TransitionDisposable(transition, 1)
        }
      }

      else -> {
        p1 as DisposableEffectScope
        when (type) {
          1 -> TransitionDisposable(transition, 0)
          else -> TransitionDisposable(transition, 1)
        }
      }
    }
  }
}
