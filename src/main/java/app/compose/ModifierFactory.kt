/*
 * Packs several three-argument callbacks into one class whose switchId picks the body and whose
 * captured value supplies that body's input. The branches cover a layout measure step, returning
 * an animation spec, remembering bring-into-view requester and responder modifiers, setting a
 * node's modifier, and building flow blocks. The untyped invoke dispatches on switchId, and ids 2
 * and 3 go to the typed invoke. The typed invoke reads and caches a modifier in the composer's
 * remembered slots, so its start and end group calls must stay balanced.
 */
package app.compose

import app.animation.AnimationSpec
import app.animation.TransitionSegment
import app.blocks.CollectBlock
import app.channels.ChannelSource
import app.composables.Composables
import app.flowops.FlowOperator
import app.flows.FlowSink
import app.interaction.RequesterEffect
import app.layout.MeasureScope
import app.layout.Measurable
import app.node.NodeSetters
import app.operators.OperatorBlock
import app.relocation.BringIntoViewRequester
import app.relocation.BringIntoViewRequesterImpl
import app.relocation.BringIntoViewResponder
import app.relocation.RequesterModifier
import app.relocation.ResponderModifier
import app.runtime.Composer
import app.runtime.ComposerDefaults
import app.runtime.ComposerImpl
import app.runtime.NodeUpdater
import app.runtime.RuntimeEffects
import app.ui.Modifier
import app.unit.Constraints
import kotlin.jvm.internal.Lambda

/** Three-argument lambdas sharing one class; [switchId] selects the body and [captured] is its captured value. */
class ModifierFactory(val switchId: Int, val captured: Any?) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    /**
     * Each branch opens an outer group, then an inner group whose remembered modifier is rebuilt
     * only when the parent changed or the slot still holds the EMPTY sentinel; otherwise the
     * earlier instance is reused. Ids other than 2 take the responder path.
     */
    fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        val empty = ComposerDefaults.EMPTY
        when (switchId) {
            2 -> {
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceableGroup(-992853993)
                val parent = Composables.rememberDefaultParent(composerImpl)
                composerImpl.startReplaceableGroup(1157296644)
                val parentChanged = composerImpl.changed(parent)
                var remembered = composerImpl.rememberedValue()
                if (parentChanged || remembered === empty) {
                    remembered = RequesterModifier(parent)
                    composerImpl.updateRememberedValue(remembered)
                }
                composerImpl.end(false)
                val requesterModifier = remembered as RequesterModifier
                val requester = captured as BringIntoViewRequester
                // The disposable effect is registered only for BringIntoViewRequesterImpl
                // instances; other requester types get the modifier without it.
                if (requester is BringIntoViewRequesterImpl) {
                    RuntimeEffects.disposableEffect(requester, RequesterEffect(requester, 10, requesterModifier), composerImpl)
                }
                composerImpl.end(false)
                return requesterModifier
            }
            else -> {
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceableGroup(-852052847)
                val parent = Composables.rememberDefaultParent(composerImpl)
                composerImpl.startReplaceableGroup(1157296644)
                val parentChanged = composerImpl.changed(parent)
                var remembered = composerImpl.rememberedValue()
                if (parentChanged || remembered === empty) {
                    remembered = ResponderModifier(parent)
                    composerImpl.updateRememberedValue(remembered)
                }
                composerImpl.end(false)
                val responderModifier = remembered as ResponderModifier
                val responder = captured as BringIntoViewResponder
                // Assigned on every call, so a reused modifier always points at the latest
                // captured responder.
                responderModifier.responder = responder
                composerImpl.end(false)
                return responderModifier
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (switchId) {
            0 -> {
                val scope = p1 as MeasureScope
                val measurable = p2 as Measurable
                val constraints = (p3 as Constraints).value
                // The child is measured with the incoming constraints as they are, and the layout
                // takes exactly its size, so a 120 by 40 placeable yields a 120 by 40 layout with
                // no alignment lines.
                val placeable = measurable.measure(constraints)
                val width = placeable.width
                val height = placeable.height
                val placeContent = PlaceContentLambda(placeable, 1, captured as ContentTransform)
                return scope.layout(width, height, emptyMap(), placeContent)
            }
            1 -> {
                p1 as TransitionSegment
                val composer = p2 as Composer
                (p3 as Number).toInt()
                val composerImpl = composer as ComposerImpl
                // The group wraps only the lookup, and the captured spec is returned whatever
                // segment is passed.
                composerImpl.startReplaceableGroup(438406499)
                val spec = captured as AnimationSpec
                composerImpl.end(false)
                return spec
            }
            2 -> return invoke(p1 as Modifier, p2 as Composer, (p3 as Number).toInt())
            3 -> return invoke(p1 as Modifier, p2 as Composer, (p3 as Number).toInt())
            4 -> {
                val nodeComposer = (p1 as NodeUpdater).composer
                val composer = p2 as Composer
                (p3 as Number).toInt()
                // The composer argument and the captured modifier go to l_2.r, while the group and
                // the node update run on the composer taken from the NodeUpdater.
                val materialized = kotlin.jvm.internal.l_2.r(composer, captured as Modifier)
                val composerImpl = nodeComposer as ComposerImpl
                composerImpl.startReplaceableGroup(509942095)
                RuntimeEffects.setNodeValue(nodeComposer, materialized, NodeSetters.setModifier)
                composerImpl.end(false)
                return Unit
            }
            else -> {
                val sink = p1 as FlowSink
                // Id 5 builds a CollectBlock over the third argument, the captured ChannelSource
                // and the sink; any other id here builds an OperatorBlock from the captured
                // FlowOperator and the second argument.
                val block: Lambda<*> = when (switchId) {
                    5 -> CollectBlock(p3, captured as ChannelSource, sink, 16)
                    else -> OperatorBlock(captured as FlowOperator, 7, p2)
                }
                return block
            }
        }
    }
}
