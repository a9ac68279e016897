/*
 * Replays stored arguments into one of two AnimatedComposables calls, using the Composer passed to
 * invoke. seen selects the call: 0 gives animatedVisibility and 1 gives clickableContent. The
 * fields are typed loosely and cast back in invoke. This holds because each constructor stores
 * exactly the types its own branch expects.
 */
package app.compose

import animated.AnimatedComposables
import interaction.InteractionSource
import kotlin.jvm.internal.Lambda
import runtime.ComposeRuntime
import runtime.Composer
import ui.Modifier
import widgets.ContentColors

class ComposableWrapper : Lambda<Unit>, (Any?, Any?) -> Unit {
  /**
   * Set only by the constructors; if it disagreed with the stored field types, the casts in invoke
   * would throw ClassCastException.
   */
  @JvmField val seen: Int
  @JvmField val initialState: Any?
  @JvmField val modifier: Modifier
  @JvmField val isContentKey: Boolean
  @JvmField val transitionSpec: Any?
  @JvmField val label: Any?
  @JvmField val content: Function<*>
  @JvmField val `$$changed`: Int
  /**
   * Passed through unchanged on both paths.
   */
  @JvmField val `$$default`: Int

  constructor(
    initialState: () -> Any?,
    modifier: Modifier,
    isContentKey: Boolean,
    transitionSpec: ContentColors,
    label: InteractionSource,
    content: (Any?, Any?) -> Any?,
    `$$changed`: Int,
    `$$default`: Int
  ) : super(2) {
    // The constructor taking a function, ContentColors and an InteractionSource selects the
    // clickableContent path.
    this.seen = 1
    this.initialState = initialState
    this.modifier = modifier
    this.isContentKey = isContentKey
    this.transitionSpec = transitionSpec
    this.label = label
    this.content = content
    this.`$$changed` = `$$changed`
    this.`$$default` = `$$default`
  }

  constructor(
    isContentKey: Boolean,
    modifier: Modifier,
    initialState: EnterTransition,
    transitionSpec: ExitTransition,
    label: String,
    content: (Any?, Any?, Any?) -> Any?,
    `$$changed`: Int,
    `$$default`: Int
  ) : super(2) {
    this.seen = 0
    this.isContentKey = isContentKey
    this.modifier = modifier
    this.initialState = initialState
    this.transitionSpec = transitionSpec
    this.label = label
    this.content = content
    this.`$$changed` = `$$changed`
    this.`$$default` = `$$default`
  }

  override fun invoke(p1: Any?, p2: Any?) {
    when (this.seen) {
      0 -> invoke(p1 as Composer, (p2 as Number).toInt())
      else -> invoke(p1 as Composer, (p2 as Number).toInt())
    }
  }

  /**
   * The changed argument does not reach either call. Both branches pass the stored `$$changed`
   * with bit 0 set, and the clickableContent branch also runs it through
   * ComposeRuntime.updateChangedFlags.
   */
  fun invoke(composer: Composer, changed: Int) {
    when (this.seen) {
      0 -> {
        @Suppress("UNCHECKED_CAST")
        AnimatedComposables.animatedVisibility(this.isContentKey, this.modifier,
            this.initialState as EnterTransition, this.transitionSpec as ExitTransition, this.label as String,
            this.content as (Any?, Any?, Any?) -> Any?, composer, this.`$$changed` or 1, this.`$$default`)
      }

      else -> {
        @Suppress("UNCHECKED_CAST")
        AnimatedComposables.clickableContent(this.initialState as () -> Any?, this.modifier,
            this.isContentKey, this.transitionSpec as ContentColors, this.label as InteractionSource,
            this.content as (Any?, Any?) -> Any?, composer, ComposeRuntime.updateChangedFlags(this.`$$changed` or 1),
            this.`$$default`)
      }
    }
  }
}
