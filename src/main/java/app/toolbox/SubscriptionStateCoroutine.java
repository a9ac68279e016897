/*
 * A two-argument suspend lambda that accepts a SubscriptionState and finishes at once with Unit,
 * doing nothing else.
 */
package app.toolbox;

import kotlin.ResultKt;

import com.evmerix.app.model.SubscriptionState;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SubscriptionStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public SubscriptionStateCoroutine(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object p1, Continuation continuation) {
        // The copy always gets arity 2, whatever arity the original was built with, and p1 is not
        // kept.
        return new SubscriptionStateCoroutine(2, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a SubscriptionState, or the cast throws ClassCastException.
        return ((SubscriptionStateCoroutine) create((SubscriptionState) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}
