@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow2

import A5.i_2
import K6.h_2
import app.flow.UiEventCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

// Suspend lambda taking an EventChannel as receiver, written out as its state machine.
class ScopedCollectorCoroutine(
    val upstream: h_2,
    val source: Function3<*, *, *, *>,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<EventChannel<*>, Continuation<Unit>, Any?> {
    var label: Int = 0
    var scope: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val c = ScopedCollectorCoroutine(upstream, source, completion as Continuation<Any?>)
        // The receiver channel is kept here because state 0 reads it later.
        c.scope = value
        return c
    }

    /**
     * Every call runs on a fresh copy starting at state 0.
     */
    override fun invoke(p1: EventChannel<*>, p2: Continuation<Unit>): Any? =
        (create(p1, p2) as ScopedCollectorCoroutine).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.throwOnFailure()
                val eventChannel = scope as EventChannel<*>
                val collector = UiEventCollector(eventChannel)
                val essential = EssentialV2FlowCollector(source, collector, null)
                // The state is advanced before the call, so a later resume enters state 1 instead
                // of building the collector again.
                label = 1
                if (i_2.u(upstream, essential, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> {
                // A failure from the suspended call arrives here and is rethrown; otherwise the
                // lambda completes with Unit.
                result.throwOnFailure()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
