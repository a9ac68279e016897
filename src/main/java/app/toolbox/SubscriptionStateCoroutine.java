package app.toolbox;

import com.evmerix.app.model.SubscriptionState;

import app.continuation.Continuation;
import app.functions.SuspendFunction2;
import app.intrinsics.CoroutineSingletons;
import app.runtime.KotlinIntrinsics;
import app.runtime.KotlinUnit;
import app.suspension.ContinuationImpl2;

/**
 * Collects subscription states without acting on them. Each state only completes one run.
 */
public final class SubscriptionStateCoroutine extends ContinuationImpl2 implements SuspendFunction2 {
    public SubscriptionStateCoroutine(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object p1, Continuation continuation) {
        // Always passes arity 2, whatever arity the original instance was built with.
        return new SubscriptionStateCoroutine(2, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SubscriptionStateCoroutine) create((SubscriptionState) p1, (Continuation) p2)).invokeSuspend(KotlinUnit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        KotlinIntrinsics.throwOnFailure(obj);
        // No suspension point, so every run finishes at once with Unit.
        return KotlinUnit.INSTANCE;
    }
}
