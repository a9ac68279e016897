package app.subscription;

import coroutines.CoroutineScope;

import runtime.KotlinIntrinsics;
import runtime.KotlinUnit;

import contexts.Continuation;

import suspension.CoroutineSingletons;

import coroutinebase.ContinuationImpl2;

import lambdas.SuspendFunction2;

/**
 * Only refreshes. NetworkStateCallback.onLost removes the network before launching this coroutine.
 */
public final class RemoveNetworkCoroutine extends ContinuationImpl2 implements SuspendFunction2 {
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        KotlinIntrinsics.throwOnFailure(obj);
        NetworkMonitor networkMonitor = NetworkMonitor.INSTANCE;
        NetworkMonitor.refresh();
        return KotlinUnit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Holds no state, so a new instance is built from the arity alone.
        return new RemoveNetworkCoroutine(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RemoveNetworkCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(KotlinUnit.INSTANCE);
    }

    public RemoveNetworkCoroutine(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
