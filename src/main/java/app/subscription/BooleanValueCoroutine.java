/*
 * Suspend lambda that returns, boxed again, the Boolean it was created with.
 */
package app.subscription;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import kotlin.coroutines.Continuation;


import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class BooleanValueCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create from the first argument; an instance built only through the constructor keeps
     * false.
     */
    public boolean value;

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        return Boolean.valueOf(this.value);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        BooleanValueCoroutine booleanValueCoroutine = new BooleanValueCoroutine(2, continuation);
        // obj must be a Boolean; any other type throws ClassCastException, and null throws when
        // unboxed.
        booleanValueCoroutine.value = ((Boolean) obj).booleanValue();
        return booleanValueCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Boolean) obj).booleanValue();
        // Builds a fresh instance for the argument and runs it at once, so the result equals obj.
        return ((BooleanValueCoroutine) create((Boolean) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public BooleanValueCoroutine(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
