/*
 * Runs a flow combination as a hand-written coroutine state machine. Each invoke builds a fresh
 * instance through create, stores the channel in scope, and starts invokeSuspend in state 0. State
 * 0 collects the combined flow into a UiEventCollector that wraps that channel. If collection
 * suspends, the coroutine returns the suspended marker and later resumes in state 1, which only
 * rethrows a failure. The file-level suppressions give access to internal members such as
 * SuspendLambda and throwOnFailure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.flow2

import app.flow.UiEventCollector
import kotlinx.coroutines.channels.ProducerScope as EventChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combineTransform
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

// Suspend lambda taking an EventChannel as receiver, written out as its state machine.
// It combines the upstream flows with [source] and sends every result to the channel.
class ScopedCollectorCoroutine(
    val upstream: Array<Flow<Any?>>,
    val source: Function3<*, *, *, *>,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<EventChannel<*>, Continuation<Unit>, Any?> {
    /**
     * Holds 0 before the start and 1 once collection has begun; any other value reaches the else
     * branch.
     */
    var label: Int = 0
    /**
     * Holds the receiver passed to create, read back as the channel in state 0.
     */
    var scope: Any? = null

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Each invoke gets its own copy, so label and scope are never shared between runs.
        val c = ScopedCollectorCoroutine(upstream, source, completion as Continuation<Any?>)
        c.scope = value
        return c
    }

    override fun invoke(p1: EventChannel<*>, p2: Continuation<Unit>): Any? =
        (create(p1, p2) as ScopedCollectorCoroutine).invokeSuspend(Result.success(Unit))

    @Suppress("UNCHECKED_CAST")
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.throwOnFailure()
                val eventChannel = scope as EventChannel<*>
                val collector = UiEventCollector(eventChannel)
                val transform = source as suspend FlowCollector<Any?>.(Array<Any?>) -> Unit
                // The lambda calls source with the FlowCollector as receiver and the array of
                // latest values, once every upstream has emitted.
                val combined = combineTransform(upstream.toList()) { values -> transform(this, values) }
                // Set before starting, so a later resume of this continuation lands in state 1.
                label = 1
                val call: suspend () -> Unit = { combined.collect(collector) }
                // Runs the collection with this object as its continuation; a result other than
                // the suspended marker falls through to return Unit.
                if (call.startCoroutineUninterceptedOrReturn(this as Continuation<Unit>) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> {
                result.throwOnFailure()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
