package app.toolbox;

import com.evmerix.app.model.SubscriptionState;

import continuations.SuspendContinuation;
import coroutines.SuspendBlock;
import functions.Callback2;
import runtime.KotlinIntrinsics;
import runtime.KotlinUnit;
import suspension.SuspendMarker;

/**
 * Handler for subscription states that does nothing. It rethrows a failed result and otherwise
 * returns Unit for each state.
 */
public final class SubscriptionNoOpCoroutine extends SuspendBlock implements Callback2 {
    @Override
    public final SuspendContinuation create(Object obj, SuspendContinuation continuation) {
        // Each call runs on a fresh instance with arity 2, which matches the two arguments of
        // invoke.
        return new SubscriptionNoOpCoroutine(2, continuation);
    }

    @Override
    public final Object invoke(Object subscriptionState, Object continuation) {
        return ((SubscriptionNoOpCoroutine) create((SubscriptionState) subscriptionState, (SuspendContinuation) continuation)).invokeSuspend(KotlinUnit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        SuspendMarker suspended = SuspendMarker.COROUTINE_SUSPENDED;
        KotlinIntrinsics.throwOnFailure(result);
        return KotlinUnit.INSTANCE;
    }

    public SubscriptionNoOpCoroutine(int arity, SuspendContinuation continuation) {
        super(arity, continuation);
    }
}
