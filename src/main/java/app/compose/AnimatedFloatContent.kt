/*
 * Composes one of two things, chosen by events, which the constructor that ran fixes. The first is
 * a fading box around content, driven by a Transition. The second is a forwarded call to a
 * ComposableLambda. On the fade path, alpha animates between 1 and 0, depending on whether the
 * transition's current and target states equal the stored target. A remembered AlphaLayerBlock
 * then feeds that value to a graphics layer on a box layout node. Composer groups must stay
 * started and ended in the order shown.
 */
package app.compose

import foundation.BoxLayout
import kotlin.jvm.internal.Lambda
import lambdas.ComposableLambda
import node.NodeUpdaters
import platform.Locals
import platform.ViewConfiguration
import runtime.Applier
import runtime.ComposeRuntime
import runtime.Composer
import runtime.ComposerDefaults
import runtime.ComposerImpl
import runtime.SkippableUpdater
import transition.AnimationSpec
import transition.Converters
import transition.Transition
import ui.Alignments
import ui.EmptyModifier
import unit.Density
import unit.LayoutDirection

class AnimatedFloatContent : Lambda<Unit>, (Any?, Any?) -> Unit {
  /**
   * The ComposableLambda constructor sets 1 and the Transition constructor sets 0; the casts in
   * invoke assume the other fields match it.
   */
  @JvmField val events: Int
  @JvmField val targetContentStateIndicator: Any?
  @JvmField val caretAnimator: Any?
  @JvmField val animationSpec: Any?
  @JvmField val caretOffset: Any?
  @JvmField val initialState: Int

  constructor(
    targetContentStateIndicator: ComposableLambda,
    caretAnimator: Any?,
    animationSpec: Any?,
    caretOffset: Any?,
    initialState: Int
  ) : super(2) {
    this.events = 1
    this.targetContentStateIndicator = targetContentStateIndicator
    this.caretAnimator = caretAnimator
    this.animationSpec = animationSpec
    this.caretOffset = caretOffset
    this.initialState = initialState
  }

  constructor(
    targetContentStateIndicator: Transition<*>,
    initialState: Int,
    animationSpec: AnimationSpec<*>,
    caretAnimator: Any?,
    caretOffset: (Any?, Any?, Any?) -> Any?
  ) : super(2) {
    this.events = 0
    this.targetContentStateIndicator = targetContentStateIndicator
    this.initialState = initialState
    this.animationSpec = animationSpec
    this.caretAnimator = caretAnimator
    this.caretOffset = caretOffset
  }

  override fun invoke(p1: Any?, p2: Any?) {
    when (this.events) {
      0 -> invoke(p1 as Composer, (p2 as Number).toInt())
      else -> invoke(p1 as Composer, (p2 as Number).toInt())
    }
  }

  fun invoke(composer: Composer, changed: Int) {
    val flags = this.initialState
    val source = this.targetContentStateIndicator
    when (this.events) {
      0 -> {
        // The body is skipped only when the changed bits masked with 0xb equal 2 and the composer
        // reports that it is skipping.
        if ((changed and 0xb) == 2) {
          val skipping = composer as ComposerImpl
          if (skipping.isSkipping()) {
            skipping.skipToGroupEnd()
            return
          }
        }
        val transition = source as Transition<*>
        val specProvider = SpecProvider(1, this.animationSpec as AnimationSpec<*>)
        val impl = composer as ComposerImpl
        impl.startReplaceableGroup(-1338768149)
        val converter = Converters.FloatConverter
        impl.startReplaceableGroup(-142660079)
        val current = transition.currentState()
        impl.startReplaceableGroup(-438678252)
        val target = this.caretAnimator
        // Fully visible while the state matches this content's target, hidden otherwise.
        val initialAlpha = if (current == target) 1.0f else 0.0f
        impl.endGroup(false)
        val initialValue: Float = initialAlpha
        // Example: the current state equals the target but the target state does not, so alpha
        // animates from 1 to 0; when both equal the target, it stays at 1.
        val targetState = transition.targetStateHolder.value
        impl.startReplaceableGroup(-438678252)
        val targetAlpha = if (targetState == target) 1.0f else 0.0f
        impl.endGroup(false)
        val animation = com.bumptech.glide.c_2.Y(transition, initialValue, targetAlpha,
          specProvider.invoke(transition.segment(), composer, 0) as AnimationSpec<*>,
          converter, "FloatAnimation", composer)
        impl.endGroup(false)
        impl.endGroup(false)
        val emptyModifier = EmptyModifier.INSTANCE
        impl.startReplaceableGroup(1157296644)
        val animationChanged = impl.changed(animation)
        var layerBlock = impl.rememberedValue()
        // A new AlphaLayerBlock is built only when the animation changed or nothing is remembered
        // yet, so the same block instance is reused across recompositions.
        if (animationChanged || layerBlock === ComposerDefaults.Empty) {
          layerBlock = AlphaLayerBlock(animation, 0)
          impl.updateRememberedValue(layerBlock)
        }
        impl.endGroup(false)
        @Suppress("UNCHECKED_CAST")
        val layerModifier = androidx.compose.ui.graphics.a_2.j(emptyModifier, layerBlock as (Any?) -> Any?)
        @Suppress("UNCHECKED_CAST")
        val content = this.caretOffset as (Any?, Any?, Any?) -> Any?
        impl.startReplaceableGroup(733328855)
        val measurePolicy = BoxLayout.rememberMeasurePolicy(Alignments.Default, false, composer)
        impl.startReplaceableGroup(-1323940314)
        val density = impl.consume(Locals.LocalDensity) as Density
        val layoutDirection = impl.consume(Locals.LocalLayoutDirection) as LayoutDirection
        val viewConfiguration = impl.consume(Locals.LocalViewConfiguration) as ViewConfiguration
        val factory = NodeUpdaters.Constructor
        val materializer = androidx.compose.ui.layout.a_2.g(layerModifier)
        // Without an Applier, invalidApplier is called and a NullPointerException is thrown before
        // any node is created or reused.
        if (impl.applier !is Applier) {
          ComposeRuntime.invalidApplier()
          throw NullPointerException()
        }
        impl.startReusableNode()
        // On first composition a node is created from the factory; later compositions reuse the
        // existing node.
        if (impl.inserting) {
          impl.createNode(factory)
        } else {
          impl.useNode()
        }
        // Reuse is switched off while the node's layout properties are written, then switched back
        // on.
        impl.reusing = false
        ComposeRuntime.update(composer, measurePolicy, NodeUpdaters.SetMeasurePolicy)
        ComposeRuntime.update(composer, density, NodeUpdaters.SetDensity)
        ComposeRuntime.update(composer, layoutDirection, NodeUpdaters.SetLayoutDirection)
        ComposeRuntime.update(composer, viewConfiguration, NodeUpdaters.SetViewConfiguration)
        impl.enableReusing()
        materializer.invoke(SkippableUpdater(composer), composer, 0)
        impl.startReplaceableGroup(2058660585)
        impl.startReplaceableGroup(-2137368960)
        // Example: initialState 0xE000 shifted right by 9 gives 0x70, which the mask keeps; 0x1000
        // gives 0x8, which the mask clears to 0.
        content.invoke(target, composer, (flags shr 9) and 0x70)
        GroupHelpers.endGroups(impl, false, false, true, false)
        impl.endGroup(false)
      }

      else -> {
        val lambda = source as ComposableLambda
        val third = this.caretOffset
        // Forwards the three stored values and the composer, with bit 0 of the flags set.
        lambda.call(this.caretAnimator, this.animationSpec, third, composer, flags or 1)
      }
    }
  }
}
