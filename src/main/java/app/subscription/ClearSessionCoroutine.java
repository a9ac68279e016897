package app.subscription;

import coroutines.CoroutineScope;

import runtime.KotlinIntrinsics;
import runtime.KotlinUnit;

import contexts.Continuation;

import suspension.CoroutineSingletons;

import coroutinebase.ContinuationImpl2;

import lambdas.SuspendFunction2;

/**
 * Coroutine body that only runs NetworkMonitor.refresh(). It takes no inputs, so create() ignores
 * its first argument.
 */
public final class ClearSessionCoroutine extends ContinuationImpl2 implements SuspendFunction2 {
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
        return new ClearSessionCoroutine(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a fresh instance and runs its body right away. The body never
        // suspends.
        return ((ClearSessionCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(KotlinUnit.INSTANCE);
    }

    public ClearSessionCoroutine(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
