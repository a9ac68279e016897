package app.subscription;

import runtime.KotlinIntrinsics;
import runtime.KotlinUnit;

import contexts.Continuation;

import suspension.CoroutineSingletons;

import coroutinebase.ContinuationImpl2;

import lambdas.SuspendFunction2;

/**
 * Coroutine that returns the Boolean it was created with.
 */
public final class BooleanValueCoroutine extends ContinuationImpl2 implements SuspendFunction2 {
    public boolean value;

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        KotlinIntrinsics.throwOnFailure(obj);
        return Boolean.valueOf(this.value);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        BooleanValueCoroutine booleanValueCoroutine = new BooleanValueCoroutine(2, continuation);
        // The first argument must be a Boolean. A null fails on unboxing, and any other type fails
        // the cast.
        booleanValueCoroutine.value = ((Boolean) obj).booleanValue();
        return booleanValueCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Boolean) obj).booleanValue();
        return ((BooleanValueCoroutine) create((Boolean) obj, (Continuation) obj2)).invokeSuspend(KotlinUnit.INSTANCE);
    }

    public BooleanValueCoroutine(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
