/*
 * A two-argument suspend lambda that accepts a subscription state and does nothing with it. It
 * completes with Unit after rethrowing any failed result. Each invoke call creates a fresh
 * instance with arity 2 through create and runs the body at once, with no suspension point, so
 * every state passed in is simply consumed.
 */
package app.toolbox;

import kotlin.ResultKt;

import com.evmerix.app.model.SubscriptionState;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class SubscriptionNoOpCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SubscriptionNoOpCoroutine(2, continuation);
    }

    @Override
    public final Object invoke(Object subscriptionState, Object continuation) {
        // The state is cast to SubscriptionState, so anything else passed here throws
        // ClassCastException before the body runs.
        return ((SubscriptionNoOpCoroutine) create((SubscriptionState) subscriptionState, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }

    public SubscriptionNoOpCoroutine(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
